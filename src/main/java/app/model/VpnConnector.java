/*
 * Holds the connect screen's observable state: the shown server, the connection state, a numeric
 * status code and message ids. setState commits a status held in pendingStatus, setServer keeps
 * the field and ServerList.currentServer in step, and findServer runs server selection in the view
 * model's coroutine scope, which is cancelled when the view model is cleared.
 */
package app.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import model.ProfileConfig;

import app.vpn.Analytics;
import app.vpn.ServerList;
import app.vpn.ServerList.ConnectState;
import app.vpn.VpnManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VpnConnector extends ViewModel{

		public final ObservableField<ProfileConfig> server = new ObservableField<>(ServerList.currentServer);

		public ProfileConfig selectedServer;

		public final ObservableField<ConnectState> state = new ObservableField<>(ConnectState.STOP);

		public final ObservableInt statusCode = new ObservableInt(VpnManager.state);

		public final MutableLiveData<Integer> messageRes = new MutableLiveData<>();

	public IOpenVPNAPIService service;


	/**
	 * -1 means nothing is waiting; only setState's default branch applies and clears a held value.
	 */
	public int pendingStatus = -1;

	public VpnConnector() {
		}

		public final void showMessage(int message) {
			// A message is posted only when its id differs from the current status code, so an id
			// equal to the shown status is dropped.
			int status = statusCode.get();
			if (status != message) {
				messageRes.setValue(message);
			}
		}

		public final void setState(ConnectState s) {
			if ( state.get() != s ) {
				state.set( s );
			}




			// The switch is on the ordinal, so reordering ConnectState changes which branch runs.
			// Ordinal 1 does nothing, ordinal 3 logs two analytics events, and any other ordinal
			// commits a pending status.
			switch ( s.ordinal() ) {
				case 1:
					break;
				case 3:
					Analytics analytics = Analytics.instance;
					analytics.logEvent("rapid_vpn_getPermission", null  );
					analytics.logEvent("rapid_vpn_start", null );
					break;
				default:
					if (pendingStatus != -1) {
						int status =pendingStatus;
						int statusCodeGet =statusCode.get();
						if (status != statusCodeGet) {
							statusCode.set(status);
							}
						// VpnManager.state is set even when statusCode already held this value.
						VpnManager.state = status;
						pendingStatus = -1;
						}
					break;
				}


		}

		public final void setServer(ProfileConfig server) {
			// Choosing a server directly clears any earlier selectedServer.
			selectedServer = null;
			ProfileConfig profileConfig = this.server.get();
			if (server != profileConfig) {
				this.server.set(server);
			}
			ServerList.currentServer = server;
		}

		/**
		 * Hands the callback the server to connect with, as goNewCoroutine picks it; with needData
		 * false it gets a server without a host.
		 */
		public final void findServer(boolean needData, Function1<? super ProfileConfig, Unit> callback) {
			Ref.ObjectRef<ProfileConfig> config = new Ref.ObjectRef<>();
			config.element = new ProfileConfig();
			BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					(scope, continuation) -> GoNewCoroutineKt.goNewCoroutine(callback, config, needData, continuation));
		}

}
