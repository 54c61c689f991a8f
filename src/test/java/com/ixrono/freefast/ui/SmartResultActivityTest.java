/*
 * Seeds one RESULT native ad unit and a Connected VPN state, then opens the result screen. It
 * checks the title, subtitle and icon chosen for the connected state, and that the seeded ad is
 * placed with its call-to-action invisible. It also checks that showing the ad raises the show
 * count and that a replacement ad is loaded into the RESULT pool. Finally, the close button must
 * destroy the screen.
 */
package com.ixrono.freefast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.binding.FrameBindingImpl;
import app.vpn.AdManager;
import app.vpn.Prefs;
import app.vpn.VpnManager;

import com.github.shadowsocks.bg.BaseService;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.R;

import data.AdUnit;

import org.junit.Test;

public class SmartResultActivityTest extends AppTestBase {

    @Test
    public void resultShowsTheStateAndTheResultAdAndCloses() {
        // Seeded before the screen starts, so there is an ad unit for the RESULT state when the
        // screen looks for one.
        AdManager.ScreenState.RESULT.adList.add(new AdUnit("result-native", 1, "admob", "native"));
        // Set directly rather than through a running service, so the screen sees Connected without
        // any tunnel.
        VpnManager.vpnState = BaseService.State.Connected;
        SmartResultActivity result = host.start(SmartResultActivity.class, new Intent(host.app, SmartResultActivity.class));
        FrameBindingImpl binding = (FrameBindingImpl) result.getBinding();
        host.until(() -> binding.adContainer.getChildCount() > 0);
        assertEquals("Connection Succeed", binding.titleText.getText().toString());
        assertEquals("Rapid VPN is protecting your privacy now", binding.subtitleText.getText().toString());
        assertEquals(R.drawable.r_m_con, shadowOf(binding.icon.getDrawable()).getCreatedFromResId());

        NativeAdView ad = (NativeAdView) binding.adContainer.getChildAt(0);
        assertEquals("result-native", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        // INVISIBLE, not GONE, so the hidden button still takes up its space in the ad layout.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
        // The shown ad left the pool; the one there now is the next, loaded after the impression.
        host.until(() -> AdManager.findAdForState(AdManager.ScreenState.RESULT) != null);
        // assertNotSame compares identity, so the ad now in the pool must be a different object
        // from the one the screen shows.
        assertNotSame(result.getNativeAd(), AdManager.findAdForState(AdManager.ScreenState.RESULT).ad);
        // One, because the seeded ad is the only ad shown in this test.
        assertEquals(1, Prefs.getShowCount());

        binding.closeButton.performClick();
        host.run(50);
        assertTrue(result.isDestroyed());
    }
}
