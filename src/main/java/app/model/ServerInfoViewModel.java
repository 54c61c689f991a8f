package app.model;

import androidx.lifecycle.ViewModel;

import com.github.shadowsocks.database.e_2;

import service.ProxyService.ServiceState;

import proxy.ServiceManager;

import app.vpn.Prefs;
import app.vpn.ServerList;
import app.vpn.VpnManager;

public final class ServerInfoViewModel extends ViewModel
{
	public final String serverName;

	public final String serverInfo;

	{
		// Computed once when the model is built. When connected, a missing state, profile or host
		// gives an empty serverInfo; otherwise it shows the stored IP.
		final String serverInfo, serverName;
		if ( VpnManager.isConnected() ) {
			ServiceState state = ServiceManager.instance.getState();
			if(state!=null) {
				e_2 profile = state.profile;
				if(profile!=null) {
					 String host = profile.t;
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
			// While connected, ServerList.currentServer must be set, or this throws.
			serverName = ServerList.currentServer.name;
		} else {
			serverInfo ="IP:"+ Prefs.getIp();

			serverName ="Local" ;
		}
		this.serverInfo = serverInfo;
		this.serverName = serverName;
	}
}
