package app.vpn;

import android.os.Bundle;
import android.util.Log;

/**
 * The app's events, written to the Android log.
 */
public final class Analytics {
    public static final Analytics instance = new Analytics();

    public final void logEvent(String name, Bundle bundle) {
        Log.i("Analytics", bundle == null ? name : name + " " + bundle);
    }

    /** Mask bit 2 logs the event without a bundle. */
    public static void logEvent$default(Analytics analytics, String name, Bundle bundle, int mask) {
        analytics.logEvent(name, (mask & 2) != 0 ? null : bundle);
    }
}
