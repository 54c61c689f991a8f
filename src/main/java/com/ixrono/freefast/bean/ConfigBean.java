/*
 * Holds one string, ome, with no null check, so it may be null.
 */
package com.ixrono.freefast.bean;

public final class ConfigBean {

    private String ome;

    public ConfigBean(String ome) {
        this.ome = ome;
    }

    public final String getOme() {
        return ome;
    }

    public final void setOme(String ome) {
        this.ome = ome;
    }

}
