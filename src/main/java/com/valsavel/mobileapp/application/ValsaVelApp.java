package com.valsavel.mobileapp.application;

import android.app.Application;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.valsavel.mobileapp.R;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.context.DefaultContextExtKt;

import geofence.FunctionConsumer;
import geofence.KoinInitializer;
import geofence.LocaleReceiver;
import geofence.StudentStatusClearer;

import kotlin.jvm.internal.Reflection;

import observers.StudentStatusObserver;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackerProvider;
import app.presentation.ValsaVelActionHandler;

/**
 * Application class. Starts dependency injection, crash reporting, analytics and remote config,
 * and registers the app-wide receiver and lifecycle observer.
 */
public class ValsaVelApp extends Application {
    public static ValsaVelApp instance;
    public static boolean started;
    public static boolean consentPromptShown;
    public static boolean skipResumeRefresh;
    public static boolean dialogShowing;

    public final LocaleReceiver localeReceiver = new LocaleReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // startKoin throws when a Koin application has already been started in this process.
        DefaultContextExtKt.startKoin(new KoinInitializer(this, 0));
        AppCenter.start(this, Analytics.class, Crashes.class);
        // LOCALE_CHANGED is a system broadcast: it reaches a context receiver, never a local one.
        ContextCompat.registerReceiver(this, localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withLogLevel(2)
                .build(this, getString(R.string.flurry_api_key));
        AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The values are activated and read once the fetch has completed.
        remoteConfig.fetch().addOnCompleteListener(new FunctionConsumer(0, new ValsaVelActionHandler(remoteConfig, remoteConfig, 4)));
        // StudentStatusClearer is resolved from Koin, so this must stay after the Koin start
        // above.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new StudentStatusObserver(
                (StudentStatusClearer) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(StudentStatusClearer.class), null, null),
                new KoinInitializer(this, 1)));
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        TrackerProvider.getTracker(this).flush();
    }
}
