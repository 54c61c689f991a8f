/*
 * Holds the list i_jk of CityDetailInfo entries. It is stored and returned by reference without a
 * null check, so it may be null.
 */
package com.ixrono.freefast.bean;

import java.util.List;

public final class SmartResp {

    private List<CityDetailInfo> i_jk;

    public SmartResp(List<CityDetailInfo> i_jk) {
        this.i_jk = i_jk;
    }

    public final List<CityDetailInfo> getI_jk() {
        return this.i_jk;
    }

    public final void setI_jk(List<CityDetailInfo> i_jk) {
        this.i_jk = i_jk;
    }

}
