package com.valsavel.mobileapp.presentation.screens.versionmanager;

import android.os.Bundle;

import app.base.BaseActivity;

import com.valsavel.mobileapp.R;

import app.databinding.ButtonBaseBinding;

import core.a_2;

import app.analytics.AnalyticsLogger;
import utils.RemoteConfigValues;

import app.binding.listener.ClickHandler;

import y1.f_2;
import y1.p_2;

public final class VersionManagerActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public ButtonBaseBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        p_2 dataBinding = f_2.c(this, R.layout.activity_version_manager);
        a_2.i(dataBinding, "setContentView(...)");
        ButtonBaseBinding buttonBaseBinding = (ButtonBaseBinding) dataBinding;
        this.binding = buttonBaseBinding;
        boolean isShowing = true;
        // Set true here and cleared in onDestroy, so the preference is true only while this screen
        // exists.
        getNormalPreferences().putBoolean("is_showing_version_manager_activity", isShowing);
        ButtonBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            a_2.w("binding");
            throw null;
        }
        qg.f_2[] eventParams = new qg.f_2[2];
        eventParams[0] = new qg.f_2("version_name_app", "3.3.3");
        // A missing remote value is logged as an empty string, so the event parameter is never
        // null.
        String minVersionName = RemoteConfigValues.minVersionName;
        if (minVersionName == null) {
            minVersionName = "";
        }
        eventParams[1] = new qg.f_2("min_version_name_firebase", minVersionName);
        AnalyticsLogger.logEvent("show_force_update_screen", eventParams);
        currentBinding.button.setOnClickListener(new ClickHandler(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Paired with the flag written in onCreate.
        getNormalPreferences().putBoolean("is_showing_version_manager_activity", false);
    }
}
