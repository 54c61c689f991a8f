package app.vpn;

import android.content.Context;

import com.github.shadowsocks.bg.BaseService;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import model.ProfileConfig;

/**
 * The connection mode and the state of the VPN it runs through: mode 1 is OpenVPN, any other
 * shadowsocks.
 */
public final class VpnManager {
    public static final VpnManager instance = new VpnManager();
    public static int state;
    /** The shadowsocks service's last state. */
    public static BaseService.State vpnState = BaseService.State.Idle;
    /** The OpenVPN service's last status, such as "CONNECTED" or "NOPROCESS". */
    public static String status = "";

    public static int getConnectMode() {
        return state;
    }

    public static boolean isConnected() {
        // In OpenVPN mode only the status text counts; otherwise only the shadowsocks state does.
        if (state == 1) {
            return "CONNECTED".equals(status);
        }
        return vpnState == BaseService.State.Connected;
    }

    /** Starts OpenVPN with an inline config for the profile's server. */
    public static void start(Context context, IOpenVPNAPIService service, ProfileConfig profile) {
        // With protocol udp, host h and port 1194 the config holds "proto udp" and "remote h
        // 1194".
        service.startVPN("client\ndev tun\nproto " + profile.protocol + "\nremote " + profile.host + " "
                + profile.port + "\nnobind\npersist-key\npersist-tun\n");
    }
}
