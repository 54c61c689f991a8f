package com.ixrono.freefast.ui

import androidx.lifecycle.Observer
import app.vpn.ServerList

// With the config there, the splash loads the servers when they are missing, else moves on
class ConfigResultObserver(val activity: SplashActivity) : Observer<String> {
    override fun onChanged(value: String) {
        // An empty list asks the backend; a filled one skips the request and goes straight on to
        // the ad or Main.
        if (ServerList.servers.isEmpty()) {
            activity.viewModel().loadServers()
        } else {
            ServerResultObserver(activity).onChanged(ServerList.getServers())
        }
    }
}
