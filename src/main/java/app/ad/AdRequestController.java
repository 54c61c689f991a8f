/*
 * Starts a Google Mobile Ads load for one unit as soon as it is constructed, choosing app-open,
 * interstitial or native loading from the unit's format. The format-specific callback classes keep
 * a reference to this controller and read its callback fields back to report the outcome. At
 * construction it also records an address and the server city, and sendReport later posts them,
 * together with an ad's paid value, as JSON to the ConfigStore base URL.
 */
package app.ad;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

import listeners.NativeAdLoadedHandler;

import app.net.ConfigStore;
import app.net.RequestBuilder;

import app.vpn.AdManager;
import app.vpn.Prefs;
import vpn.ServerLocation;
import app.vpn.VpnManager;

import com.ixrono.freefast.RapApp;

import org.json.JSONObject;

import java.util.HashMap;

import data.AdResult;
import data.AdUnit;

/**
 * Loads one ad unit for a screen state and reports the result through the given callbacks.
 */
public final class AdRequestController {
    public final AdManager.ScreenState state;
    public final Function1<AdResult, Unit> onLoaded;
    public final Function1<String, Unit> onError;
    public final Function0<Unit> onRetry;
    public final AdUnit request;
    /**
     * Set once in the constructor: the current profile's host while the VPN is connected,
     * otherwise Prefs.getIp(); it is empty when there is no profile pair, no first profile or no
     * host.
     */
    public String deviceId;
    /**
     * Maps AdValue precision type codes 0 to 3 to the names sent in reports; it is filled at the
     * end of the constructor.
     */
    public final HashMap<Integer, String> priceAccuracyNames;
    /**
     * Server city while connected at construction, otherwise "none"; sendReport sends this value
     * and a fresh reading under two separate keys.
     */
    public String city;

    @SuppressWarnings("unchecked")
    public AdRequestController(AdUnit adUnit, AdManager.ScreenState screenState, Function1<? super AdResult, Unit> onSuccess, Function1<? super String, Unit> onError, Function0<Unit> onRetry) {

        this.request = adUnit;
        this.state = screenState;
        // Unchecked narrowing casts; because the stored callbacks accept wider parameter types,
        // invoking them with an AdResult or a String always matches.
        this.onLoaded = (Function1<AdResult, Unit>) onSuccess;
        this.onError = (Function1<String, Unit>) onError;
        this.onRetry = onRetry;
        String ip;
        // The same lookup is repeated at send time in sendReport.
        if (VpnManager.isConnected()) {
            Pair<Profile, Profile> entry = Core.INSTANCE.getCurrentProfile();
            if (entry != null) {
                Profile profile = entry.getFirst();
                if (profile != null) {
                    ip = profile.getHost();
                    if (ip == null) {
                        ip = "";
                    }
                } else {
                    ip = "";
                }
            } else {
                ip = "";
            }
        } else {
            ip = Prefs.getIp();
        }
        deviceId = ip;
        city = VpnManager.isConnected() ? ServerLocation.city : "none";

        // Only "open", "interstitial" and "native" start a load; any other format starts nothing
        // and fails at once.
        if ("open".equals(adUnit.format)) {
            RapApp app = RapApp.getApp();
            String unitId = adUnit.unitId;
            AdRequest adRequest = new AdRequest.Builder().build();
            // The callback keeps this controller and calls onLoaded or onError when the load
            // finishes.
            AppOpenAdCallback adCallback = new AppOpenAdCallback(this);
            AppOpenAd.load(app, unitId, adRequest, 1, adCallback);
        } else if ("interstitial".equals(adUnit.format)) {
            RapApp app = RapApp.getApp();
            String unitId = adUnit.unitId;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAdCallback adCallback2 = new InterstitialAdCallback(this);
            InterstitialAd.load(app, unitId, adRequest, adCallback2);
        } else if ("native".equals(adUnit.format)) {
            // The flag is shared with NativeAdCallback, which sets it on the first click, so
            // repeated clicks on this native ad count once.
            BooleanRef adsState = new BooleanRef();
            RapApp app = RapApp.getApp();
            String unitId = adUnit.unitId;
            // The loaded native ad goes to this handler; NativeAdCallback overrides only the
            // failure, impression and click events.
            NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this);
            NativeAdCallback callback = new NativeAdCallback(this, adsState);
            new AdLoader.Builder(app, unitId)
                    .forNativeAd(loadedHandler)
                    .withAdListener(callback)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } else {
            // When AdLoader built this controller, onError is an AdLoadFailure, so an unknown
            // format moves on to the next unit synchronously, still inside this constructor.
            onError.invoke("Unknown ad format: " + adUnit.format);
        }

        HashMap<Integer, String> hashMap = new HashMap<>();
        hashMap.put(0, "UNKNOWN");
        hashMap.put(1, "ESTIMATED");
        hashMap.put(2, "PUBLISHER_PROVIDED");
        hashMap.put(3, "PRECISE");
        this.priceAccuracyNames = hashMap;
    }

    /**
     * Builds one JSON report from the ad's paid value (micros, currency code and precision name),
     * the given string, the screen's layout name, the unit's platform, id and format, and the
     * address and city taken both at construction and now, then posts it.
     */
    public final void sendReport(AdValue error, String calvary) {
        try {
            ConfigStore instance = ConfigStore.instance;
            JSONObject params = instance.createParams();
            params.put("nit", error.getValueMicros());
            params.put("calvary", error.getCurrencyCode());
            params.put("kurt", calvary);
            params.put("frenzy", state.layoutName);
            // A precision code outside 0 to 3 looks up null and is reported as UNKNOWN.
            String priceAccuracyName = priceAccuracyNames.get(error.getPrecisionType());
            if (priceAccuracyName == null) {
                priceAccuracyName = "UNKNOWN";
            }
            params.put("warranty", priceAccuracyName);
            params.put("dobbin", deviceId);

            AdUnit requestData = request;
            String cityName = city;
            params.put("advent", "belate");
            params.put("columbia", requestData.platform);
            params.put("store", requestData.unitId);
            params.put("clang", requestData.format);

            // Read again at send time, so it can differ from deviceId if the connection changed
            // after construction.
            String isolde;
            if (VpnManager.isConnected()) {
                Pair<Profile, Profile> entry = Core.INSTANCE.getCurrentProfile();
                if (entry != null) {
                    Profile profile = entry.getFirst();
                    if (profile != null) {
                        isolde = profile.getHost();
                        if (isolde == null) {
                            isolde = "";
                        }
                    } else {
                        isolde = "";
                    }
                } else {
                    isolde = "";
                }
            } else {
                isolde = Prefs.getIp();
            }
            params.put("isolde", isolde);
            params.put("rvRCty#wattle", cityName);
            params.put("rvSCty#wattle", VpnManager.isConnected() ? ServerLocation.city : "none");

            RequestBuilder builder = new RequestBuilder();
            // The JSON is posted as built: no common parameters are added and the response is not
            // decrypted.
            builder.addCommonParams = false;
            builder.decryptResponse = false;
            builder.setBaseUrl(instance.getBaseUrl());
            String jsonObject = params.toString();
            RequestBuilder.post(builder, "", jsonObject, null, null, 12);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the method never returns; callers write
        // throw rethrowUnchecked(...) only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
