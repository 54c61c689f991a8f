/*
 * A generic wrapper that holds an int, inc_c, a string, oin_m, and a payload, nbe_i, of type T.
 */
package com.ixrono.freefast.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpData<T> {

    private int inc_c;

    private String oin_m;

    private T nbe_i;

    public HttpData(int inc_c, String oin_m, T nbe_i) {
        this.inc_c = inc_c;
        this.oin_m = oin_m;
        this.nbe_i = nbe_i;
    }

    /**
     * Each mask bit picks a default in place of its argument. Bit 1 sets inc_c to -1, bit 2 sets
     * oin_m to an empty string and bit 4 sets nbe_i to null.
     */
    public HttpData(int inc_c, String oin_m, Object nbe_i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : inc_c, (mask & 2) != 0 ? "" : oin_m, (T) ((mask & 4) != 0 ? null : nbe_i));
    }

    /**
     * Mask 7 sets all three bits, so a new HttpData starts with inc_c -1, an empty oin_m and a
     * null nbe_i.
     */
    public HttpData() {
        this(0, null, null, 7, null);
    }

    public final int getInc_c() {
        return inc_c;
    }

    public final T getNbe_i() {
        return nbe_i;
    }

    public final String getOin_m() {
        return oin_m;
    }

    public final void setInc_c(int inc_c) {
        this.inc_c = inc_c;
    }

    public final void setNbe_i(T nbe_i) {
        this.nbe_i = nbe_i;
    }

    public final void setOin_m(String oin_m) {
        this.oin_m = oin_m;
    }
}
