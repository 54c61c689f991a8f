package com.ixrono.freefast.ui;

import c9.k_2;

import data.ProfileConfig;

import o9.i_2;

/**
 * Confirm action of the disconnect dialog; it applies the same choice a tap makes when no
 * connection is active.
 */
public final class SelectCountryAction extends i_2 implements n9.a_2 {

    public final SmartActivity activity;
    public final ProfileConfig country;

    public SelectCountryAction(SmartActivity activity, ProfileConfig country) {
        super(0);
        this.activity = activity;
        this.country = country;
    }

    @Override
    public Object b() {
        SmartActivity.chooseCountry(activity, country);
        return k_2.a;
    }
}
