package app.ad;

import android.os.RemoteException;

import ads.AdRequest;
import ads.AdValue;
import ads.BackgroundLoadTask;
import ads.NativeAdLoader;

import appopen.AppOpenAd;

import client.AdListenerWrapper;
import client.AdLoaderBuilderCall;
import client.AdLoaderBuilderClient;
import client.ClientRegistry;
import client.EmptyAdLoader;
import client.EmptyAdLoaderStub;
import client.FlagRegistry;
import client.RequestData;
import client.RequestDataBuilder;
import client.RequestParcelFactory;

import core.AdExecutors;
import core.AdFlags;
import core.AdLog;
import core.AdapterCreator;
import core.GatedFlags;
import core.NativeAdListenerWrapper;

import interstitial.InterstitialAd;

import internal.BooleanRef;

import kotlin.Unit;

import functions.Function0;
import functions.Function1;

import listeners.NativeAdLoadedHandler;

import app.net.ConfigStore;
import app.net.RequestBuilder;

import profiles.ProfileStore;

import service.ServiceManager;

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
     * IP captured at construction and never refreshed; sendReport computes its own value at send
     * time.
     */
    public String deviceId;
    public final HashMap<Integer, String> priceAccuracyNames;
    /**
     * Server city at construction, or "none" when not connected.
     */
    public String city;

    @SuppressWarnings("unchecked")
    public AdRequestController(AdUnit adUnit, AdManager.ScreenState screenState, Function1<? super AdResult, Unit> onSuccess, Function1<? super String, Unit> onError, Function0<Unit> onRetry) {

        this.request = adUnit;
        this.state = screenState;
        // The wildcards can be narrowed because invoke only ever receives an AdResult or a String
        // here.
        this.onLoaded = (Function1<AdResult, Unit>) onSuccess;
        this.onError = (Function1<String, Unit>) onError;
        this.onRetry = onRetry;
        String ip;
        // While connected, a missing entry, profile or t field gives "", so this branch never
        // yields null.
        if (VpnManager.isConnected()) {
            ProfileStore.Entry entry = ServiceManager.currentProfile.getValue();
            if (entry != null) {
                com.github.shadowsocks.database.e_2 profile = entry.profile;
                if (profile != null) {
                    ip = profile.t;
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
        // and invokes no callback.
        if ("open".equals(adUnit.format)) {
            RapApp app = RapApp.getApp();
            String unitId = adUnit.unitId;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            AppOpenAdCallback adCallback = new AppOpenAdCallback(this);
            AppOpenAd.load(app, unitId, adRequest, 1, adCallback);
        } else if ("interstitial".equals(adUnit.format)) {
            RapApp app = RapApp.getApp();
            String unitId = adUnit.unitId;
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAdCallback adCallback2 = new InterstitialAdCallback(this);
            InterstitialAd.load(app, unitId, adRequest, adCallback2);
        } else if ("native".equals(adUnit.format)) {
            // A new flag for each native load, so clicks are counted at most once per load.
            BooleanRef adsState = new BooleanRef();
            RapApp app = RapApp.getApp();
            String unitId = adUnit.unitId;
            AdLoaderBuilderClient builderClient = (AdLoaderBuilderClient) new AdLoaderBuilderCall(
                    ClientRegistry.INSTANCE.clientFactory, app, unitId, new AdapterCreator()).create(app, false);
            NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this);
            try {
                // A failure to add a listener is only logged, and the load still goes ahead
                // without that listener.
                builderClient.addNativeAdListener(new NativeAdListenerWrapper(loadedHandler));
            } catch (RemoteException e) {
                AdLog.warning("Failed to add google native ad listener", e);
            }
            NativeAdCallback callback = new NativeAdCallback(this, adsState);
            try {
                builderClient.setAdListener(new AdListenerWrapper(callback));
            } catch (RemoteException e) {
                AdLog.warning("Failed to set AdListener.", e);
            }
            NativeAdLoader loader;
            try {
                loader = new NativeAdLoader(app, builderClient.build(), RequestParcelFactory.INSTANCE);
            } catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                // If build fails, an empty loader is used instead, so the code below still runs.
                loader = new NativeAdLoader(app, new EmptyAdLoader(new EmptyAdLoaderStub()), RequestParcelFactory.INSTANCE);
            }
            RequestDataBuilder requestDataBuilder = new RequestDataBuilder();
            requestDataBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            RequestData requestData = new RequestData(requestDataBuilder);
            // Runs before the flag reads below.
            AdFlags.initialize(loader.context);
            // Load on the background executor when both flags allow it, otherwise load directly.
            if ((Boolean) GatedFlags.backgroundLoadGate.get()
                    && (Boolean) FlagRegistry.INSTANCE.flags.get(AdFlags.backgroundLoad)) {
                AdExecutors.background.execute(new BackgroundLoadTask(loader, requestData));
            } else {
                try {
                    loader.client.loadAd(loader.requestFactory.create(loader.context, requestData));
                } catch (RemoteException e) {
                    // This failure is only logged.
                    AdLog.error("Failed to load ad.", e);
                }
            }
        }

        // Precision types 0 to 3 map to names; sendReport uses "UNKNOWN" for any other value.
        HashMap<Integer, String> hashMap = new HashMap<>();
        hashMap.put(0, "UNKNOWN");
        hashMap.put(1, "ESTIMATED");
        hashMap.put(2, "PUBLISHER_PROVIDED");
        hashMap.put(3, "PRECISE");
        this.priceAccuracyNames = hashMap;
    }

    /**
     * Posts one report with the ad value, currency, the given string, layout name, precision name,
     * the stored IP, the unit fields and the current and stored cities.
     */
    public final void sendReport(AdValue error, String calvary) {
        try {
            ConfigStore instance = ConfigStore.INSTANCE;
            JSONObject params = instance.createParams();
            // Value in micros, so 1500000 stands for 1.5 units of the currency.
            params.put("nit", error.valueMicros);
            params.put("calvary", error.currencyCode);
            params.put("kurt", calvary);
            params.put("frenzy", state.layoutName);
            // A precisionType outside 0 to 3 returns null here.
            String priceAccuracyName = priceAccuracyNames.get(error.precisionType);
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

            // The IP is computed again at send time, so it can differ from deviceId if the
            // connection changed after construction.
            String isolde;
            if (VpnManager.isConnected()) {
                ProfileStore.Entry entry = ServiceManager.currentProfile.getValue();
                if (entry != null) {
                    com.github.shadowsocks.database.e_2 profile = entry.profile;
                    if (profile != null) {
                        isolde = profile.t;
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
            // City stored at construction.
            params.put("rvRCty#wattle", cityName);
            // City at send time, which can differ from the one above.
            params.put("rvSCty#wattle", VpnManager.isConnected() ? ServerLocation.city : "none");

            RequestBuilder builder = new RequestBuilder();
            builder.addCommonParams = false;
            builder.decryptResponse = false;
            builder.setBaseUrl(instance.getBaseUrl());
            String jsonObject = params.toString();
            RequestBuilder.send(builder, "", jsonObject, null, null, 12);
        } catch (Throwable undeclared) {
            // Any failure, including a checked JSONException, reaches the caller unwrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure leaves this cast unchecked, so the original throwable is thrown as it is and the
        // return is never reached.
        throw (T) thrown;
    }
}
