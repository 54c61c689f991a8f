package app.ui;

import android.os.Bundle;

import com.ixrono.freefast.MainActivity;

import app.vpn.Analytics;
import app.vpn.DeviceIdProvider;
import app.vpn.ServerList;
import app.vpn.VpnHelper;
import app.vpn.VpnManager;

public final class VpnCallbacks implements z2.c_2.a_2 {
    public final MainActivity host;

    @Override
    public void c(com.github.shadowsocks.bg.a_2 serviceState, String profileName, String msg) {
        // The raw service state is recorded even when the view has no state.
        VpnManager.vpnState = serviceState;

        ServerList.ConnectState state = this.host.getViewModel().state.s;
        if (state == null) {
            return;
        }
        switch (state) {
            // Only Connected and Stopped end an attempt. Other service states are ignored here.
            case START_ING: {
                if (serviceState == com.github.shadowsocks.bg.a_2.Connected) {
                    Analytics.logEvent$default(Analytics.instance, "ra_ss_succ", null, 2);
                    if (VpnHelper.instance.hasNetwork()) {
                        Analytics.logEvent$default(Analytics.instance, "ra_ss_succ_getnet", null, 2);
                    }
                    // The start time of the session, used for rapid_use_time when it stops.
                    DeviceIdProvider.lastUpdate = System.currentTimeMillis();
                    Bundle mFirebaseAnalyticsbk = new Bundle();
                    // The cast happens before the division, so the result is fractional seconds:
                    // 2500 ms gives 2.5.
                    mFirebaseAnalyticsbk.putFloat("time", (float) (((System.currentTimeMillis() - this.host.lastClickTime))) / 1000);
                    Analytics.instance.logEvent("rapid_cost_time", mFirebaseAnalyticsbk);
                    // 1 after connecting, 3 after a failed start, 2 after a stop.
                    MainActivity.handleConnectResult(this.host, 1);
                } else if (serviceState == com.github.shadowsocks.bg.a_2.Stopped) {
                    MainActivity.handleConnectResult(this.host, 3);
                }
                break;
            }
            case STOP_ING: {
                if (serviceState == com.github.shadowsocks.bg.a_2.Stopped) {
                    Bundle mFirebaseAnalyticsbk2 = new Bundle();
                    mFirebaseAnalyticsbk2.putFloat("time", (System.currentTimeMillis() - DeviceIdProvider.lastUpdate) / 1000.0F);
                    Analytics.instance.logEvent("rapid_use_time", mFirebaseAnalyticsbk2);
                    MainActivity.handleConnectResult(this.host, 2);
                }
                break;
            }
            default:
        }
    }

    @Override
    public void d(z2.a_2 service) {
        // getState() must be a valid index into the enum, or this throws.
        VpnManager.vpnState = com.github.shadowsocks.bg.a_2.values()[service.getState()];
        ServerList.ConnectState state = this.host.getViewModel().state.s;
        // Only settled states are resynced, so an attempt in progress is not overwritten.
        if (state == ServerList.ConnectState.START || state == ServerList.ConnectState.STOP) {
            this.host.getViewModel().setState(VpnManager.isConnected() ? ServerList.ConnectState.START : ServerList.ConnectState.STOP);
        }
    }

    /**
     * These callbacks do nothing.
     */
    @Override
    public void Z(long j, z2.d_2 stats) {

    }

    @Override
    public void b() {

    }

    @Override
    public void S(long j) {

    }

    @Override
    public void a() {

    }

    public VpnCallbacks(MainActivity host) {
        this.host = host;
    }
}
