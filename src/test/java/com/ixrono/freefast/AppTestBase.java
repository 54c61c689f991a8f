package com.ixrono.freefast;

import app.ads.core.impl.AdCache;
import app.vpn.ActivityStack;
import app.vpn.AdManager;
import app.vpn.Prefs;
import app.vpn.ServerList;
import app.vpn.VpnManager;

import backend.BackendServer;

import com.github.shadowsocks.bg.BaseService;
import com.ixrono.freefast.config.AppConfig;

import model.ProfileConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test against the app as RapApp starts it, with the backend stand-in as its backend and
 * the app's static state as a new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;
    protected Host host;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The field is static, so one server serves every test class in the run.
        if (backend == null) {
            backend = BackendServer.start();
            System.setProperty("freefast.baseUrl", backend.baseUrl());
            System.setProperty("freefast.ipUrl", backend.ipUrl());
        }
    }

    @Before
    public void newProcess() throws InterruptedException {
        // The IP lookup RapApp started answers first, so it can't land in the middle of a test.
        Host.await(() -> Prefs.prefs.contains("userCountryCode"));
        ActivityStack.activities.clear();
        // Cleared under the same lock other threads hold while using the list.
        synchronized (AdManager.ads) {
            AdManager.ads.clear();
        }
        // Every state is put back to its empty, idle start.
        for (AdManager.ScreenState state : AdManager.ScreenState.values()) {
            state.adList.clear();
            state.preload = false;
            state.priority = 0;
        }
        AdCache.INSTANCE.getLoadingAdCache().clear();
        AdCache.INSTANCE.getMainAdCache().clear();
        AdCache.INSTANCE.getConnectAdCache().clear();
        AdCache.INSTANCE.getResultAdCache().clear();
        ServerList.servers.clear();
        ServerList.recentServers.clear();
        // A defaults ProfileConfig rather than null, so readers find the Smart Servers entry.
        ServerList.currentServer = new ProfileConfig();
        VpnManager.state = 0;
        VpnManager.vpnState = BaseService.State.Idle;
        VpnManager.status = "";
        AppConfig.remoteConfig = "";
        RapApp.started = false;
        RapApp.reloadNativeAd = true;
        MainActivity.Companion.setStateListener(DefaultStateListener.INSTANCE);
        // Requests from earlier tests are dropped, so asserts see only this test's.
        backend.requests.clear();
        // Made last, after all static state is reset.
        host = new Host();
    }

    @After
    public void endProcess() {
        host.end();
    }
}
