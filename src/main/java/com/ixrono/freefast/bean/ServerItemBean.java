/*
 * Holds a list of CityChildBean entries in ujsn and a list of strings in iun, and is the element
 * type of ServerResp's uhjdj list. Both lists are stored by reference, are not checked, and may be
 * null.
 */
package com.ixrono.freefast.bean;

import java.util.List;

public final class ServerItemBean {

    private List<CityChildBean> ujsn;

    private List<String> iun;

    public ServerItemBean(List<CityChildBean> ujsn, List<String> iun) {
        this.ujsn = ujsn;
        this.iun = iun;
    }

    public final List<String> getIun() {
        return this.iun;
    }

    public final List<CityChildBean> getUjsn() {
        return this.ujsn;
    }

    public final void setIun(List<String> iun) {
        this.iun = iun;
    }

    public final void setUjsn(List<CityChildBean> ujsn) {
        this.ujsn = ujsn;
    }

}
