/*
 * Checks what ConfigStore.refresh stores: the user's country, the ad config per screen state when
 * the country is new, and the backend's server list split into ordinary and smart servers.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.vpn.AdManager;
import app.vpn.Prefs;
import app.vpn.ServerList;

import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.Host;
import com.ixrono.freefast.config.AppConfig;

import model.ProfileConfig;

import org.junit.Test;

import java.util.Locale;

public class ConfigStoreTest extends AppTestBase {
    /**
     * The ad-config request path, used only to check that no such request was made.
     */
    private static final String AD_CONFIG = "/uu_c/ty_ed/ir/hp_en/";

    @Test
    public void newCountryIsStoredAndTheAdConfigLoaded() throws Exception {
        ConfigStore.instance.refresh();
        // The test waits for RESULT's list before it reads all four states.
        Host.await(() -> !AdManager.ScreenState.RESULT.adList.isEmpty());
        assertEquals(Locale.getDefault().getCountry(), Prefs.getUserCountryCode());
        assertEquals("loading-open", AdManager.ScreenState.START.adList.get(0).unitId);
        assertEquals("open", AdManager.ScreenState.START.adList.get(0).format);
        assertEquals("home-native", AdManager.ScreenState.HOME.adList.get(0).unitId);
        assertEquals("interstitial", AdManager.ScreenState.CONNECT.adList.get(0).format);
        assertEquals("admob", AdManager.ScreenState.RESULT.adList.get(0).platform);
    }

    @Test
    public void knownCountryLoadsNoAdConfig() throws Exception {
        // With the locale's country already stored, refresh sees no change of country, so it must
        // ask for no ad config.
        Prefs.editor.putString("userCountryCode", Locale.getDefault().getCountry());
        Prefs.editor.commit();
        ConfigStore.instance.refresh();
        Host.await(() -> !AppConfig.remoteConfig.isEmpty() && !ServerList.servers.isEmpty());
        // Config and servers are in; the pause leaves time for a late ad-config request to show up
        // before the check.
        Thread.sleep(300);
        assertFalse(backend.requests.stream().anyMatch(request -> request.path.equals(AD_CONFIG)));
        assertTrue(AdManager.ScreenState.START.adList.isEmpty());
    }

    @Test
    public void serverListGoesIntoServerList() throws Exception {
        ConfigStore.instance.refresh();
        Host.await(() -> !ServerList.recentServers.isEmpty() && !ServerList.servers.isEmpty());
        // The backend lists five ordinary servers; the first two share a country and differ by
        // city and host.
        assertEquals(5, ServerList.servers.size());
        ProfileConfig first = ServerList.servers.get(0);
        assertEquals("United States", first.name);
        assertEquals("New York", first.city);
        assertEquals("192.0.2.10", first.host);
        assertEquals(8388, first.port);
        assertEquals("Los Angeles", ServerList.servers.get(1).city);
        assertEquals("192.0.2.11", ServerList.servers.get(1).host);
        // The smart list goes into recentServers with its ping kept and smart set, while ordinary
        // servers carry no ping.
        ProfileConfig smart = ServerList.recentServers.get(0);
        assertEquals("Japan", smart.name);
        assertEquals("192.0.2.20", smart.host);
        assertEquals(Integer.valueOf(38), smart.ping);
        assertTrue(smart.smart);
        assertNull(first.ping);
    }
}
