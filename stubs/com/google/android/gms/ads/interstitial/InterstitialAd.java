/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK is not served here): loaded and
 * shown as StandInAds says, no ad is drawn.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public class InterstitialAd extends StandInAds.FullScreenAd {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Context and request are ignored, unlike in the SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, new InterstitialAd(adUnitId), loadCallback);
    }
}
