package model;

import com.ixrono.freefast.bean.ServerItem;

/**
 * One VPN server, as the backend lists it, and the profile a connection is made from. Fields the
 * server list does not carry keep their defaults.
 */
public final class ProfileConfig {
    public final String id;
    /** The country name, which is also the server's title. */
    public final String name;
    public final String city;
    public final String host;
    public final String password;
    public final int port;
    public final String method;
    /** The transport OpenVPN connects with. */
    public final String protocol;
    /** The latency the backend measured, in ms, when it gave one. */
    public final Integer ping;
    /** True for the servers of the backend's smart list. */
    public final boolean smart;

    public ProfileConfig(String id, String name, String city, String host, String password, int port,
                         String method, String protocol, Integer ping, boolean smart) {
        this.id = id;
        this.name = name;
        this.city = city;
        this.host = host;
        this.password = password;
        this.port = port;
        this.method = method;
        this.protocol = protocol;
        this.ping = ping;
        this.smart = smart;
    }

    /**
     * Defaults constructor: bit n of mask (bit 0 for the first argument) puts that argument on its
     * default, so 1023 gives the "Smart Servers" entry, which has no host.
     */
    public ProfileConfig(String id, String name, String city, String host, String password, int port,
                         String method, String protocol, Integer ping, boolean smart, int mask) {
        // Each set bit replaces its argument. Mask 32 keeps everything but port, which becomes
        // 8388; bit 512 forces smart to false.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "Smart Servers" : name,
                (mask & 4) != 0 ? "" : city,
                (mask & 8) != 0 ? "" : host,
                (mask & 16) != 0 ? "" : password,
                (mask & 32) != 0 ? 8388 : port,
                (mask & 64) != 0 ? "chacha20-ietf-poly1305" : method,
                (mask & 128) != 0 ? "udp" : protocol,
                (mask & 256) != 0 ? null : ping,
                (mask & 512) == 0 && smart);
    }

    public ProfileConfig() {
        // Mask 1023 overrides all ten arguments, so the nulls and 0 passed here are never stored.
        this(null, null, null, null, null, 0, null, null, null, false, 1023);
    }

    public String getTitle() {
        return name;
    }

    /** The country's flag, as the server list rows map it. */
    public int getIconRes() {
        // Builds a ServerItem on every call just to read its image.
        return new ServerItem(name, city, id, false).getImg();
    }

    /** The name a connection profile is stored under: the country, then the city if there is one. */
    public String displayName() {
        // city must not be null; the defaults give "", so the Smart Servers entry yields only its
        // name. Japan with Tokyo gives "Japan - Tokyo".
        return city.isEmpty() ? name : name + " - " + city;
    }
}
