/*
 * Holds the splash layout's views for its screen: inflate builds the layout and keeps its root and
 * the circular progress bar, and getRoot hands that root to setContentView.
 */
package com.ixrono.freefast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixrono.freefast.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The view binding of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CircularProgressBar circularProgressBar;

    private ActivitySplashBinding(FrameLayout rootView, CircularProgressBar circularProgressBar) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller attaches the root
        // itself.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        // The layout's root must be a FrameLayout, or this cast throws.
        return new ActivitySplashBinding((FrameLayout) root, root.findViewById(R.id.circular_progress_bar));
    }
}
