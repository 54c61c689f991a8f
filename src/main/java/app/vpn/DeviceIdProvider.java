package app.vpn;

import java.util.UUID;

/**
 * The device id the backend knows this install by: a random UUID, made once and stored.
 */
public final class DeviceIdProvider {
    /** When the current connection was made, for the length of use reported at its end. */
    public static long lastUpdate;

    public static String getDeviceUuid() {
        String uuid = Prefs.prefs.getString("uuid", "");
        // Made on the first call and committed, so later calls return the same id.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            Prefs.editor.putString("uuid", uuid);
            Prefs.editor.commit();
        }
        return uuid;
    }
}
