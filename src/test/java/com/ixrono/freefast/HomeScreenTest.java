/*
 * Opens MainActivity with a Japan server and checks the home screen's labels, flag, connect image
 * and which mode text is bold, then that the menu icon opens the drawer.
 */
package com.ixrono.freefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.core.view.GravityCompat;

import app.binding.MainActivityBindingImpl;
import app.vpn.ServerList;

import model.ProfileConfig;

import org.junit.Test;

public class HomeScreenTest extends AppTestBase {

    @Test
    public void homeShowsTheServerAndConnectLabelAndTheMenuOpensTheDrawer() {
        ServerList.currentServer = new ProfileConfig("192.0.2.20", "Japan", "Tokyo", "192.0.2.20", null, 0, null, null, null, false, 1008);
        MainActivity main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.run(100);
        MainActivityBindingImpl binding = (MainActivityBindingImpl) main.getBinding();
        assertEquals("Japan", binding.appName.getText().toString());
        // The flag is the ic_jp mipmap, picked for the server's country.
        assertEquals(R.mipmap.ic_jp, shadowOf(binding.appIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Connect", binding.footerText.getText().toString());
        assertEquals(R.drawable.r_m_rocket, shadowOf(binding.arrowImage.getDrawable()).getCreatedFromResId());
        // With no mode picked, updateText is the bold one and privacyText is not bold.
        assertEquals(Typeface.BOLD, binding.updateText.getTypeface().getStyle());
        assertFalse(binding.privacyText.getTypeface() != null && binding.privacyText.getTypeface().isBold());

        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        binding.menuIcon.performClick();
        // 500 ms lets the drawer's open animation run in Host's frame drawing.
        host.run(500);
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
