/*
 * Starts the process-wide services in a fixed order. Koin is started first, so the
 * StudentStatusClearer lookup later in onCreate can resolve. Then App Center, the locale-change
 * receiver, Flurry and Firebase Analytics are set up. A remote-config fetch is started, with
 * completion handled on the main thread. Two process lifecycle observers are registered, one for
 * student status and one that flushes the tracker whenever the app goes to the background.
 */
package com.valsavel.mobileapp.application;

import android.app.Application;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.valsavel.mobileapp.R;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;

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
    /**
     * Set at the very start of onCreate; it is null before that.
     */
    public static ValsaVelApp instance;
    /**
     * Static, so these flags are shared across the whole process and reset only when the process
     * restarts.
     */
    public static boolean started;
    public static boolean consentPromptShown;
    public static boolean skipResumeRefresh;
    public static boolean dialogShowing;

    /**
     * Registered in onCreate and stays registered for the life of the process.
     */
    public final LocaleReceiver localeReceiver = new LocaleReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        KoinInitializer koinInit = new KoinInitializer(this, 0);
        // Locking GlobalContext makes the check and the start atomic. A second start in the same
        // process throws instead of replacing the running container.
        synchronized (GlobalContext.INSTANCE) {
            KoinApplication application = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                throw new IllegalStateException(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            GlobalContext.INSTANCE.startKoin(application);
            // Modules are loaded only after the application is registered globally.
            // createEagerInstances must come last, because it can build only definitions that are
            // already loaded.
            koinInit.invoke(application);
            application.createEagerInstances();
        }
        AppCenter.start(this, Analytics.class, Crashes.class);
        // LOCALE_CHANGED is a system broadcast: it reaches a context receiver, never a local one.
        ContextCompat.registerReceiver(this, localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withLogLevel(2)
                .build(this, getString(R.string.flurry_api_key));
        // Kept in a static field of AnalyticsLogger, so code without a Context uses the same
        // instance.
        AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The values are activated and read once the fetch has completed.
        Task fetchTask = remoteConfig.fetch();
        ValsaVelActionHandler callback = new ValsaVelActionHandler(remoteConfig, remoteConfig, 4);
        FunctionConsumer listener = new FunctionConsumer(0, callback);
        // The listener runs on the main thread, whatever thread the fetch completes on.
        fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // The clearer is resolved from Koin, which needs the start above to have completed.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new StudentStatusObserver(
                (StudentStatusClearer) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(StudentStatusClearer.class), null, null),
                new KoinInitializer(this, 1)));
        // onTerminate is not called on devices, so buffered events are flushed whenever the
        // process moves to the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // ProcessLifecycleOwner sends ON_STOP once for the whole process after its last
            // activity stops, not once per activity.
            if (event == Lifecycle.Event.ON_STOP) {
                TrackerProvider.getTracker(this).flush();
            }
        });
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        TrackerProvider.getTracker(this).flush();
    }
}
