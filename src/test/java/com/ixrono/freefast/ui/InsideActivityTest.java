/*
 * Drives InsideActivity, the in-app web screen, under Robolectric's ShadowWebView, which records
 * loaded URLs, history entries and goBack calls instead of rendering pages. One test starts the
 * screen without a url extra and checks how the back image and the system back handle page
 * history. The other starts it with a url and checks that tapped links stay in the same view and
 * that the progress bar hides past a threshold. Request is a minimal WebResourceRequest for
 * handing a link to the WebViewClient.
 */
package com.ixrono.freefast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.binding.WebActivityBinding;

import com.ixrono.freefast.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class InsideActivityTest extends AppTestBase {

    @Test
    public void missingUrlLoadsEmptyAndBackWalksTheHistoryBeforeClosing() {
        // Started with a bare intent, so there is no url extra for the screen to read.
        InsideActivity inside = host.start(InsideActivity.class, new Intent(host.app, InsideActivity.class));
        WebActivityBinding binding = (WebActivityBinding) inside.getBinding();
        ShadowWebView web = shadowOf(binding.webView);
        // A missing url still triggers a load, of the empty string, rather than no load at all.
        assertEquals("", web.getLastLoadedUrl());
        web.pushEntryToHistory("https://fast.com/");
        web.pushEntryToHistory("https://fast.com/results");

        // Two history entries let the page go back, so the back image is expected to call goBack
        // once and not close the screen. The shadow's goBack drops an entry, which leaves nothing
        // to go back to, so the system back that follows finishes the activity.
        binding.backImage.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(inside.isFinishing());
        inside.onBackPressed();
        assertTrue(inside.isFinishing());
    }

    @Test
    public void linksStayInsideAndTheBarHidesAbove95() {
        InsideActivity inside = host.start(InsideActivity.class,
                new Intent(host.app, InsideActivity.class).putExtra("url", "https://fast.com/"));
        WebActivityBinding binding = (WebActivityBinding) inside.getBinding();
        WebView view = binding.webView;
        ShadowWebView web = shadowOf(view);
        assertEquals("https://fast.com/", web.getLastLoadedUrl());
        // Returning true means the client handled the link itself, and the last loaded URL shows
        // that it loaded the link into this same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, new Request("https://fast.com/more")));
        assertEquals("https://fast.com/more", web.getLastLoadedUrl());

        // The bar hides only above 95: at 95 it stays visible, at 96 it is gone, and its progress
        // still takes the value 96.
        web.getWebChromeClient().onProgressChanged(view, 95);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        web.getWebChromeClient().onProgressChanged(view, 96);
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(96, binding.progressBar.getProgress());
    }

    /** A link tapped in the page. */
    private static final class Request implements android.webkit.WebResourceRequest {
        private final android.net.Uri url;

        Request(String url) {
            this.url = android.net.Uri.parse(url);
        }

        /**
         * Only the URL varies; the other answers describe a user-tapped, main-frame GET that is
         * not a redirect and has no headers.
         */
        @Override public android.net.Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
    }
}
