/*
 * Deferred action run when the user confirms a mode switch while connected. It records the chosen
 * mode as the view model's pending status, then toggles the connection, and returns Unit as a
 * Function0 must.
 */
package app.ui;

import app.model.VpnConnector;

import com.ixrono.freefast.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionModeAction extends Lambda implements Function0 {
    public final MainActivity host;

    public final Integer mode;

    public ConnectionModeAction(MainActivity host, Integer mode) {
        super(0);
        this.host = host;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        VpnConnector viewModel = this.host.getViewModel();
        Number selectedMode = this.mode;
        viewModel.pendingStatus = selectedMode.intValue();
        this.host.toggleConnection();
        return Unit.INSTANCE;
    }
}
