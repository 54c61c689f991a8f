/*
 * Checks the revenue report a paid event sends to the backend: the ad's value, currency and
 * precision name, with the screen state and unit it came from.
 */
package app.ad;

import static org.junit.Assert.assertEquals;

import app.vpn.AdManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.Host;

import data.AdUnit;

import org.json.JSONObject;
import org.junit.Test;

public class AdRequestControllerTest extends AppTestBase {

    private JSONObject report(String currency) throws Exception {
        // Quoting the currency matches it as a JSON string value; the first body that matches is
        // the one parsed.
        Host.await(() -> backend.requests.stream().anyMatch(request -> request.body.contains("\"" + currency + "\"")));
        return new JSONObject(backend.requests.stream().filter(request -> request.body.contains("\"" + currency + "\""))
                .findFirst().get().body);
    }

    @Test
    public void paidEventIsReportedWithValueCurrencyAndPrecisionName() throws Exception {
        AdManager.ScreenState.CONNECT.adList.add(new AdUnit("connect-a", 1, "admob", "interstitial"));
        AdLoader.INSTANCE.startLoading(AdManager.ScreenState.CONNECT);
        host.until(() -> AdManager.findAdForState(AdManager.ScreenState.CONNECT) != null);
        InterstitialAd ad = (InterstitialAd) AdManager.findAdForState(AdManager.ScreenState.CONNECT).ad;

        // Precision 3 is the SDK's PRECISE type, and the micros value 1500000 must reach the
        // report unchanged.
        ad.getOnPaidEventListener().onPaidEvent(new AdValue(3, "USD", 1500000L));
        JSONObject report = report("USD");
        assertEquals(1500000L, report.getLong("nit"));
        assertEquals("PRECISE", report.getString("warranty"));
        assertEquals("ra_connect", report.getString("frenzy"));
        assertEquals("connect-a", report.getString("store"));
        assertEquals("interstitial", report.getString("clang"));
        assertEquals("none", report.getString("rvRCty#wattle"));

        // A precision outside the SDK's listed types, 7 here, is reported as UNKNOWN; this second
        // report is found by its own currency.
        ad.getOnPaidEventListener().onPaidEvent(new AdValue(7, "EUR", 20L));
        assertEquals("UNKNOWN", report("EUR").getString("warranty"));
    }
}
