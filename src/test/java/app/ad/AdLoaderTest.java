/*
 * Checks how AdLoader fills the ad pool for a screen state: which units it picks and in what
 * order, how many rounds a failing unit gets, and that the click limit stops loading at once. Each
 * test fills a state's adList, starts loading and runs the host until the pool answers.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.vpn.AdManager;
import app.vpn.Prefs;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixrono.freefast.AppTestBase;

import data.AdResult;
import data.AdUnit;

import org.junit.Test;

import java.util.Arrays;

public class AdLoaderTest extends AppTestBase {

    @Test
    public void unitsAreTriedInOrderUntilOneLoadsForItsState() {
        // Listed by falling weight, and the first three must all be passed over for connect-2 to
        // win: one is not admob, one is a banner, and the third does not load; connect-3 is never
        // needed.
        AdManager.ScreenState.CONNECT.adList.addAll(Arrays.asList(new AdUnit("connect-other", 5, "other", "interstitial"),
                new AdUnit("connect-banner", 4, "admob", "banner"), new AdUnit("", 3, "admob", "interstitial"),
                new AdUnit("connect-2", 2, "admob", "interstitial"), new AdUnit("connect-3", 1, "admob", "interstitial")));
        AdLoader.INSTANCE.startLoading(AdManager.ScreenState.CONNECT);
        host.until(() -> AdManager.findAdForState(AdManager.ScreenState.CONNECT) != null);
        AdResult result = AdManager.findAdForState(AdManager.ScreenState.CONNECT);
        assertEquals("connect-2", result.config.unitId);
        assertEquals("connect-2", ((InterstitialAd) result.ad).getAdUnitId());
        // Loading ends with preload off, and only CONNECT got an ad.
        assertFalse(AdManager.ScreenState.CONNECT.preload);
        assertNull(AdManager.findAdForState(AdManager.ScreenState.START));
    }

    @Test
    public void failingUnitsAreTriedAgainForTimeoutSecondsMoreRounds() {
        AdManager.ScreenState.START.adList.add(new AdUnit("", 1, "admob", "open"));
        // Pending main-thread work is drained first, so every task counted below belongs to this
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        AdLoader.INSTANCE.startLoading(AdManager.ScreenState.START);
        int answers = 0;
        while (AdManager.ScreenState.START.preload) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            answers++;
        }
        // One first try plus timeoutSeconds further rounds: with a timeoutSeconds of 3 the loop
        // runs 4 tasks before preload drops, and priority is back at 0 afterwards.
        assertEquals(AdManager.ScreenState.START.timeoutSeconds + 1, answers);
        assertEquals(0, AdManager.ScreenState.START.priority);
    }

    @Test
    public void nothingLoadsPastTheClickLimit() {
        AdManager.ScreenState.HOME.adList.add(new AdUnit("home", 1, "admob", "native"));
        // At the limit, startLoading must not even start: preload stays off and the pool stays
        // empty.
        Prefs.setClickCount(AdManager.CLICK_LIMIT);
        AdLoader.INSTANCE.startLoading(AdManager.ScreenState.HOME);
        host.run(100);
        assertFalse(AdManager.ScreenState.HOME.preload);
        assertNull(AdManager.findAdForState(AdManager.ScreenState.HOME));
    }
}
