package data;

/**
 * One ad unit of a screen state, as the ad config lists it.
 */
public final class AdUnit {
    public final String unitId;
    /** Units with a higher weight are tried first. */
    public final int weight;
    /** Only "admob" units are loaded. */
    public final String platform;
    /** "open", "interstitial" or "native". */
    public final String format;

    /**
     * Fields are stored as given, with no check on an empty unitId or an unlisted format.
     */
    public AdUnit(String unitId, int weight, String platform, String format) {
        this.unitId = unitId;
        this.weight = weight;
        this.platform = platform;
        this.format = format;
    }
}
