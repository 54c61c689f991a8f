/*
 * Holds a pair of strings, oins and ujw_ee, and is the element type of ServerItemBean's ujsn list.
 * Both the constructor and the setters reject null through Kotlin's Intrinsics check, so neither
 * field can be set to null through these methods.
 */
package com.ixrono.freefast.bean;

import kotlin.jvm.internal.Intrinsics;

public final class CityChildBean {

    private String oins;

    private String ujw_ee;

    public CityChildBean(String oins, String ujw_ee) {
        Intrinsics.checkNotNullParameter(oins, "oins");
        Intrinsics.checkNotNullParameter(ujw_ee, "ujw_ee");
        this.oins = oins;
        this.ujw_ee = ujw_ee;
    }

    public final String getOins() {
        return oins;
    }

    public final String getUjw_ee() {
        return ujw_ee;
    }

    public final void setOins(String oins) {
        Intrinsics.checkNotNullParameter(oins, "<set-?>");
        this.oins = oins;
    }

    public final void setUjw_ee(String ujw_ee) {
        Intrinsics.checkNotNullParameter(ujw_ee, "<set-?>");
        this.ujw_ee = ujw_ee;
    }
}
