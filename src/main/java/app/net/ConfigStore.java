package app.net;

import app.vpn.DeviceIdProvider;
import app.vpn.Prefs;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The backend's address and the requests that refresh the app's config and server list.
 */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();
    /** The advertising id, "" until GetCodeCoroutine has read it. */
    public static String adId = "";
    /** "susanne" when ad tracking is limited, "mate" when not, "" until read. */
    public static String variant = "";

    /** The system property freefast.baseUrl, so that a run can point the app at its own backend. */
    public String getBaseUrl() {
        // Without the property, the default address is used.
        return System.getProperty("freefast.baseUrl", "https://api.service.example/");
    }

    /** The system property freefast.ipUrl: where the IP and its country are looked up. */
    public String getIpUrl() {
        return System.getProperty("freefast.ipUrl", "https://ipinfo.io/json");
    }

    /** The parameters every report to the backend starts with. */
    public JSONObject createParams() {
        // Returns "" rather than null before a country is known, so isEmpty is enough.
        String country = Prefs.getUserCountryCode();
        Map<String, Object> params = new HashMap<>();
        // With no stored country, the device locale's country is sent instead.
        params.put("ueec", country.isEmpty() ? Locale.getDefault().getCountry() : country);
        params.put("uyenj", "com.ixrono.freefast");
        params.put("rrkl", "1.0.8");
        params.put("kkjdj", DeviceIdProvider.getDeviceUuid());
        // Sent as "" while the advertising id is not yet read.
        params.put("gaid", adId);
        return new JSONObject(params);
    }

    /**
     * Asks for the config, whose country ("ome") StoreCountryCode keeps, and for the server list,
     * which StoreServerList puts into ServerList.
     */
    public void refresh() {
        // Built once, so both requests carry the same device id and country.
        String params = createParams().toString();
        RequestBuilder.post(new RequestBuilder(), "config/", params, new StoreCountryCode(new EventUploader()), null, 8);
        RequestBuilder.post(new RequestBuilder(), "servers/", params, StoreServerList.instance, null, 8);
    }
}
