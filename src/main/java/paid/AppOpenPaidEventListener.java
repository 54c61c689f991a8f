package paid;

import app.ad.AdRequestController;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Reports what an app open ad earned, with the unit it was loaded from.
 */
public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AdRequestController controller;
    public final AppOpenAd ad;

    public AppOpenPaidEventListener(AdRequestController controller, AppOpenAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // The unit id is read from the ad object, so the report names the unit that served it.
        controller.sendReport(value, ad.getAdUnitId());
    }
}
