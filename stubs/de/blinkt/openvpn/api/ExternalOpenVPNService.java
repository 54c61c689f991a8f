/*
 * Stand-in for the OpenVPN remote API's service (the library is not served here); it opens no
 * tunnel. A registered callback gets the current status at once. Starting a config that names a
 * "remote" host reports CONNECTING, then CONNECTED; one without reports NOPROCESS with a message.
 * Disconnecting reports NOPROCESS. Changes are reported on the main looper.
 */
package de.blinkt.openvpn.api;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;

import java.util.UUID;

public class ExternalOpenVPNService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RemoteCallbackList<IOpenVPNStatusCallback> callbacks = new RemoteCallbackList<>();
    private String uuid = "";
    private String state = "NOPROCESS";
    private String message = "";
    private String level = "LEVEL_NOTCONNECTED";
    private final IOpenVPNAPIService.Stub binder = new IOpenVPNAPIService.Stub() {
        @Override
        public void startVPN(String inlineConfig) {
            // The real service first checks that the calling app is allowed; this stub checks no
            // caller.
            String host = remoteHost(inlineConfig);
            uuid = UUID.randomUUID().toString();
            if (host == null) {
                report("NOPROCESS", "No remote host in the configuration", "LEVEL_NOTCONNECTED");
            } else {
                report("CONNECTING", host, "LEVEL_START");
                report("CONNECTED", host, "LEVEL_CONNECTED");
            }
        }

        @Override
        public void disconnect() {
            report("NOPROCESS", "", "LEVEL_NOTCONNECTED");
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback callback) {
            callbacks.register(callback);
            callback.newStatus(uuid, state, message, level);
        }

        @Override
        public void unregisterStatusCallback(IOpenVPNStatusCallback callback) {
            callbacks.unregister(callback);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        callbacks.kill();
        super.onDestroy();
    }

    /** The host of the config's first "remote" line, or null. */
    static String remoteHost(String config) {
        for (String line : config == null ? new String[0] : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words.length > 1 && words[0].equals("remote")) {
                return words[1];
            }
        }
        return null;
    }

    private void report(String newState, String newMessage, String newLevel) {
        handler.post(() -> {
            state = newState;
            message = newMessage;
            level = newLevel;
            for (int i = callbacks.beginBroadcast() - 1; i >= 0; i--) {
                callbacks.getBroadcastItem(i).newStatus(uuid, newState, newMessage, newLevel);
            }
            callbacks.finishBroadcast();
        });
    }
}
