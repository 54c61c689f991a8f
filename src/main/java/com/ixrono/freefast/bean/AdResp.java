/*
 * Wraps one AdBean under the field klj_h, which may be null because nothing checks it.
 */
package com.ixrono.freefast.bean;

public final class AdResp {

    private AdBean klj_h;

    public AdResp(AdBean klj_h) {
        this.klj_h = klj_h;
    }

    public final AdBean getKlj_h() {
        return klj_h;
    }

    public final void setKlj_h(AdBean klj_h) {
        this.klj_h = klj_h;
    }

}
