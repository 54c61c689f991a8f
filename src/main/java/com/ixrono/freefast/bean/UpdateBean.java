/*
 * Holds an int, hg_po, a Boolean, uye_c, and three strings, wwpx, ku_ev and rrkl, none of which is
 * null-checked.
 */
package com.ixrono.freefast.bean;

public final class UpdateBean {

    private int hg_po;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing it directly
     * into a boolean throws when it is null.
     */
    private Boolean uye_c;

    private String wwpx;

    private String ku_ev;

    private String rrkl;

    /**
     * The constructor takes uye_c first and hg_po second, which differs from the order the fields
     * are declared in.
     */
    public UpdateBean(Boolean uye_c, int hg_po, String wwpx, String ku_ev, String rrkl) {
        this.uye_c = uye_c;
        this.hg_po = hg_po;
        this.wwpx = wwpx;
        this.ku_ev = ku_ev;
        this.rrkl = rrkl;
    }

    public final int getHg_po() {
        return hg_po;
    }

    public final String getKu_ev() {
        return ku_ev;
    }

    public final String getRrkl() {
        return rrkl;
    }

    public final Boolean getUye_c() {
        return uye_c;
    }

    public final String getWwpx() {
        return wwpx;
    }

    public final void setHg_po(int hg_po) {
        this.hg_po = hg_po;
    }

    public final void setKu_ev(String ku_ev) {
        this.ku_ev = ku_ev;
    }

    public final void setRrkl(String rrkl) {
        this.rrkl = rrkl;
    }

    public final void setUye_c(Boolean uye_c) {
        this.uye_c = uye_c;
    }

    public final void setWwpx(String wwpx) {
        this.wwpx = wwpx;
    }
}
