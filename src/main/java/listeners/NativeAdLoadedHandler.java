package listeners;

import app.ad.AdRequestController;

import com.google.android.gms.ads.nativead.NativeAd;

import data.AdResult;

/**
 * Hands a loaded native ad on with the request and the screen state.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final AdRequestController controller;

    public NativeAdLoadedHandler(AdRequestController controller) {
        this.controller = controller;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Mask 8 stamps loadTime with the current time; the 0L passed is never stored.
        controller.onLoaded.invoke(new AdResult(controller.request, nativeAd, controller.state, 0L, 8));
    }
}
