package vpn;

/**
 * The name of the server the connection was last started with; "" before any.
 */
public final class ServerLocation {
    /**
     * Static, so it lasts for the process and every reader sees the last start.
     */
    public static String city = "";
}
