/*
 * Click handler for one country row that holds the adapter and that row's ProfileConfig.
 */
package app.ui3;

import android.view.View;

import com.ixrono.freefast.ui.SmartActivity;

import app.vpn.VpnManager;

import model.ProfileConfig;

public final class SmartDataClickListener implements View.OnClickListener {
    public final boolean $canSwitch;
    public final SmartActivity.CountryAdapter this$0;
    public final ProfileConfig this$1;

    @Override
    public final void onClick(View v) {
        boolean canSwitch = this.$canSwitch;
        SmartActivity.CountryAdapter adapter = this.this$0;
        ProfileConfig data = this.this$1;
        // The adapter's onCountryClick runs when VpnManager reports no connection or switching is
        // not allowed. A connected VPN with $canSwitch true ignores the click.
        if (!VpnManager.isConnected() || !canSwitch) {
            adapter.onCountryClick.invoke(data);
        }
    }

    public SmartDataClickListener(boolean $canSwitch, SmartActivity.CountryAdapter this$0, ProfileConfig this$1) {
        this.$canSwitch = $canSwitch;
        this.this$0 = this$0;
        this.this$1 = this$1;
    }
}
