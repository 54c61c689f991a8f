/*
 * Holds one entry of an AdList: three strings, opi_wa, trq_d and lkmx, and an int, cdslpo. The
 * constructor and every string setter reject null through Kotlin's Intrinsics check, so these
 * methods cannot set any of the three strings to null. cdslpo is stored unchecked and may be zero
 * or negative.
 */
package com.ixrono.freefast.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AdDetail {

    private String opi_wa;

    private int cdslpo;

    private String trq_d;

    private String lkmx;

    /**
     * The argument order is opi_wa, cdslpo, trq_d, lkmx, with the int second. Swapping two of the
     * string arguments still compiles but stores them in the wrong fields.
     */
    public AdDetail(String opi_wa, int cdslpo, String trq_d, String lkmx) {
        Intrinsics.checkNotNullParameter(opi_wa, "opi_wa");
        Intrinsics.checkNotNullParameter(trq_d, "trq_d");
        Intrinsics.checkNotNullParameter(lkmx, "lkmx");
        this.opi_wa = opi_wa;
        this.cdslpo = cdslpo;
        this.trq_d = trq_d;
        this.lkmx = lkmx;
    }

    public final int getCdslpo() {
        return cdslpo;
    }

    public final String getLkmx() {
        return lkmx;
    }

    public final String getOpi_wa() {
        return opi_wa;
    }

    public final String getTrq_d() {
        return trq_d;
    }

    public final void setCdslpo(int cdslpo) {
        this.cdslpo = cdslpo;
    }

    public final void setLkmx(String lkmx) {
        Intrinsics.checkNotNullParameter(lkmx, "<set-?>");
        this.lkmx = lkmx;
    }

    public final void setOpi_wa(String opi_wa) {
        Intrinsics.checkNotNullParameter(opi_wa, "<set-?>");
        this.opi_wa = opi_wa;
    }

    public final void setTrq_d(String trq_d) {
        Intrinsics.checkNotNullParameter(trq_d, "<set-?>");
        this.trq_d = trq_d;
    }

}
