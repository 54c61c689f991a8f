package com.ixrono.freefast.ui

import androidx.lifecycle.Observer
import app.ads.core.impl.AdCache
import model.ProfileConfig

// With the servers there, the splash shows its loading ad when one is cached, else goes on to Main
class ServerResultObserver(val activity: SplashActivity) : Observer<List<ProfileConfig>?> {
    override fun onChanged(value: List<ProfileConfig>?) {
        // The list is never read; only whether a loading ad is cached decides, so null is a valid
        // value.
        if (AdCache.loadingAdCache.isEmpty()) {
            activity.goMainActivity()
        } else {
            activity.showIfCan()
        }
    }
}
