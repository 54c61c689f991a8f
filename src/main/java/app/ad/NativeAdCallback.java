/*
 * Listens to a native ad's events for AdRequestController: a failure goes to onError, each
 * impression raises the stored show count, and a click raises the stored click count once per ad
 * through the BooleanRef created with the load.
 */
package app.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Ref.BooleanRef;

import app.vpn.Prefs;

public final class NativeAdCallback extends AdListener {
    public final AdRequestController controller;
    public final BooleanRef state;

    @Override
    public void onAdImpression() {
        Prefs.setShowCount(Prefs.getShowCount() + 1);
        AdRequestController adRequestController = controller;
        // With keepAlive set, each impression starts loading a replacement; AdLoader passes an
        // AdLoadRetry as onRetry, and that calls startLoading.
        if (adRequestController.state.keepAlive) {
            adRequestController.onRetry.invoke();
        }
    }

    public NativeAdCallback(AdRequestController adRequestController, BooleanRef adsState) {
        controller = adRequestController;
        state = adsState;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        controller.onError.invoke(adError.getMessage());
    }

    @Override
    public void onAdClicked() {
        // Only the first click of this ad is counted.
        if (!state.element) {
            Prefs.setClickCount(Prefs.getClickCount() + 1);
            state.element = true;
        }
    }
}
