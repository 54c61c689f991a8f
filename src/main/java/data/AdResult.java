package data;

import app.vpn.AdManager;

/**
 * A loaded ad, kept for its screen state until it is shown.
 */
public final class AdResult {
    public final AdUnit config;
    /** The SDK's ad object: an AppOpenAd, InterstitialAd or NativeAd, as config.format says. */
    public final Object ad;
    public final AdManager.ScreenState state;
    public final long loadTime;

    /**
     * Defaults constructor: mask bit 8 puts loadTime on its default, the current time.
     */
    public AdResult(AdUnit config, Object ad, AdManager.ScreenState state, long loadTime, int mask) {
        this.config = config;
        this.ad = ad;
        this.state = state;
        // Only bit 8 is read; other bits change nothing. Mask 8 with loadTime 0L stores the
        // current time.
        this.loadTime = (mask & 8) != 0 ? System.currentTimeMillis() : loadTime;
    }
}
