/*
 * Runs a fallback chain over a screen state's ad units: startLoading copies the unit list, and
 * loadNext pops one unit at a time and hands each admob unit to an AdRequestController whose
 * failure callback calls loadNext again with the same shrinking list. The preload flag marks a
 * chain in progress; AdLoadSuccess clears it on a load, and this class clears it when the rounds
 * run out.
 */
package app.ad;

import data.AdUnit;

import app.vpn.AdManager;

import java.util.ArrayList;
import java.util.List;

public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();

    public final void startLoading(AdManager.ScreenState state) {
        // No chain starts while one is running, when AdManager already holds an ad for this state,
        // or when AdManager reports its limit reached.
        if (!state.preload) {
            if (AdManager.findAdForState(state) != null) {
                return;
            }
            if (AdManager.isLimitReached()) {
                return;
            }
            state.preload = true;
            ArrayList builderList = new ArrayList();
            builderList.addAll(state.adList);
            loadNext(state, builderList);
        }
    }

    public final void loadNext(AdManager.ScreenState state, List<AdUnit> builderList) {
        AdUnit ad = (builderList.isEmpty() ? null : builderList.remove(0));
        if (ad == null) {
            // All units failed: start over with the full list while rounds remain.
            if (state.adEnabled) {
                // Example: with timeoutSeconds 2 and priority 0, an exhausted list is refilled
                // twice (priority becomes 1, then 2); the third exhaustion resets priority to 0
                // and ends the chain, so there are three passes in all.
                if (state.timeoutSeconds > state.priority) {
                    int i = state.priority + 1;
                    state.priority = i;
                    ArrayList builderList1 = new ArrayList();
                    builderList1.addAll(state.adList);
                    loadNext(state, builderList1);
                    return;
                }
                state.priority = 0;
            }
            state.preload = false;
            return;
        }
        if ("admob".equals(ad.platform)) {
            new AdRequestController(
                    ad,
                    state,
                    new AdLoadSuccess(state, ad),
                    new AdLoadFailure(state, ad, builderList),
                    new AdLoadRetry(state)
            );
        } else {
            // A unit of another platform is skipped, and the next one is tried.
            loadNext(state, builderList);
        }
    }
}
