/*
 * Receives Shadowsocks service callbacks for the host activity. Every state change is first
 * mirrored into VpnManager.vpnState. Then, only while the view model is in START_ING or STOP_ING,
 * the service state is turned into analytics events and a ConnectResult for the host. On service
 * connection, a START or STOP view state is resynced with the service's actual state. The traffic,
 * binder-death and disconnect callbacks do nothing.
 */
package app.ui;

import android.os.Bundle;

import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.ixrono.freefast.ConnectResult;
import com.ixrono.freefast.MainActivity;

import app.vpn.Analytics;
import app.vpn.DeviceIdProvider;
import app.vpn.ServerList;
import app.vpn.VpnHelper;
import app.vpn.VpnManager;

public final class VpnCallbacks implements ShadowsocksConnection.Callback {
    public final MainActivity host;

    @Override
    public void stateChanged(BaseService.State serviceState, String profileName, String msg) {
        // This is stored before the null check so VpnManager sees every state, even when the view
        // model has none.
        VpnManager.vpnState = serviceState;

        ServerList.ConnectState state = this.host.getViewModel().state.get();
        if (state == null) {
            return;
        }
        switch (state) {
            case START_ING: {
                // Only Connected and Stopped end a start attempt; intermediate states are ignored
                // until one of them arrives.
                if (serviceState == BaseService.State.Connected) {
                    Analytics.logEvent$default(Analytics.instance, "ra_ss_succ", null, 2);
                    if (VpnHelper.instance.hasNetwork()) {
                        Analytics.logEvent$default(Analytics.instance, "ra_ss_succ_getnet", null, 2);
                    }
                    // Marks the start of usage, which is read back when the session stops to
                    // report use time.
                    DeviceIdProvider.lastUpdate = System.currentTimeMillis();
                    Bundle mFirebaseAnalyticsbk = new Bundle();
                    // Seconds since the connect click: 2500 ms gives 2.5.
                    mFirebaseAnalyticsbk.putFloat("time", (float) (((System.currentTimeMillis() - this.host.lastClickTime))) / 1000);
                    Analytics.instance.logEvent("rapid_cost_time", mFirebaseAnalyticsbk);
                    this.host.handleConnectResult(ConnectResult.SUCCESS);
                } else if (serviceState == BaseService.State.Stopped) {
                    this.host.handleConnectResult(ConnectResult.FAILED);
                }
                break;
            }
            case STOP_ING: {
                if (serviceState == BaseService.State.Stopped) {
                    Bundle mFirebaseAnalyticsbk2 = new Bundle();
                    // Use time in seconds, measured from the successful connection.
                    mFirebaseAnalyticsbk2.putFloat("time", (System.currentTimeMillis() - DeviceIdProvider.lastUpdate) / 1000.0F);
                    Analytics.instance.logEvent("rapid_use_time", mFirebaseAnalyticsbk2);
                    this.host.handleConnectResult(ConnectResult.STOPPED);
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onServiceConnected(IShadowsocksService service) {
        // The service reports its state as an int, used as the index into the State enum values.
        VpnManager.vpnState = BaseService.State.values()[service.getState()];
        ServerList.ConnectState state = this.host.getViewModel().state.get();
        // START_ING and STOP_ING are left alone so the pending attempt is resolved by
        // stateChanged.
        if (state == ServerList.ConnectState.START || state == ServerList.ConnectState.STOP) {
            this.host.getViewModel().setState(VpnManager.isConnected() ? ServerList.ConnectState.START : ServerList.ConnectState.STOP);
        }
    }

    @Override
    public void trafficUpdated(long profileId, TrafficStats stats) {

    }

    @Override
    public void onBinderDied() {

    }

    @Override
    public void trafficPersisted(long profileId) {

    }

    @Override
    public void onServiceDisconnected() {

    }

    public VpnCallbacks(MainActivity host) {
        this.host = host;
    }
}
