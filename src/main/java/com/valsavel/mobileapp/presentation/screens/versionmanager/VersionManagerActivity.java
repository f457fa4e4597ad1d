/*
 * Force-update screen. A preferences flag marks it as showing from creation until destruction. On
 * creation it logs an analytics event with the app's version and the minimum version held in
 * VersionInfo, and it wires its button to open the app's store listing. onDestroy clears the flag
 * again.
 */
package com.valsavel.mobileapp.presentation.screens.versionmanager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;

import com.valsavel.mobileapp.R;

import app.databinding.ButtonBaseBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsLogger;
import app.analytics.VersionInfo;

public final class VersionManagerActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public ButtonBaseBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_version_manager);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(...)");
        ButtonBaseBinding buttonBaseBinding = (ButtonBaseBinding) dataBinding;
        this.binding = buttonBaseBinding;
        boolean isShowing = true;
        // Paired with the false write in onDestroy, so the flag is true only while this screen
        // exists.
        getNormalPreferences().putBoolean("is_showing_version_manager_activity", isShowing);
        ButtonBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Pair[] eventParams = new Pair[2];
        eventParams[0] = new Pair("version_name_app", "3.3.3");
        String minVersionName = VersionInfo.minVersion;
        // A missing minimum version is logged as an empty string rather than as null.
        if (minVersionName == null) {
            minVersionName = "";
        }
        eventParams[1] = new Pair("min_version_name_firebase", minVersionName);
        AnalyticsLogger.logEvent("show_force_update_screen", eventParams);
        // Every click calls openStore again; the button is never disabled.
        currentBinding.button.setOnClickListener(view -> openStore());
    }

    /**
     * Opens this app's page in the store app, or on the store's web site when no store app is
     * installed.
     */
    public final void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getNormalPreferences().putBoolean("is_showing_version_manager_activity", false);
    }
}
