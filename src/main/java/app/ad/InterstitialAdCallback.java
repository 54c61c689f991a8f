/*
 * Interstitial counterpart of the app-open load callback. A loaded ad first gets a paid-event
 * listener bound to the controller and the ad, then is wrapped in an AdResult with the
 * controller's unit and state and passed to onLoaded. A failed load hands its message to onError,
 * which in AdLoader's chain tries the next unit.
 */
package app.ad;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import data.AdResult;

import revenue.InterstitialPaidEventListener;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final AdRequestController controller;

    public InterstitialAdCallback(AdRequestController adRequestController) {
        controller = adRequestController;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        controller.onError.invoke(loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd o1) {
        InterstitialAd p = (InterstitialAd) o1;
        AdRequestController adRequestController = controller;
        p.setOnPaidEventListener(new InterstitialPaidEventListener(adRequestController, p));
        controller.onLoaded.invoke(new AdResult(controller.request, p, controller.state, 0L, 8));
    }
}
