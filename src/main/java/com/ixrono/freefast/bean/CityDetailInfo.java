/*
 * Holds four strings, uyyw, ubnd, ujsn and iuw_dc, plus an int, ping, and is the element type of
 * SmartResp's i_jk list. Each string passes Kotlin's Intrinsics null check in both the constructor
 * and its setter, and the check throws naming the parameter. ping is stored without any check.
 */
package com.ixrono.freefast.bean;

import kotlin.jvm.internal.Intrinsics;

public final class CityDetailInfo {

    private String uyyw;

    private String ubnd;

    private String ujsn;

    private String iuw_dc;

    private int ping;

    /**
     * The four strings come first, in the order uyyw, ubnd, ujsn, iuw_dc, and ping comes last.
     * Because all four are Strings, a swapped pair compiles silently and lands in the wrong
     * fields.
     */
    public CityDetailInfo(String uyyw, String ubnd, String ujsn, String iuw_dc, int ping) {
        Intrinsics.checkNotNullParameter(uyyw, "uyyw");
        Intrinsics.checkNotNullParameter(ubnd, "ubnd");
        Intrinsics.checkNotNullParameter(ujsn, "ujsn");
        Intrinsics.checkNotNullParameter(iuw_dc, "iuw_dc");
        this.uyyw = uyyw;
        this.ubnd = ubnd;
        this.ujsn = ujsn;
        this.iuw_dc = iuw_dc;
        this.ping = ping;
    }

    public final String getIuw_dc() {
        return iuw_dc;
    }

    public final int getPing() {
        return ping;
    }

    public final String getUbnd() {
        return ubnd;
    }

    public final String getUjsn() {
        return ujsn;
    }

    public final String getUyyw() {
        return uyyw;
    }

    public final void setIuw_dc(String iuw_dc) {
        Intrinsics.checkNotNullParameter(iuw_dc, "<set-?>");
        this.iuw_dc = iuw_dc;
    }

    /**
     * Any int is accepted here, including zero and negative values.
     */
    public final void setPing(int ping) {
        this.ping = ping;
    }

    public final void setUbnd(String ubnd) {
        Intrinsics.checkNotNullParameter(ubnd, "<set-?>");
        this.ubnd = ubnd;
    }

    public final void setUjsn(String ujsn) {
        Intrinsics.checkNotNullParameter(ujsn, "<set-?>");
        this.ujsn = ujsn;
    }

    public final void setUyyw(String uyyw) {
        Intrinsics.checkNotNullParameter(uyyw, "<set-?>");
        this.uyyw = uyyw;
    }

}
