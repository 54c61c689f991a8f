package com.ixrono.freefast.ui

import android.animation.ValueAnimator
import com.ixrono.freefast.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

// Moves the splash's progress bar; once it is full the splash shows its ad or goes on to Main
class ProgressUpdateListener(val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds only for an animator built with int values.
        val progress = animation.animatedValue as Int
        activity.findViewById<CircularProgressBar>(R.id.circular_progress_bar)?.progress = progress.toFloat()
        if (progress >= 100) {
            // Null is passed because ServerResultObserver reads only the ad cache, never the list.
            ServerResultObserver(activity).onChanged(null)
        }
    }
}
