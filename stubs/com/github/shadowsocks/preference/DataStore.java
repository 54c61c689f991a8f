/*
 * Stand-in for the shadowsocks core's DataStore (the library is not served here): the current
 * profile id and the service mode, kept in the app's shared preferences.
 */
package com.github.shadowsocks.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.shadowsocks.Core;

public final class DataStore {
    public static final DataStore INSTANCE = new DataStore();
    public static final Store publicStore = new Store();

    private DataStore() {
    }

    public long getProfileId() {
        return Store.preferences().getLong("profileId", 0L);
    }

    public void setProfileId(long id) {
        Store.preferences().edit().putLong("profileId", id).apply();
    }

    /** "vpn" unless "proxy" or "transproxy" is stored. */
    public String getServiceMode() {
        String mode = publicStore.getString("serviceMode");
        return mode == null ? "vpn" : mode;
    }

    public static final class Store {
        static SharedPreferences preferences() {
            return Core.INSTANCE.getApp().getSharedPreferences("shadowsocks", Context.MODE_PRIVATE);
        }

        /** The stored value, or null when the key is unset. */
        public String getString(String key) {
            return preferences().getString(key, null);
        }
    }
}
