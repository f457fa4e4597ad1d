/*
 * Shows a policy web page in a WebView under a toolbar. onCreate binds the layout and registers
 * this activity as the toolbar listener, so any toolbar click closes the screen. It then shows the
 * inherited loading dialog and arms a timeout before loading the page, with a LoadingWebViewClient
 * attached to the WebView.
 */
package com.valsavel.mobileapp.presentation.screens.termsandconditions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.base.BaseActivity;

import com.valsavel.mobileapp.R;

import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;

import listener.ToolbarListener;

import core.Checks;


import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class TermsAndConditionsActivity extends BaseActivity implements ToolbarListener {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);
        Checks.checkNotNullExpressionValue(dataBinding, "setContentView(...)");
        WebViewBinding webViewBinding = (WebViewBinding) dataBinding;
        ((WebViewBinding2) webViewBinding).listener = this;
        // The dirty bit, the property notification and the rebind make the binding pick up the
        // listener assigned just above.
        synchronized (webViewBinding) {
            ((WebViewBinding2) webViewBinding).mDirtyFlags |= 1L;
        }
        ((WebViewBinding2) webViewBinding).notifyPropertyChanged(30);
        ((WebViewBinding2) webViewBinding).requestRebind();
        WebView webView = webViewBinding.webView;
        // Skipped when the activity is already finishing. Otherwise timeoutTask is posted on
        // mainHandler to run after timeoutMillis.
        if (!isFinishing()) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
            this.mainHandler.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
        webView.loadUrl("https://www.policy-site.example/privacy-and-data-protection-policy/");
        webView.setWebViewClient(new LoadingWebViewClient(this));
    }

    @Override
    public final void onToolbarClicked(int state, View view) {
        // The state and the view are ignored, so every toolbar click ends the screen.
        finish();
    }
}
