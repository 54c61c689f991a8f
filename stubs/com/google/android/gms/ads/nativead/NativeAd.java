/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served here): its headline is
 * its ad unit id and its other assets are empty. Placed in a NativeAdView it reports one
 * impression, and a click on one of the view's asset views, to the load's AdListener.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    protected NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    void recordImpression() {
        if (!impressionRecorded && !destroyed && adListener != null) {
            impressionRecorded = true;
            adListener.onAdImpression();
        }
    }

    void recordClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
