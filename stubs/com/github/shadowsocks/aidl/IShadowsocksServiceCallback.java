/*
 * Stand-in for the shadowsocks core's service callback interface (the library is not served here),
 * in-process only as IShadowsocksService is.
 */
package com.github.shadowsocks.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IShadowsocksServiceCallback extends IInterface {
    void stateChanged(int state, String profileName, String msg);

    abstract class Stub extends Binder implements IShadowsocksServiceCallback {
        public Stub() {
            attachInterface(this, "com.github.shadowsocks.aidl.IShadowsocksServiceCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
