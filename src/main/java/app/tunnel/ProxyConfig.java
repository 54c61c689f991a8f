/*
 * Immutable proxy settings, copied field by field from a mutable Builder at construction, so later
 * changes to the Builder do not reach an existing config.
 */
package app.tunnel;

import app.tunnel.model.ProxyType;

public final class ProxyConfig {
    public final boolean enabled;
    public final boolean fastOpen;
    public final int mode;
    public final int retryCount;
    public final boolean secure;
    public final int timeout;
    public final ProxyType type;
    public final boolean verbose;

    public ProxyConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.retryCount = builder.retryCount;
        this.verbose = builder.verbose;
        this.mode = builder.mode;
        this.type = builder.type;
        this.secure = builder.secure;
        this.fastOpen = builder.fastOpen;
        this.timeout = builder.timeout;
    }

    /**
     * Defaults: disabled, no retries, mode 1, not secure, no fast open, timeout 0, and a null type
     * unless one is set.
     */
    public static final class Builder {
        public ProxyType type;
        public boolean enabled = false;
        public int retryCount = 0;
        public boolean verbose = false;
        public int mode = 1;
        public boolean secure = false;
        public boolean fastOpen = false;
        public int timeout = 0;

        public Builder() {
        }
    }
}
