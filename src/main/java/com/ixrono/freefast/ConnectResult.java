package com.ixrono.freefast;

/**
 * How a connect or disconnect ended.
 */
public enum ConnectResult {
    SUCCESS, STOPPED, FAILED
}
