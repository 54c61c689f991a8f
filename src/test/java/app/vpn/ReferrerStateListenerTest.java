/*
 * Checks that the install referrer is posted once to the backend as the pool report, and that a
 * later referrer connection posts nothing.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.Host;

import org.json.JSONObject;
import org.junit.Test;

public class ReferrerStateListenerTest extends AppTestBase {

    @Test
    public void referrerIsPostedAsThePoolReportUntilTheBackendTookIt() throws Exception {
        // RapApp asked the Play Store's referrer service at its start.
        host.until(() -> Prefs.prefs.getBoolean("isPool", false));
        BackendServer.Request report = backend.requests.stream().filter(request -> request.body.contains("\"pool\""))
                .findFirst().get();
        // The report carries the referrer the host hands out and the app's version, and no service
        // stays bound afterwards.
        JSONObject pool = new JSONObject(report.body).getJSONObject("pool");
        assertEquals(Host.ORGANIC_REFERRER, pool.getString("boogie"));
        assertEquals("1.0.8", pool.getString("contract"));
        assertTrue(shadowOf(host.app).getBoundServiceConnections().isEmpty());

        backend.requests.clear();
        // With the report already taken, a new connection sends no pool report within 300 ms.
        VpnHelper.instance.connectInstallReferrer();
        host.run(300);
        assertFalse(backend.requests.stream().anyMatch(request -> request.body.contains("\"pool\"")));
    }
}
