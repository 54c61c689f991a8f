/*
 * Stand-in for the shadowsocks core's proxy-only service (the library is not served here). The
 * stand-ins open neither a tunnel nor a proxy, so it behaves as the stand-in VpnService does.
 */
package com.github.shadowsocks.bg;

public class ProxyService extends VpnService {
}
