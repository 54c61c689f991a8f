/*
 * Receives the result of an app-open ad load started by AdRequestController. On success it
 * attaches a paid-event listener that holds the controller and the ad, then wraps the ad with the
 * controller's unit and state in an AdResult for onLoaded. On failure it passes the error message
 * to onError.
 */
package app.ad;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import data.AdResult;

import paid.AppOpenPaidEventListener;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdRequestController controller;

    @Override
    public void onAdLoaded(AppOpenAd o1) {
        AppOpenAd p = (AppOpenAd) o1;
        AdRequestController adRequestController = controller;
        p.setOnPaidEventListener(new AppOpenPaidEventListener(adRequestController, p));
        controller.onLoaded.invoke(new AdResult(controller.request, p, controller.state, 0L, 8));
    }

    public AppOpenAdCallback(AdRequestController adRequestController) {
        controller = adRequestController;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        controller.onError.invoke(loadAdError.getMessage());
    }
}
