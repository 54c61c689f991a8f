/*
 * Opens MainActivity and taps the drawer's items and menu icon, checking which screen each item
 * starts with which url extra, and that the drawer's lock mode follows its open state.
 */
package com.ixrono.freefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.MainActivityBinding;

import com.ixrono.freefast.ui.InsideActivity;
import com.ixrono.freefast.ui.SmartActivity;
import com.ixrono.freefast.ui.SpeedActivity;

import org.junit.Test;

public class DrawerTest extends AppTestBase {

    @Test
    public void drawerItemsReachTheirTargets() {
        MainActivity main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        MainActivityBinding binding = (MainActivityBinding) main.getBinding();
        host.run(100);
        // host.last finds the InsideActivity even if it is not on top, and its url extra must be
        // the privacy_url string.
        binding.titleText.performClick();
        host.run(100);
        assertEquals(host.app.getString(R.string.privacy_url), host.last(InsideActivity.class).getIntent().getStringExtra("url"));
        // Each target is finished before the next tap, so Host's next step resumes main and the
        // next item is tapped from the home screen.
        host.top().finish();
        binding.versionText.performClick();
        host.run(100);
        assertEquals(host.app.getString(R.string.update_url), host.top().getIntent().getStringExtra("url"));
        host.top().finish();
        binding.smartText.performClick();
        host.run(100);
        assertTrue(host.top() instanceof SmartActivity);
        host.top().finish();
        binding.speedText.performClick();
        host.run(100);
        assertTrue(host.top() instanceof SpeedActivity);
    }

    @Test
    public void drawerOpensOnlyFromTheMenuAndCanBeSwipedShutWhileOpen() {
        MainActivity main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        DrawerLayout drawer = ((MainActivityBinding) main.getBinding()).drawerLayout;
        host.run(100);
        // Locked closed at first, so a swipe cannot open the drawer; only the menu icon can.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        ((MainActivityBinding) main.getBinding()).menuIcon.performClick();
        // 500 ms lets the open animation run in Host's frame drawing.
        host.run(500);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        drawer.closeDrawers();
        host.run(500);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // After closing, the drawer is locked closed again.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
    }
}
