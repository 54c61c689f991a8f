/*
 * Wraps a list of AdDetail entries in the field wec. The list may be null, and it is stored and
 * returned by reference without copying.
 */
package com.ixrono.freefast.bean;

import java.util.List;

public final class AdList {

    private List<AdDetail> wec;

    public AdList(List<AdDetail> wec) {
        this.wec = wec;
    }

    public final List<AdDetail> getWec() {
        return wec;
    }

    public final void setWec(List<AdDetail> wec) {
        this.wec = wec;
    }

}
