/*
 * Checks the app's return from the background: after more than five seconds away SplashActivity is
 * started over main and shows a cached loading ad, then finishes leaving main on top; within five
 * seconds nothing is started. Two tests drive SplashActivity alone, checking that it still reaches
 * MainActivity when its ad fails while away or is of a kind it does not show.
 */
package com.ixrono.freefast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ads.core.impl.AdCache;
import app.vpn.AdManager;
import app.vpn.ServerList;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixrono.freefast.bean.AdCacheInstance;
import com.ixrono.freefast.config.AppConfig;
import com.ixrono.freefast.manager.AppAdManager;
import com.ixrono.freefast.ui.SplashActivity;

import data.AdUnit;

import model.ProfileConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReturnFromBackgroundTest extends AppTestBase {

    @Test
    public void backAfterFiveSecondsShowsTheSplashAndItsCachedAdThenMain() throws Exception {
        AdManager.ScreenState.START.adList.add(new AdUnit("loading-open", 1, "admob", "open"));
        MainActivity main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        // Fills the loading ad cache while main is up, so the splash on return can take it from
        // there.
        AppAdManager.getInstance().loadLoadingAd();
        host.until(() -> !AdCache.INSTANCE.getLoadingAdCache().isEmpty());
        AdCacheInstance cached = AdCache.INSTANCE.getLoadingAdCache().get(0);

        host.background();
        // Real time, just over the five seconds, since the check uses the clock and not the
        // looper.
        Thread.sleep(5100);
        host.foreground();
        host.until(() -> host.started.stream().anyMatch(activity -> activity instanceof SplashActivity));
        SplashActivity splash = host.last(SplashActivity.class);
        host.until(splash::isDestroyed);
        assertSame(main, host.top());
        // A full screen callback set on the cached AppOpenAd shows that the splash used it.
        assertNotNull(((AppOpenAd) cached.getAd()).getFullScreenContentCallback());
        assertFalse(AdCache.INSTANCE.getLoadingAdCache().contains(cached));
    }

    @Test
    public void splashWhoseAdFailedInTheBackgroundGoesOnToMainOnReturn() {
        AppConfig.remoteConfig = "{}";
        ServerList.servers.add(new ProfileConfig());
        AdManager.ScreenState.START.adList.add(new AdUnit("", 1, "admob", "open"));
        // The user leaves as soon as the splash is up, before its ad's answer arrives.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        host.stack.add(splash);
        host.background();
        host.run(500);
        // While away, the splash does not go on to MainActivity.
        assertTrue(host.started.stream().noneMatch(activity -> activity instanceof MainActivity));
        host.foreground();
        host.until(splash.get()::isDestroyed);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void splashWhoseLoadingAdIsNeitherOpenNorInterstitialGoesOnToMain() {
        ServerList.servers.add(new ProfileConfig());
        // A native unit for the START screen, a kind the splash does not show.
        AdManager.ScreenState.START.adList.add(new AdUnit("loading-native", 1, "admob", "native"));
        SplashActivity splash = host.start(SplashActivity.class, new Intent(host.app, SplashActivity.class));
        host.until(splash::isDestroyed);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void backWithinFiveSecondsStaysWhereItWas() throws Exception {
        MainActivity main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.run(200);
        host.background();
        // One second, below the five that would bring the splash back.
        Thread.sleep(1000);
        host.foreground();
        host.run(500);
        assertSame(main, host.top());
        assertTrue(host.started.stream().noneMatch(activity -> activity instanceof SplashActivity));
    }
}
