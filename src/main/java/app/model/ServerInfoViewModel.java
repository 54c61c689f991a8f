/*
 * Builds a display name and info line for the server once, when the view model is created; both
 * fields are final and never refresh after that.
 */
package app.model;

import androidx.lifecycle.ViewModel;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;

import kotlin.Pair;

import app.vpn.Prefs;
import app.vpn.ServerList;
import app.vpn.VpnManager;

public final class ServerInfoViewModel extends ViewModel
{
	public final String serverName;

	public final String serverInfo;

	{
		final String serverInfo, serverName;
		// When connected, the info is the active profile's host, or empty if the pair, its first
		// profile or the host is null. When not connected, the info is the local IP.
		if ( VpnManager.isConnected() ) {
			Pair<Profile, Profile> state = Core.INSTANCE.getCurrentProfile();
			if(state!=null) {
				Profile profile = state.getFirst();
				if(profile!=null) {
					 String host = profile.getHost();
					if(host==null){
						host="";
					}
					serverInfo =host ;

				}else{
					serverInfo ="" ;

				}
			}else {
				serverInfo ="" ;

			}
			serverName = ServerList.currentServer.name;
		} else {
			serverInfo ="IP:"+ Prefs.getIp();

			serverName ="Local" ;
		}
		this.serverInfo = serverInfo;
		this.serverName = serverName;
	}
}
