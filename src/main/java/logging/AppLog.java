package logging;

import android.util.Log;

/**
 * Reports errors the app goes on after, to the Android log.
 */
public final class AppLog {
    public static final AppLog DEFAULT = new AppLog();

    public void report(Throwable error) {
        // Warn level with the stack trace, as the app carries on after the error.
        Log.w("AppLog", error);
    }
}
