package app.vpn;

import com.google.gson.Gson;
import com.ixrono.freefast.bean.AdBean;
import com.ixrono.freefast.bean.AdDetail;
import com.ixrono.freefast.bean.AdList;
import com.ixrono.freefast.bean.AdResp;

import data.AdResult;
import data.AdUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad units of each screen state, from the backend's ad config, and the ads loaded for them.
 */
public final class AdManager {
    public static final AdManager instance = new AdManager();
    /** Loaded ads; code that reads or changes the list locks it. */
    public static final List<AdResult> ads = new ArrayList<>();
    /** No ad is loaded once this many ads were shown, or clicked. */
    public static final int SHOW_LIMIT = 30;
    public static final int CLICK_LIMIT = 5;

    public enum ScreenState {
        START("ra_loading", false),
        HOME("ra_main", true),
        CONNECT("ra_connect", true),
        RESULT("ra_result", true);

        /** The ad config's key for this state, also sent in revenue reports. */
        public final String layoutName;
        /** After an ad of this state is shown, the next one is loaded at once. */
        public final boolean keepAlive;
        /** When every unit failed, the list is tried again, up to timeoutSeconds more rounds. */
        public final boolean adEnabled = true;
        public final int timeoutSeconds = 2;
        /** The round being tried. */
        public int priority;
        /** True while a load chain runs for this state. */
        public boolean preload;
        public List<AdUnit> adList = new ArrayList<>();

        ScreenState(String layoutName, boolean keepAlive) {
            this.layoutName = layoutName;
            this.keepAlive = keepAlive;
        }
    }

    /** The oldest loaded ad of the state, or null. */
    public static AdResult findAdForState(ScreenState state) {
        synchronized (ads) {
            for (AdResult result : ads) {
                if (result.state == state) {
                    return result;
                }
            }
            return null;
        }
    }

    public static void removeAd(AdResult result) {
        synchronized (ads) {
            ads.remove(result);
        }
    }

    public static boolean isLimitReached() {
        // Either count reaching its limit is enough: 5 clicks with 2 shows stops loading.
        return Prefs.getShowCount() >= SHOW_LIMIT || Prefs.getClickCount() >= CLICK_LIMIT;
    }

    /**
     * Reads the ad config (bean.AdResp) into the states' unit lists, highest weight first, and keeps
     * it for the next starts: the backend sends it again only for a new country.
     */
    public static void parseAdConfig(String json) {
        // A missing klj_h key leaves the stored config and the states' lists unchanged.
        AdBean config = new Gson().fromJson(json, AdResp.class).getKlj_h();
        if (config == null) {
            return;
        }
        // Stored before the lists are set; RapApp reads it back at the next start.
        Prefs.editor.putString("adConfig", json);
        // commit writes synchronously, so the config is on disk before this returns.
        Prefs.editor.commit();
        // Each state gets a new list; a list read earlier keeps the old units.
        ScreenState.START.adList = units(config.getRa_loading());
        ScreenState.HOME.adList = units(config.getRa_main());
        ScreenState.CONNECT.adList = units(config.getRa_connect());
        ScreenState.RESULT.adList = units(config.getRa_result());
    }

    private static List<AdUnit> units(AdList list) {
        List<AdUnit> units = new ArrayList<>();
        // A missing list or wec gives the state no units.
        if (list != null && list.getWec() != null) {
            for (AdDetail detail : list.getWec()) {
                units.add(new AdUnit(detail.getOpi_wa(), detail.getCdslpo(), detail.getTrq_d(), detail.getLkmx()));
            }
        }
        // Highest weight first; equal weights keep the config's order, since List.sort is stable.
        units.sort((a, b) -> Integer.compare(b.weight, a.weight));
        return units;
    }
}
