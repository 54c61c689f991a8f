/*
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd (the SDK is not served here): loaded and shown
 * as StandInAds says, no ad is drawn.
 */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public class AppOpenAd extends StandInAds.FullScreenAd {
    protected AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Unlike the SDK, this stub ignores the context, request and orientation.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, new AppOpenAd(adUnitId), loadCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
