package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import backend.BackendServer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.ixrono.freefast.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;

public class ReferrerStateListenerTest extends AppTestBase {

    @Test
    public void referrerIsPostedAsThePoolReportUntilTheBackendTookIt() throws Exception {
        StoreClient client = new StoreClient("utm_source=store");
        new ReferrerStateListener(client).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        host.until(() -> Prefs.prefs.getBoolean("isPool", false));
        BackendServer.Request report = backend.requests.stream().filter(request -> request.body.contains("\"pool\""))
                .findFirst().get();
        JSONObject pool = new JSONObject(report.body).getJSONObject("pool");
        assertEquals("utm_source=store", pool.getString("boogie"));
        assertEquals(1700000000L, pool.getLong("judith"));
        assertTrue(client.ended);

        backend.requests.clear();
        new ReferrerStateListener(new StoreClient("utm_source=again")).onInstallReferrerSetupFinished(0);
        host.run(300);
        assertFalse(backend.requests.stream().anyMatch(request -> request.body.contains("\"pool\"")));
    }

    /** The Play Store's side of the referrer connection, which a device has and this host has not. */
    private static final class StoreClient extends InstallReferrerClient {
        private final String referrer;
        boolean ended;

        StoreClient(String referrer) {
            this.referrer = referrer;
        }

        @Override
        public boolean isReady() {
            return !ended;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        }

        @Override
        public void endConnection() {
            ended = true;
        }

        @Override
        public ReferrerDetails getInstallReferrer() {
            Bundle bundle = new Bundle();
            bundle.putString("install_referrer", referrer);
            bundle.putLong("referrer_click_timestamp_seconds", 1700000000L);
            return new ReferrerDetails(bundle);
        }
    }
}
