/*
 * Chooses a connected or disconnected icon, title and subtitle once, from the VPN state at
 * construction; later state changes are not reflected.
 */
package app.model;

import androidx.lifecycle.ViewModel;

import com.ixrono.freefast.R;

import app.vpn.VpnManager;

public final class StatusViewModel extends ViewModel {

	public final int iconRes;

	public String title;

	public String subtitle;

	public StatusViewModel() {
		super();
		iconRes = VpnManager.isConnected() ? R.drawable.r_m_con : R.drawable.r_m_dis;
		title = VpnManager.isConnected() ? "Connection Succeed" : "Disconnected";
		subtitle = VpnManager.isConnected() ? "Rapid VPN is protecting your privacy now" : "Rapid VPN is disconnected";
	  }
}
