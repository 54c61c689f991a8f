/*
 * Abstract contract a concrete tunnel session implements: it exposes its listener, configuration,
 * identity, status and traffic stats, and a way to disconnect. The nested option and status
 * classes are empty bases for implementations to extend.
 */
package app.tunnel;

import app.tunnel.model.TunnelConfig;
import app.tunnel.model.TunnelListener;
import app.tunnel.model.TunnelStats;

public abstract class TunnelSession {
    public abstract static class SessionOptions {
    }

    public abstract static class SessionStatus {
    }

    public interface SessionListener {
        void onSessionChanged(TunnelSession session);
    }

    public abstract void setListener(TunnelListener listener);

    public abstract TunnelConfig getConfig();

    public abstract Object getTag();

    public abstract String getProfileName();

    public abstract String getLogTag();

    public abstract SessionStatus getStatus();

    public abstract String getStatusText();

    public abstract TunnelStats getStats();

    public abstract void disconnect();
}
