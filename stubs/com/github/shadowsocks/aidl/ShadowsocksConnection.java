/*
 * Stand-in for the shadowsocks core's ShadowsocksConnection (the library is not served here): the
 * connection the app binds its shadowsocks service with. Once bound it registers for the service's
 * state changes and hands them, and the connection's own events, to the callback on the main
 * thread.
 */
package com.github.shadowsocks.aidl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.github.shadowsocks.bg.BaseService;

public class ShadowsocksConnection implements ServiceConnection, IBinder.DeathRecipient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean listenForDeath;
    private IShadowsocksService service;
    public boolean started;
    public Callback callback;
    private final IShadowsocksServiceCallback.Stub serviceCallback = new IShadowsocksServiceCallback.Stub() {
        @Override
        public void stateChanged(int state, String profileName, String msg) {
            Callback callback = ShadowsocksConnection.this.callback;
            if (callback != null) {
                handler.post(() -> callback.stateChanged(BaseService.State.values()[state], profileName, msg));
            }
        }
    };

    public ShadowsocksConnection(boolean listenForDeath) {
        this.listenForDeath = listenForDeath;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IShadowsocksService service = IShadowsocksService.Stub.asInterface(binder);
        if (service == null) {
            return;
        }
        this.service = service;
        try {
            if (listenForDeath) {
                binder.linkToDeath(this, 0);
            }
        } catch (RemoteException e) {
            return;
        }
        service.registerCallback(serviceCallback);
        if (callback != null) {
            callback.onServiceConnected(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (service != null) {
            service.unregisterCallback(serviceCallback);
        }
        service = null;
        if (callback != null) {
            callback.onServiceDisconnected();
        }
    }

    @Override
    public void binderDied() {
        service = null;
        Callback callback = this.callback;
        if (callback != null) {
            handler.post(callback::onBinderDied);
        }
    }

    public interface Callback {
        void stateChanged(BaseService.State state, String profileName, String msg);

        /**
         * Nothing in this stub calls trafficUpdated or trafficPersisted, so listeners never get
         * traffic reports; the library's connection sends them while bandwidth listening is on.
         */
        void trafficUpdated(long profileId, TrafficStats stats);

        void trafficPersisted(long profileId);

        void onServiceConnected(IShadowsocksService service);

        void onServiceDisconnected();

        void onBinderDied();
    }
}
