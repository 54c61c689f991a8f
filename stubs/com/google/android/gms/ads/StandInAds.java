/*
 * Part of the stand-in for the Google Mobile Ads SDK (the SDK is not served here); it has no
 * counterpart in the SDK. Every load answers on the main looper: an empty ad unit id fails with a
 * LoadAdError, any other id gives an ad that carries it. Showing a full-screen ad reports it shown,
 * reports one paid event of 0 micros in USD, precision 0 (unknown), to its OnPaidEventListener,
 * then reports it dismissed; showing it again fails, as an ad is shown once.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private StandInAds() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: empty",
                    "com.google.android.gms.ads");
        }
        return null;
    }

    public static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        LoadAdError error = loadError(adUnitId);
        post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    static void show(FullScreenContentCallback callback, OnPaidEventListener paidListener) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (paidListener != null) {
                // The SDK reports what the ad earned; this stub always reports zero.
                paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** What AppOpenAd and InterstitialAd share: the unit id they carry, their listeners, show. */
    public abstract static class FullScreenAd {
        private final String adUnitId;
        private FullScreenContentCallback fullScreenContentCallback;
        private OnPaidEventListener onPaidEventListener;
        private boolean shown;

        protected FullScreenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public FullScreenContentCallback getFullScreenContentCallback() {
            return fullScreenContentCallback;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            fullScreenContentCallback = callback;
        }

        public OnPaidEventListener getOnPaidEventListener() {
            return onPaidEventListener;
        }

        public void setOnPaidEventListener(OnPaidEventListener listener) {
            onPaidEventListener = listener;
        }

        /**
         * The activity is ignored and nothing is drawn, whereas the SDK opens its AdActivity over
         * it.
         */
        public void show(Activity activity) {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                post(() -> {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad was already shown",
                                "com.google.android.gms.ads"));
                    }
                });
                return;
            }
            shown = true;
            StandInAds.show(callback, onPaidEventListener);
        }
    }
}
