/*
 * Stand-in for the shadowsocks core's traffic statistics (the library is not served here); the
 * stand-in moves no traffic, so it reports none.
 */
package com.github.shadowsocks.aidl;

public final class TrafficStats {
}
