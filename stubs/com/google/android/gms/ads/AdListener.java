/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here): the events of
 * a native ad load and of the ad once it is placed in a NativeAdView.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
