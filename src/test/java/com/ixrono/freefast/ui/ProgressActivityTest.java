package com.ixrono.freefast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.MainActivityBinding;

import app.vpn.AdManager;
import app.vpn.Prefs;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixrono.freefast.AppTestBase;
import com.ixrono.freefast.Host;
import com.ixrono.freefast.MainActivity;
import com.ixrono.freefast.RapApp;

import org.junit.Test;

public class ProgressActivityTest extends AppTestBase {

    @Test
    public void coldStartShowsTheStartAdThenOpensMain() throws Exception {
        // The first start brings the ad config, which the app keeps for the next ones.
        host.launch();
        host.until(() -> host.top() instanceof MainActivity);
        Host.await(() -> !AdManager.ScreenState.START.adList.isEmpty());
        // The home screen's first resume places the HOME native ad the progress screen preloaded.
        FrameLayout adParent = ((MainActivityBinding) ((MainActivity) host.top()).getBinding()).contentFrame;
        host.until(() -> adParent.getChildCount() > 0);
        assertEquals("home-native", ((TextView) ((NativeAdView) adParent.getChildAt(0)).getHeadlineView()).getText().toString());
        assertTrue(RapApp.started);
        // This only checks that some request body contains the "usage" key, not what the report
        // holds.
        assertTrue(backend.requests.stream().anyMatch(request -> request.body.contains("\"usage\"")));
        // Finishing main ends the first session, so the next launch opens ProgressActivity on top
        // again.
        host.top().finish();
        host.run(50);

        // Read before the second launch, so the check below counts only what that launch showed.
        int shown = Prefs.getShowCount();
        Activity progress = host.launch();
        assertTrue(progress instanceof ProgressActivity);
        host.until(() -> host.top() instanceof MainActivity);
        assertEquals(shown + 1, Prefs.getShowCount());
        assertTrue(progress.isDestroyed());
    }
}
