/*
 * Tests the server list screen, which is reached by tapping the home screen's bottom bar. openList
 * first waits for the config refresh to fill the server lists, then keeps the MainActivity it
 * starts in main. This lets each test see, through main's view model, what a pick did. The tests
 * cover the header and a pick made while idle, the first row and the highlight, and a pick made
 * while connected, which must wait for a confirmation dialog.
 */
package com.ixrono.freefast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainActivityBinding;
import app.binding.SmartActivityBindingImpl;
import app.net.ConfigStore;
import app.vpn.Prefs;
import app.vpn.ServerList;

import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.Host;
import com.ixrono.freefast.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class SmartActivityTest extends AppTestBase {
    /**
     * Set by openList; the tests read the chosen server and the connection state from its view
     * model after the list has closed.
     */
    private MainActivity main;

    /**
     * Waits until the refresh leaves exactly five servers and a non-empty recent list before
     * starting main, so the list has all its rows when opened. The activity on top after the bar
     * tap is taken to be the list.
     */
    private SmartActivity openList() throws InterruptedException {
        ConfigStore.instance.refresh();
        Host.await(() -> ServerList.servers.size() == 5 && !ServerList.recentServers.isEmpty());
        main = host.start(MainActivity.class, new Intent(host.app, MainActivity.class));
        host.run(300);
        ((MainActivityBinding) main.getBinding()).bottomBar.performClick();
        host.run(100);
        return (SmartActivity) host.top();
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, so callers rely on the rows
     * they ask for being on screen.
     */
    private static View row(SmartActivity list, int position) {
        RecyclerView rows = ((SmartActivityBindingImpl) list.getBinding()).recyclerView;
        return rows.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void pickedServerIsConnectedFromMain() throws Exception {
        SmartActivity list = openList();
        SmartActivityBindingImpl binding = (SmartActivityBindingImpl) list.getBinding();
        assertEquals("Local", binding.titleText.getText().toString());
        assertEquals("IP:" + Prefs.getIp(), binding.subtitleText.getText().toString());
        // Six rows for five servers: the extra one is the Smart Servers entry at position 0, so
        // position 3 holds the third server, Japan.
        assertEquals(6, binding.recyclerView.getAdapter().getItemCount());
        // While idle, a pick closes the list at once and main starts connecting to the picked
        // server.
        row(list, 3).performClick();
        host.run(100);
        assertTrue(list.isDestroyed());
        assertEquals("Japan", main.getViewModel().server.get().name);
        assertEquals(ServerList.ConnectState.START_ING, main.getViewModel().state.get());
        // Analytics events are read back as log lines under the Analytics tag and matched by their
        // event-name prefix.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("ra_click_which_country")));
    }

    @Test
    public void defaultEntryComesFirstAndTheCurrentServerIsHighlighted() throws Exception {
        SmartActivity list = openList();
        assertEquals("Smart Servers", ((android.widget.TextView) ((android.view.ViewGroup) row(list, 0)).getChildAt(1)).getText().toString());
        // Before any pick, the default entry is the current one and carries the highlight colour.
        // Other rows get a ColorDrawable of 0, which is fully transparent.
        assertEquals(0xFFBBDEFB, ((ColorDrawable) row(list, 0).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) row(list, 1).getBackground()).getColor());
    }

    @Test
    public void whileConnectedAPickIsConfirmedThenApplied() throws Exception {
        SmartActivity first = openList();
        // The first pick connects, and the stub service reports Connected at once, so the result
        // screen opens. Closing it leaves main connected before the list is reopened.
        row(first, 3).performClick();
        host.until(() -> host.top() instanceof SmartResultActivity);
        host.top().finish();
        host.run(100);
        ((MainActivityBinding) main.getBinding()).bottomBar.performClick();
        host.run(100);
        SmartActivity list = (SmartActivity) host.top();
        row(list, 4).performClick();
        // While connected, a pick only shows a dialog, and the server stays Japan until the
        // positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Japan", main.getViewModel().server.get().name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming stops the connection, and by the time the state reads STOP the chosen server
        // already reads Germany.
        host.until(() -> main.getViewModel().state.get() == ServerList.ConnectState.STOP);
        assertEquals("Germany", main.getViewModel().server.get().name);
    }
}
