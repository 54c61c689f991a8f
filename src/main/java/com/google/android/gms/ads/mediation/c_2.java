/*
 * Subclass of a_2 whose constructor passes the context, value, bundles, enabled flag, location,
 * both int flags, label and extraValue to the superclass constructor in the same order.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adsdk.AdSpec;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this JSR-305 annotation, every parameter in the type counts as nonnull unless marked
 * otherwise.
 */
@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public c_2(Context context, String value, Bundle parameters, Bundle extras, boolean enabled, Location location,
            int primaryFlag, int secondaryFlag, String label, AdSpec spec, String extraValue) {
        super(context, value, parameters, extras, enabled, location, primaryFlag, secondaryFlag, label, extraValue);
    }
}
