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
