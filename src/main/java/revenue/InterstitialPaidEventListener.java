/*
 * Passes each paid event of an interstitial ad to the controller that loaded it, together with the
 * ad's unit id, so the report names the unit that earned the value.
 */
package revenue;

import app.ad.AdRequestController;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Reports what an interstitial ad earned, with the unit it was loaded from.
 */
public final class InterstitialPaidEventListener implements OnPaidEventListener {
    public final AdRequestController controller;
    public final InterstitialAd ad;

    public InterstitialPaidEventListener(AdRequestController controller, InterstitialAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        controller.sendReport(value, ad.getAdUnitId());
    }
}
