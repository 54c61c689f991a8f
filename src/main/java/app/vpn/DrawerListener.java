package app.vpn;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.MainActivityBinding;

/**
 * The drawer opens only from the menu icon: while it is open it can be swiped shut, once closed it
 * is locked again.
 */
public final class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivityBinding binding;

    public DrawerListener(MainActivityBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locked closed, an edge swipe cannot open it; opening it from code, as the menu icon
        // does, still works.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
