/*
 * Stand-in for the shadowsocks core's Profile (the library is not served here): a server the
 * service connects to, stored by PrivateDatabase. Id 0 marks a profile not stored yet.
 */
package com.github.shadowsocks.database;

import java.util.List;

public class Profile {
    private long id;
    private String name = "";
    private String host = "";
    private int remotePort;
    private String password = "";
    private String method = "";
    private long userOrder;

    public Profile() {
    }

    /**
     * The constructor ConnectJob calls: bit n of defaults (bit 0 for the first argument) puts that
     * argument on its default. Past the method come options for routing and traffic, which the
     * stand-in, opening no tunnel, does not keep.
     */
    public Profile(long id, String name, String host, int remotePort, String password, String method,
                   String option6, String option7, boolean option8, boolean option9, boolean option10,
                   boolean option11, boolean option12, String option13, String option14, String option15,
                   String option16, long option17, long option18, long option19, boolean option20, int defaults) {
        if ((defaults & 1) == 0) {
            this.id = id;
        }
        if ((defaults & 2) == 0) {
            this.name = name;
        }
        if ((defaults & 4) == 0) {
            this.host = host;
        }
        if ((defaults & 8) == 0) {
            this.remotePort = remotePort;
        }
        if ((defaults & 16) == 0) {
            this.password = password;
        }
        if ((defaults & 32) == 0) {
            this.method = method;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(long userOrder) {
        this.userOrder = userOrder;
    }

    /** The profile store. */
    public interface Dao {
        Profile get(long id);

        List<Profile> list();

        /** The order after the highest stored one, or null when nothing is stored. */
        Long nextOrder();

        long create(Profile value);

        int update(Profile value);
    }
}
