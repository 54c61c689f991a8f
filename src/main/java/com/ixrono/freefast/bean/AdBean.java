/*
 * Holds four AdList values, ra_loading, ra_connect, ra_main and ra_result. Each is set through the
 * constructor and can be read or replaced through its own getter and setter pair. Neither the
 * constructor nor the setters check for null, so any of the four may be null. A caller must check
 * before reading the AdDetail list inside it.
 */
package com.ixrono.freefast.bean;

public final class AdBean {

    private AdList ra_loading;

    private AdList ra_connect;

    private AdList ra_main;

    private AdList ra_result;

    public AdBean(AdList ra_loading, AdList ra_connect, AdList ra_main, AdList ra_result) {
        this.ra_loading = ra_loading;
        this.ra_connect = ra_connect;
        this.ra_main = ra_main;
        this.ra_result = ra_result;
    }

    public final AdList getRa_connect() {
        return ra_connect;
    }

    public final AdList getRa_loading() {
        return ra_loading;
    }

    public final AdList getRa_main() {
        return ra_main;
    }

    public final AdList getRa_result() {
        return ra_result;
    }

    public final void setRa_connect(AdList ra_connect) {
        this.ra_connect = ra_connect;
    }

    public final void setRa_loading(AdList ra_loading) {
        this.ra_loading = ra_loading;
    }

    public final void setRa_main(AdList ra_main) {
        this.ra_main = ra_main;
    }

    public final void setRa_result(AdList ra_result) {
        this.ra_result = ra_result;
    }
}
