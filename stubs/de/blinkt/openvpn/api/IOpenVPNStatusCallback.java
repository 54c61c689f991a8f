/*
 * Stand-in for the OpenVPN remote API's status callback interface (the library is not served
 * here), in-process only as IOpenVPNAPIService is.
 */
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenVPNStatusCallback extends IInterface {
    void newStatus(String uuid, String state, String message, String level);

    abstract class Stub extends Binder implements IOpenVPNStatusCallback {
        public Stub() {
            attachInterface(this, "de.blinkt.openvpn.api.IOpenVPNStatusCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
