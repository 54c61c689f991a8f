/*
 * Drives MainActivity through Host and checks what its connect button, the three mode texts and
 * the state listener do to the view model's ConnectState, VpnManager, the saved Profile and
 * SmartResultActivity. Each test sets the server before openMain, clicks binding views, then runs
 * the looper with host.run or host.until so that the app's async work, started services and
 * launched screens all happen. Reaching SmartResultActivity on top is how a test knows a connect
 * or disconnect has finished.
 */
package com.ixrono.freefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import app.binding.MainActivityBindingImpl;
import app.vpn.AdManager;
import app.vpn.Prefs;
import app.vpn.ServerList;
import app.vpn.VpnManager;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.DataStore;
import com.ixrono.freefast.ui.SmartResultActivity;

import data.AdUnit;

import model.ProfileConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Connect, disconnect and the connection mode, from the home screen through the VPN stand-ins.
 */
public class ConnectTest extends AppTestBase {
    /**
     * On a Shadowsocks connect this address becomes the saved profile's host and the result
     * screen's code extra, and the country and city become the profile name "Japan - Tokyo".
     */
    private static final ProfileConfig JAPAN =
            new ProfileConfig("192.0.2.20", "Japan", "Tokyo", "192.0.2.20", null, 0, null, null, null, false, 1008);

    /**
     * Set by openMain and used by every test after it.
     */
    private MainActivity main;
    private MainActivityBindingImpl binding;

    /**
     * The binding is cast to its Impl class to reach its views, and the 300 ms run lets the
     * activity's start-up work settle before any click.
     */
    private void openMain() {
        main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        binding = (MainActivityBindingImpl) main.getBinding();
        host.run(300);
    }

    /**
     * Clicks connect and returns only once the result screen is on top, so callers see the
     * finished state.
     */
    private void connect() {
        binding.header.performClick();
        host.until(() -> host.top() instanceof SmartResultActivity);
    }

    @Test
    public void connectInShadowsocksModeStartsTheServiceAndOpensTheResult() throws InterruptedException {
        ServerList.currentServer = JAPAN;
        AdManager.ScreenState.CONNECT.adList.add(new AdUnit("connect-interstitial", 1, "admob", "interstitial"));
        openMain();
        // Only 50 ms after the click the connect is still under way, which is what lets the back
        // press below hit the START_ING state.
        binding.header.performClick();
        host.run(50);
        assertEquals(ServerList.ConnectState.START_ING, main.getViewModel().state.get());
        // Back while connecting is swallowed, so the activity keeps running.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        host.until(() -> host.top() instanceof SmartResultActivity);
        assertEquals(ServerList.ConnectState.START, main.getViewModel().state.get());
        assertTrue(VpnManager.isConnected());
        assertEquals("Connected", binding.footerText.getText().toString());
        // The profile is looked up by the id DataStore holds, so this checks that connect saved
        // the server as the active profile.
        Profile profile = PrivateDatabase.Companion.getProfileDao().get(DataStore.INSTANCE.getProfileId());
        assertEquals("192.0.2.20", profile.getHost());
        assertEquals("Japan - Tokyo", profile.getName());
        // One CONNECT ad unit and one connect give a show count of 1.
        assertEquals(1, Prefs.getShowCount());
        assertEquals("192.0.2.20", host.top().getIntent().getStringExtra("code"));
        // The shown CONNECT ad's paid event is reported to the backend with its unit.
        Host.await(() -> backend.requests.stream().anyMatch(request -> request.body.contains("\"store\":\"connect-interstitial\"")));
    }

    @Test
    public void connectInOpenVpnModeGoesThroughTheApiService() {
        ServerList.currentServer = JAPAN;
        openMain();
        // Tapping privacyText while disconnected switches the mode to 1 at once.
        binding.privacyText.performClick();
        assertEquals(1, VpnManager.getConnectMode());
        connect();
        assertEquals("CONNECTED", VpnManager.status);
        assertEquals(ServerList.ConnectState.START, main.getViewModel().state.get());
        // In mode 1 the connect goes through VpnManager's status instead, and DataStore's profile
        // id stays 0, so no Shadowsocks profile is made active.
        assertEquals(0L, DataStore.INSTANCE.getProfileId());
    }

    @Test
    public void disconnectClosesTheServiceAndAppliesTheServerPickedMeanwhile() {
        ServerList.currentServer = JAPAN;
        openMain();
        connect();
        // Finishing the result screen and running 100 ms lets Host resume main, which is then back
        // in START.
        host.top().finish();
        host.run(100);
        ProfileConfig germany = new ProfileConfig("192.0.2.30", "Germany", "Frankfurt", "192.0.2.30", null, 0, null, null, null, false, 1008);
        // Cleared so the Analytics check at the end sees only logs from this disconnect.
        ShadowLog.clear();
        // Picking a new server while connected starts a disconnect first, so the state is
        // STOP_ING, not a switch.
        MainActivity.Companion.getStateListener().invoke(germany);
        assertEquals(ServerList.ConnectState.STOP_ING, main.getViewModel().state.get());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        host.until(() -> host.top() instanceof SmartResultActivity);
        assertFalse(VpnManager.isConnected());
        assertEquals(ServerList.ConnectState.STOP, main.getViewModel().state.get());
        // The result screen still gets the old server's address, while the view model now holds
        // the server picked meanwhile.
        assertEquals("192.0.2.20", host.top().getIntent().getStringExtra("code"));
        assertEquals(germany, main.getViewModel().server.get());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("rapid_use_time")));
    }

    @Test
    public void modeIsAppliedWhenDisconnectedAndAfterTheDisconnectWhenConnected() {
        ServerList.currentServer = JAPAN;
        openMain();
        // While disconnected, shareText applies mode 2 at once and is shown bold.
        binding.shareText.performClick();
        host.run(50);
        assertEquals(2, VpnManager.getConnectMode());
        assertEquals(Typeface.BOLD, binding.shareText.getTypeface().getStyle());

        connect();
        host.top().finish();
        host.run(100);
        // While connected, updateText asks through a dialog and the mode stays 2 until the
        // disconnect.
        binding.updateText.performClick();
        host.run(50);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, VpnManager.getConnectMode());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(50);
        // After the positive button the picked mode 0 waits in pendingStatus.
        assertEquals(0, main.getViewModel().pendingStatus);
        assertEquals(2, VpnManager.getConnectMode());
        // Once the disconnect reaches STOP the pending mode 0 is applied and pendingStatus goes
        // back to -1.
        host.until(() -> main.getViewModel().state.get() == ServerList.ConnectState.STOP);
        assertEquals(0, VpnManager.getConnectMode());
        assertEquals(-1, main.getViewModel().pendingStatus);
    }

    @Test
    public void noNetworkGetsTheToastAndNoConnect() {
        ServerList.currentServer = JAPAN;
        openMain();
        // Both calls are needed so that the app finds neither an active default network nor any
        // active network info.
        shadowOf(host.app.getSystemService(android.net.ConnectivityManager.class)).setDefaultNetworkActive(false);
        shadowOf(host.app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        binding.header.performClick();
        assertEquals("Please check network status", ShadowToast.getTextOfLatestToast());
        assertEquals(ServerList.ConnectState.STOP, main.getViewModel().state.get());
    }

    @Test
    public void excludedCountryGetsTheDialogWhoseBackIsSwallowed() {
        // The user country is saved before the activity opens, so the first connect click already
        // sees it.
        Prefs.editor.putString("userCountryCode", "CN");
        Prefs.editor.commit();
        openMain();
        binding.header.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ServerList.ConnectState.STOP, main.getViewModel().state.get());
        // Back is sent as a down and an up event, the full key press, and the dialog still stays
        // open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        // Confirming the dialog finishes the main activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(50);
        assertTrue(main.isFinishing());
    }

    @Test
    public void serverWithoutHostFailsWithoutTheResultScreen() {
        // Unlike the other tests, currentServer is not set here, and JAPAN is only in the server
        // list.
        ServerList.servers.add(JAPAN);
        openMain();
        binding.header.performClick();
        host.until(() -> "Connected Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ServerList.ConnectState.STOP, main.getViewModel().state.get());
        host.run(300);
        // host.last searches every started activity, so null means the result screen was never
        // started.
        assertNull(host.last(SmartResultActivity.class));
    }

    @Test
    public void startTheServiceReportsAsStoppedFails() {
        // The fourth argument is a single space; the connect fails with the toast and VpnManager
        // stays disconnected.
        ServerList.currentServer = new ProfileConfig("blank", "Japan", "Tokyo", " ", null, 0, null, null, null, false, 1008);
        openMain();
        binding.header.performClick();
        host.until(() -> "Connected Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ServerList.ConnectState.STOP, main.getViewModel().state.get());
        assertFalse(VpnManager.isConnected());
    }
}
