/*
 * Opens the speed screen, checks that it lists five sites and taps the second row. It then expects
 * an InsideActivity that carries the speedtest.net address as its url extra and has loaded that
 * address into its WebView.
 */
package com.ixrono.freefast.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SpeedActivityBindingImpl;
import app.binding.WebActivityBinding;

import com.ixrono.freefast.AppTestBase;

import org.junit.Test;

public class SpeedActivityTest extends AppTestBase {

    @Test
    public void tappedSiteOpensInTheBrowser() {
        SpeedActivity speed = host.start(SpeedActivity.class, new Intent(host.app, SpeedActivity.class));
        RecyclerView list = ((SpeedActivityBindingImpl) speed.getBinding()).recyclerView;
        host.run(50);
        assertEquals(5, list.getAdapter().getItemCount());
        // getChildAt indexes laid-out children, so index 1 is the second visible row, which is
        // position 1 only while the list sits at its top.
        list.getChildAt(1).performClick();
        host.run(50);
        InsideActivity inside = host.last(InsideActivity.class);
        assertEquals("https://www.speedtest.net/", inside.getIntent().getStringExtra("url"));
        assertEquals("https://www.speedtest.net/",
                shadowOf(((WebActivityBinding) inside.getBinding()).webView).getLastLoadedUrl());
    }
}
