/*
 * Checks that a HOME native ad, loaded by AppAdManager after main is already up, is placed into
 * contentFrame as a NativeAdView, that asset views with nothing to show are hidden, and that the
 * ad leaves the main ad cache once placed.
 */
package com.ixrono.freefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.core.impl.AdCache;
import app.binding.MainActivityBinding;
import app.vpn.AdManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrono.freefast.manager.AppAdManager;

import data.AdUnit;

import org.junit.Test;

public class HomeNativeAdTest extends AppTestBase {

    @Test
    public void homeNativeAdFromTheAdManagerIsPlacedOnceWithItsMissingAssetsHidden() {
        MainActivity main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        MainActivityBinding binding = (MainActivityBinding) main.getBinding();
        // The first resume's load finds no HOME unit yet.
        host.run(300);
        // The unit is added only now, so the preload below is the only load that can find it.
        AdManager.ScreenState.HOME.adList.add(new AdUnit("home-native", 1, "admob", "native"));
        AppAdManager.getInstance().preloadMainAd();
        // Waits for the ad view to be placed in contentFrame.
        host.until(() -> binding.contentFrame.getChildCount() > 0);
        NativeAdView ad = (NativeAdView) binding.contentFrame.getChildAt(0);
        assertEquals("home-native", ((TextView) ad.getHeadlineView()).getText().toString());
        // Body and call to action keep their space as INVISIBLE, while the icon is GONE.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        // The placed ad is taken out of the cache.
        assertTrue(AdCache.INSTANCE.getMainAdCache().isEmpty());
    }
}
