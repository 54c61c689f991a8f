package status;

import app.vpn.ServerList;

import com.ixrono.freefast.ConnectResult;
import com.ixrono.freefast.MainActivity;

/**
 * Applies an OpenVPN status on the main thread: while connecting, CONNECTED ends the attempt as a
 * success and NOPROCESS as a failure; while disconnecting, NOPROCESS ends it as stopped.
 */
public final class StatusRunnable implements Runnable {
    public final MainActivity activity;
    public final String state;

    public StatusRunnable(MainActivity activity, String state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        // Read when the runnable runs, not when it was posted, so a state change in between
        // decides.
        ServerList.ConnectState current = activity.getViewModel().state.get();
        if (current == ServerList.ConnectState.START_ING) {
            if ("CONNECTED".equals(state)) {
                activity.handleConnectResult(ConnectResult.SUCCESS);
            } else if ("NOPROCESS".equals(state)) {
                activity.handleConnectResult(ConnectResult.FAILED);
            }
        } else if (current == ServerList.ConnectState.STOP_ING && "NOPROCESS".equals(state)) {
            activity.handleConnectResult(ConnectResult.STOPPED);
        }
    }
}
