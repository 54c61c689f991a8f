/*
 * Screen that shows a WebView loading the intent's "url" extra, or an empty string when that extra
 * is absent. The back image gets a ClickListener, and the back key steps through the WebView's
 * history before finishing the activity. setupViews enables JavaScript, DOM storage and databases,
 * turns file access off, allows mixed content in compatibility mode, keeps each navigation inside
 * the same WebView, and feeds a progress bar until loading passes 95.
 */
package com.ixrono.freefast.ui;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;
import app.binding.WebActivityBinding;
import app.ui3.ClickListener;

public final class InsideActivity extends BaseActivity {
    @Override
    public ViewDataBinding createBinding() {
        // Inflating through the generated binding gives setupViews typed access to webView,
        // backImage and progressBar.
        WebActivityBinding inflate = WebActivityBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onBackPressed() {
        if (((WebActivityBinding) getBinding()).webView.canGoBack()) {
            ((WebActivityBinding) getBinding()).webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void setupViews() {
        ((WebActivityBinding) getBinding()).backImage.setOnClickListener(new ClickListener(this));
        WebView webView = ((WebActivityBinding) getBinding()).webView;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(33554432);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (view != null) {
                    // A null request loads the string "null", because String.valueOf turns a null
                    // reference into that text.
                    view.loadUrl(String.valueOf(request == null ? null : request.getUrl()));
                }
                // Returning true stops the WebView's own handling after loadUrl has already been
                // called, so followed links stay in this view.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                ((WebActivityBinding) InsideActivity.this.getBinding()).progressBar.setProgress(progress);
                // Above 95 the bar is hidden, and nothing here makes it visible again on later
                // page loads.
                if (progress > 95) {
                    ((WebActivityBinding) InsideActivity.this.getBinding()).progressBar.setVisibility(8);
                }
            }
        });
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        webView.loadUrl(stringExtra);
    }
}
