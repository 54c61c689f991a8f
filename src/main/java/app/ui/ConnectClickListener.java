/*
 * Click handler for the host activity's connect control. Whatever kind it was built with, a click
 * logs rapid_home_vpn_click and then asks the host to toggle the connection, so both branches
 * behave the same.
 */
package app.ui;

import android.view.View;

import app.vpn.Analytics;

import com.ixrono.freefast.MainActivity;

public final class ConnectClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public final MainActivity host;

    public ConnectClickListener(MainActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Analytics.logEvent$default(Analytics.instance, "rapid_home_vpn_click", null, 2);
                this.host.toggleConnection();
                return;
            default:
                Analytics.logEvent$default(Analytics.instance, "rapid_home_vpn_click", null, 2);
                this.host.toggleConnection();
        }
    }
}
