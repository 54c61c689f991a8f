package app.ui;

import app.function.ThrowingFunction;
import app.internal.LambdaBase;
import app.model.VpnConnector;

import com.ixrono.freefast.MainActivity;

import kotlin.Unit;

public final class ConnectionModeAction extends LambdaBase implements ThrowingFunction {
    public final MainActivity host;

    public final Integer mode;

    public ConnectionModeAction(MainActivity host, Integer mode) {
        super(0);
        this.host = host;
        this.mode = mode;
    }

    /**
     * Run from the dialog in ConnectResultHandler. The mode is stored as pending rather than
     * applied, then the VPN is toggled. A null mode throws.
     */
    @Override
    public Object invoke() {
        VpnConnector viewModel = this.host.getViewModel();
        Number selectedMode = this.mode;
        viewModel.pendingMode = selectedMode.intValue();
        this.host.toggleVpn();
        return Unit.INSTANCE;
    }
}
