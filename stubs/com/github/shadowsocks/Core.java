/*
 * Stand-in for the shadowsocks core's Core (the library is not served here): the application it
 * runs in, the current profile (DataStore.profileId in PrivateDatabase) and the start of the
 * service that DataStore.serviceMode names. It is stopped through the CLOSE broadcast.
 */
package com.github.shadowsocks;

import android.app.Application;
import android.content.Intent;

import com.github.shadowsocks.bg.ProxyService;
import com.github.shadowsocks.bg.TransproxyService;
import com.github.shadowsocks.bg.VpnService;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.DataStore;

import kotlin.Pair;

public final class Core {
    public static final Core INSTANCE = new Core();
    private Application app;

    private Core() {
    }

    public void init(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    /** The current profile first, no second (fallback) profile; null when none is stored. */
    public Pair<Profile, Profile> getCurrentProfile() {
        Profile profile = PrivateDatabase.Companion.getProfileDao().get(DataStore.INSTANCE.getProfileId());
        return profile == null ? null : new Pair<>(profile, null);
    }

    public void startService() {
        Class<?> service;
        switch (DataStore.INSTANCE.getServiceMode()) {
            case "proxy":
                service = ProxyService.class;
                break;
            case "transproxy":
                service = TransproxyService.class;
                break;
            default:
                service = VpnService.class;
        }
        // This stub uses plain startService; the library starts the service as a foreground
        // service.
        app.startService(new Intent(app, service));
    }
}
