package com.ixrono.freefast.config;

/**
 * The backend's last config answer; "" until one arrived.
 */
public final class AppConfig {
    /**
     * Static, so it lasts for the process and every screen reads the same answer.
     */
    public static String remoteConfig = "";
}
