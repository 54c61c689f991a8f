/*
 * Stand-in for the shadowsocks core's service base (the library is not served here); it opens no
 * tunnel. A service started for a stored profile with a host reports Connecting, then Connected;
 * one without reports Stopped with a message. The CLOSE broadcast reports Stopping, then Stopped.
 */
package com.github.shadowsocks.bg;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.DataStore;

public final class BaseService {
    private BaseService() {
    }

    /**
     * The library's State also carries a canStop flag, true for Connecting and Connected; this
     * stub's enum has no such field.
     */
    public enum State {
        Idle, Connecting, Connected, Stopping, Stopped
    }

    /** What each service keeps: its state, the binder that the bind returns, its listeners. */
    public static final class Data {
        private final Service service;
        private final RemoteCallbackList<IShadowsocksServiceCallback> callbacks = new RemoteCallbackList<>();
        private State state = State.Idle;
        private String profileName;
        private final IShadowsocksService.Stub binder = new IShadowsocksService.Stub() {
            @Override
            public int getState() {
                return state.ordinal();
            }

            @Override
            public void registerCallback(IShadowsocksServiceCallback callback) {
                callbacks.register(callback);
            }

            @Override
            public void unregisterCallback(IShadowsocksServiceCallback callback) {
                callbacks.unregister(callback);
            }
        };
        private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (state == State.Connecting || state == State.Connected) {
                    changeState(State.Stopping, profileName, null);
                    changeState(State.Stopped, profileName, null);
                }
            }
        };

        public Data(Service service) {
            this.service = service;
        }

        public void onCreate() {
            service.registerReceiver(closeReceiver, new IntentFilter("com.github.shadowsocks.CLOSE"),
                    Context.RECEIVER_NOT_EXPORTED);
        }

        /** The service binder for the action the app binds with, else null. */
        public IBinder onBind(Intent intent) {
            return "com.github.shadowsocks.SERVICE".equals(intent.getAction()) ? binder : null;
        }

        public int onStartCommand() {
            Profile profile = PrivateDatabase.Companion.getProfileDao().get(DataStore.INSTANCE.getProfileId());
            if (profile == null || profile.getHost() == null || profile.getHost().trim().isEmpty()) {
                changeState(State.Stopped, profile == null ? null : profile.getName(), "No server host in the profile");
            } else {
                changeState(State.Connecting, profile.getName(), null);
                changeState(State.Connected, profile.getName(), null);
            }
            return Service.START_NOT_STICKY;
        }

        public void onDestroy() {
            service.unregisterReceiver(closeReceiver);
            callbacks.kill();
        }

        /**
         * Unlike the library, which skips a change to the current state when it comes with no
         * message, this stub broadcasts every call, repeats included.
         */
        private void changeState(State newState, String name, String msg) {
            state = newState;
            profileName = name;
            for (int i = callbacks.beginBroadcast() - 1; i >= 0; i--) {
                callbacks.getBroadcastItem(i).stateChanged(newState.ordinal(), name, msg);
            }
            callbacks.finishBroadcast();
        }
    }
}
