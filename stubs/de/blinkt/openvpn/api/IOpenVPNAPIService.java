/*
 * Stand-in for the OpenVPN remote API's service interface (the library is not served here). The
 * stand-in binder lives in the app's own process, so the interface has no cross-process proxy and
 * its calls declare no RemoteException.
 */
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenVPNAPIService extends IInterface {
    void startVPN(String inlineConfig);

    void disconnect();

    void registerStatusCallback(IOpenVPNStatusCallback callback);

    void unregisterStatusCallback(IOpenVPNStatusCallback callback);

    abstract class Stub extends Binder implements IOpenVPNAPIService {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNAPIService asInterface(IBinder binder) {
            // Remote binders give null, where generated AIDL code would return a proxy.
            return binder == null ? null : (IOpenVPNAPIService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
