/*
 * Pairs a loaded ad object with an integer weight and a type string. The ad is held as a plain
 * Object, so a reader must cast it back to its concrete class.
 */
package com.ixrono.freefast.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AdCacheInstance {

    /**
     * ad实例
     */
    private Object ad;

    /**
     * 权重
     */
    private int weight;

    /**
     * advertisement type
     */
    private String type;


    /**
     * Both ad and type are rejected when null by Kotlin's Intrinsics check, which throws naming
     * the parameter. Weight has no range check, so zero or negative values are stored as given.
     */
    public AdCacheInstance(Object ad, int weight, String type) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(type, "type");
        this.ad = ad;
        this.weight = weight;
        this.type = type;
    }

    public final Object getAd() {
        return ad;
    }

    public final String getType() {
        return type;
    }

    public final int getWeight() {
        return weight;
    }

    /**
     * Follows the same null rule as the constructor; the check names the argument "<set-?>" in its
     * message.
     */
    public final void setAd(Object ad) {
        Intrinsics.checkNotNullParameter(ad, "<set-?>");
        this.ad = ad;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }
}
