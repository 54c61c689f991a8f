package com.ixrono.freefast.ui

import androidx.lifecycle.Observer

// A failed request doesn't keep the splash: it goes on to Main
class ErrorResultObserver(val activity: SplashActivity) : Observer<Int> {
    /**
     * Every code, including -1, leaves the splash; the value is not looked at.
     */
    override fun onChanged(value: Int) {
        activity.goMainActivity()
    }
}
