/*
 * Holds either an HTTP status code with its body (kind 0) or an IPv4 address with a prefix length
 * (kind 1). Only kind 1 gets a CIDR text form, and only kind 1 values are meaningful to the
 * netmask helpers.
 */
package app.net2;

import java.util.Locale;

public class Ipv4Address {
    public int number;
    public String address;
    public final int kind;

    public Ipv4Address(int responseCode, String responseStr) {
        this.kind = 0;

        this.number = responseCode;
        this.address = responseStr;
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 1:
                return String.format(Locale.ENGLISH, "%s/%d", this.address, this.number);
            default:
                return super.toString();
        }
    }

    public Ipv4Address(String address, int prefixLength) {
        this.kind = 1;
        this.number = prefixLength;
        this.address = address;
    }

    public Ipv4Address(String address, String mask) {
        this.kind = 1;
        this.address = address;
        long m = parseAddress(mask);
        // Setting bit 32 guarantees the trailing-zero loop stops, even for mask 0.0.0.0.
        m += 4294967296L;
        // Count the trailing zero bits; a contiguous mask gives 32 minus that count
        int prefixLength = 0;
        for (; (m & 1L) == 0L; m = m >> 1) {
            prefixLength++;
        }
        this.number = m == (8589934591L >> prefixLength) ? 32 - prefixLength : 32;
    }

    public static long parseAddress(String ipAddress) {
        String[] octets = ipAddress.split("\\.");
        return ((Long.parseLong(octets[0]) << 24) + 0L + (Integer.parseInt(octets[1]) << 16) + (
                Integer.parseInt(octets[2]) << 8)
                + Integer.parseInt(octets[3]));
    }

    public boolean applyNetmask() {
        long ip = parseAddress(this.address);
        long bitmask = (4294967295L << (32 - this.number)) & ip;
        if (bitmask == ip) {
            return false;
        }
        this.address =
                String.format(Locale.US, "%d.%d.%d.%d", (0xFF000000 & bitmask) >> 24,
                        (0xFF0000 & bitmask) >> 16,
                        (0xFF00 & bitmask) >> 8, bitmask & 255);
        return true;
    }
}
