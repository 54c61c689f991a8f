/*
 * Follows MobileReveal.show through each way it can end and checks that the continuation runs once
 * per show: no ad, an ad of the wrong format, a dismissed interstitial, one that fails to show,
 * and a screen in the background. runs counts the calls across the whole test.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;

import app.vpn.AdManager;
import app.vpn.Prefs;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.ui.SpeedActivity;

import data.AdResult;
import data.AdUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class MobileRevealTest extends AppTestBase {
    private final AtomicInteger runs = new AtomicInteger();
    private final Function0<Unit> next = () -> {
        runs.incrementAndGet();
        return Unit.INSTANCE;
    };

    /**
     * Starts loading CONNECT and returns the ad once it is in the pool.
     */
    private AdResult loaded() {
        AdLoader.INSTANCE.startLoading(AdManager.ScreenState.CONNECT);
        host.until(() -> AdManager.findAdForState(AdManager.ScreenState.CONNECT) != null);
        return AdManager.findAdForState(AdManager.ScreenState.CONNECT);
    }

    @Test
    public void continuationRunsOnceOnEveryPath() {
        SpeedActivity screen = host.start(SpeedActivity.class, new Intent(host.app, SpeedActivity.class));
        host.run(50);
        new MobileReveal(AdManager.ScreenState.CONNECT, screen).show(next);
        assertEquals("no ad", 1, runs.get());

        AdManager.ScreenState.CONNECT.adList.add(new AdUnit("connect-native", 1, "admob", "native"));
        loaded();
        new MobileReveal(AdManager.ScreenState.CONNECT, screen).show(next);
        assertEquals("neither open nor interstitial", 2, runs.get());
        // Cleared so the next load uses only the interstitial unit.
        AdManager.ScreenState.CONNECT.adList.clear();

        AdManager.ScreenState.CONNECT.adList.add(new AdUnit("connect-a", 1, "admob", "interstitial"));
        AdResult first = loaded();
        new MobileReveal(AdManager.ScreenState.CONNECT, screen).show(next);
        host.run(100);
        // The continuation waits after the dismissal: it has not run at 100 ms, but has by 500 ms.
        assertEquals("dismissed, before the pause", 2, runs.get());
        host.run(400);
        assertEquals("dismissed", 3, runs.get());
        assertEquals(1, Prefs.getShowCount());
        ((InterstitialAd) first.ad).getFullScreenContentCallback().onAdClicked();
        assertEquals(1, Prefs.getClickCount());
        // Shown once: the pool now holds the next ad, loaded after the show.
        AdResult second = loaded();
        assertNotSame(first, second);

        ((InterstitialAd) second.ad).show(screen);
        host.run(50);
        new MobileReveal(AdManager.ScreenState.CONNECT, screen).show(next);
        host.run(50);
        assertEquals("failed to show", 4, runs.get());

        AdResult third = loaded();
        host.background();
        // In the background nothing is shown: the continuation runs at once and the ad stays
        // pooled, and coming back to the foreground neither shows it nor runs the continuation
        // again.
        new MobileReveal(AdManager.ScreenState.CONNECT, screen).show(next);
        assertEquals("in the background", 5, runs.get());
        assertNotNull(AdManager.findAdForState(AdManager.ScreenState.CONNECT));
        host.foreground();
        host.run(500);
        assertEquals(5, runs.get());
        assertEquals(third, AdManager.findAdForState(AdManager.ScreenState.CONNECT));
    }
}
