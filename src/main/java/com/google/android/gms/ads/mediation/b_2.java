/*
 * Generic interface whose one method, h, takes an AdResult; neither type parameter appears in it.
 */
package com.google.android.gms.ads.mediation;

import adsdk.AdResult;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    void h(AdResult result);
}
