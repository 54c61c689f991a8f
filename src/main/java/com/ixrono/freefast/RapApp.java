package com.ixrono.freefast;

import android.app.Application;

import app.net.ConfigStore;
import app.net.GetCodeCoroutine;
import app.net.IpCountryCallback;
import app.vpn.ActivityStack;
import app.vpn.AdManager;
import app.vpn.Prefs;
import app.vpn.VpnHelper;

import com.blankj.utilcode.util.Utils;
import com.github.shadowsocks.Core;
import com.ixrono.freefast.manager.AppAdManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: opens the stores, follows the activities, and starts the advertising id, the
 * install referrer and the IP lookup.
 */
public class RapApp extends Application {
    private static RapApp app;
    /** Set once the progress screen has started the app's first loads. */
    public static boolean started;
    /**
     * Tells a native ad screen to load a new ad when it resumes: set in a new process, so the
     * home screen's first resume places the ad the progress screen preloaded.
     */
    public static boolean reloadNativeAd = true;

    public static RapApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Prefs opens first, because the ad config read below and the helpers started later use
        // it.
        Prefs.init(this);
        Core.INSTANCE.init(this);
        // Units from the last stored config, so ads can load before the backend answers again.
        String adConfig = Prefs.prefs.getString("adConfig", "");
        if (!adConfig.isEmpty()) {
            AdManager.parseAdConfig(adConfig);
        }
        // What the utilcode library's provider does when the manifests are merged.
        Utils.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.instance);
        // Registered after ActivityStack, so its callbacks run after the stack is updated.
        registerActivityLifecycleCallbacks(AppAdManager.getInstance());
        // The advertising id is read off the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new GetCodeCoroutine(null));
        VpnHelper.instance.connectInstallReferrer();
        // The IP lookup is enqueued, so onCreate does not wait for its answer.
        new OkHttpClient().newCall(new Request.Builder().url(ConfigStore.instance.getIpUrl()).build())
                .enqueue(new IpCountryCallback());
    }
}
