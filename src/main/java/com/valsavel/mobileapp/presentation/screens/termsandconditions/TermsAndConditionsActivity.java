package com.valsavel.mobileapp.presentation.screens.termsandconditions;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import app.base.BaseActivity;

import com.valsavel.mobileapp.R;

import app.databinding.WebViewBinding;
import databinding.WebViewBindingImpl;

import listeners.ScreenActionListener;

import core.a_2;

import web.LoadingWebViewClient;

import y1.f_2;
import y1.p_2;

public final class TermsAndConditionsActivity extends BaseActivity implements ScreenActionListener {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        p_2 dataBinding = f_2.c(this, R.layout.activity_terms_and_conditions);
        a_2.i(dataBinding, "setContentView(...)");
        WebViewBinding webViewBinding = (WebViewBinding) dataBinding;
        ((WebViewBindingImpl) webViewBinding).listener = this;
        synchronized (webViewBinding) {
            ((WebViewBindingImpl) webViewBinding).dirtyFlags |= 1L;
        }
        ((WebViewBindingImpl) webViewBinding).b(30);
        ((WebViewBindingImpl) webViewBinding).n();
        WebView webView = webViewBinding.webView;
        // Skipped once the activity is finishing, so no loading dialog is shown and no timeout is
        // queued for it.
        if (!isFinishing()) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
            // The timeout is queued before the page starts loading, so it runs even if loading
            // never finishes.
            this.mainHandler.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
        webView.loadUrl("https://www.policy-site.example/privacy-and-data-protection-policy/");
        // The client is set only after loadUrl has been called on the WebView.
        webView.setWebViewClient(new LoadingWebViewClient(this));
    }
}
