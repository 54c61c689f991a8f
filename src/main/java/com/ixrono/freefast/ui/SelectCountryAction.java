/*
 * Zero-argument function that holds a SmartActivity and a chosen ProfileConfig; SmartActivity
 * passes it to the disconnect dialog, and invoking it runs chooseCountry with both and returns
 * Unit.
 */
package com.ixrono.freefast.ui;

import model.ProfileConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCountryAction extends Lambda implements Function0 {

    public final SmartActivity activity;
    public final ProfileConfig country;

    public SelectCountryAction(SmartActivity activity, ProfileConfig country) {
        super(0);
        this.activity = activity;
        this.country = country;
    }

    @Override
    public Object invoke() {
        SmartActivity.chooseCountry(activity, country);
        return Unit.INSTANCE;
    }
}
