package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.shadowsocks.preference.DataStore;

/**
 * The app's stored values, opened by RapApp when the app starts.
 */
public final class Prefs {
    public static final Prefs instance = new Prefs();
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /** The shadowsocks settings, such as "serviceMode". */
    public static final DataStore.Store store = DataStore.publicStore;

    public static void init(Context context) {
        // Every getter and setter here reads these fields, so init must run before any of them.
        prefs = context.getSharedPreferences("rapid", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /** The IP the lookup found, "" before it answered. */
    public static String getIp() {
        return prefs.getString("cip", "");
    }

    /** The country the backend or the IP lookup gave, "" before either answered. */
    public static String getUserCountryCode() {
        return prefs.getString("userCountryCode", "");
    }

    /** How many full-screen and native ads were shown. */
    public static int getShowCount() {
        // 0 before any ad was shown.
        return prefs.getInt("showCount", 0);
    }

    public static void setShowCount(int count) {
        editor.putInt("showCount", count);
        // commit writes at once and blocks the caller until the value is on disk.
        editor.commit();
    }

    /** How many ads were clicked. */
    public static int getClickCount() {
        return prefs.getInt("clickCount", 0);
    }

    public static void setClickCount(int count) {
        editor.putInt("clickCount", count);
        editor.commit();
    }
}
