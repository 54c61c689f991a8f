/*
 * Handles two host callbacks: an activity result that starts a connection when it is true, and an
 * observer of the chosen connection mode. A mode change while connected is deferred to a
 * confirmation dialog whose action is ConnectionModeAction; otherwise it is applied at once.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import com.ixrono.freefast.MainActivity;

import app.model.VpnConnector;
import app.vpn.Analytics;
import app.vpn.ServerList;
import app.vpn.VpnHelper;
import app.vpn.VpnManager;

public final class ConnectResultHandler implements ActivityResultCallback, Observer {
    public final MainActivity host;

    public ConnectResultHandler(MainActivity host, int kind) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        if (granted) {
            // VpnCallbacks later subtracts this click time to report how long the connection took.
            this.host.lastClickTime = System.currentTimeMillis();
            this.host.getViewModel().setState(ServerList.ConnectState.START_ING);
            Analytics analytics;
            String eventName;
            // Mode 1 logs the udp connect event; any other mode logs the ss one.
            if (VpnManager.getConnectMode() == 1) {
                analytics = Analytics.instance;
                eventName = "ra_udp_connect";
            } else {
                analytics = Analytics.instance;
                eventName = "ra_ss_connect";
            }
            Analytics.logEvent$default(analytics, eventName, null, 2);
            this.host.connect(true);
        }
    }

    @Override
    public final void onChanged(Object value) {
        Integer mode = (Integer) value;
        if (VpnManager.isConnected()) {
            VpnHelper.showDialog$default(VpnHelper.instance, this.host,
                    "switching the connection mode will disconnect the current connection", null, null,
                    new ConnectionModeAction(this.host, mode), null, 44);
        } else {
            VpnConnector viewModel = this.host.getViewModel();
            int intValue = mode;
            // The mode is written to both the view model's statusCode and VpnManager.state,
            // keeping the two in step while no connection is active.
            ObservableInt modeField = viewModel.statusCode;
            if (intValue != modeField.get()) {
                modeField.set(intValue);
            }
            VpnManager.state = intValue;
        }
    }
}
