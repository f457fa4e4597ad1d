/*
 * Bridges a WebView's page-load callbacks to a BaseActivity so the activity's loading dialog
 * closes when a load completes.
 */
package com.valsavel.mobileapp.presentation.screens.termsandconditions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity;

/**
 * Closes the activity's loading dialog once the page has loaded.
 */
public final class LoadingWebViewClient extends WebViewClient {
    public final BaseActivity activity;

    public LoadingWebViewClient(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Can run once per loaded page, so after a redirect the dialog may be dismissed again.
        activity.dismissDialog();
    }
}
