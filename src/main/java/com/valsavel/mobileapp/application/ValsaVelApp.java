package com.valsavel.mobileapp.application;

import android.app.Application;
import android.content.IntentFilter;

import androidx.lifecycle.ProcessLifecycleOwner;

import broadcast.AnalyticsTracker;

import callables.FetchCallable;

import callbacks.RemoteConfigCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import common.AlreadyStartedException;

import config.ConfigBuilder;

import di.ServiceLocator;

import executors.Identity;

import fetch.FetchHandler;

import firebase.ErrorMapper;
import firebase.FirebaseApp;

import geofence.FunctionConsumer;
import geofence.KoinInitializer;
import geofence.LocaleReceiver;
import geofence.StudentStatusClearer;

import global.KoinContext;

import java.util.ArrayList;
import java.util.HashMap;

import koin.KoinApplication;

import monitoring.AppCenterStarter;

import observers.StudentStatusObserver;

import reflect.ClassReference;

import remoteconfig.FirebaseRemoteConfig;
import remoteconfig.RemoteConfigComponent;

import app.analytics.AnalyticsLogger;
import app.analytics.EventLogger;

import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskRunner;

/**
 * Application class. Starts dependency injection, crash reporting, analytics and remote config,
 * and registers the app-wide receiver and lifecycle observer.
 */
public class ValsaVelApp extends Application {
    public static ValsaVelApp instance;
    public static boolean started;

    public final LocaleReceiver localeReceiver = new LocaleReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        KoinInitializer koinInit = new KoinInitializer(this, 0);
        // Holding the lock makes the null check and the assignment below one step, so only one
        // Koin application can ever start. A second onCreate in the same process throws
        // AlreadyStartedException.
        synchronized (KoinContext.lock) {
            KoinApplication application = new KoinApplication();
            if (KoinContext.koin != null) {
                throw new AlreadyStartedException("A Koin Application has already been started", 6);
            }
            // This is set before the modules are loaded and started, under the same lock as the
            // check above.
            KoinContext.koin = application.koin;
            koinInit.invoke(application);
            application.start();
        }
        AppCenterStarter.start(this, Analytics.class, Crashes.class);
        AnalyticsTracker.getInstance(this).registerReceiver(localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
        ConfigBuilder config = new ConfigBuilder();
        // These first values are overwritten below. apply sees enabled true, level 2 and an empty
        // entry list.
        config.enabled = false;
        config.level = 5;
        config.entries = new ArrayList<>();
        config.enabled = true;
        config.level = 2;
        config.apply(this);
        AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Fetch remote config with a copy of the custom headers plus the fetch-type header
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) firebaseApp.components.get(RemoteConfigComponent.class)).getDefault();
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        // The headers are copied so that adding the fetch-type header leaves the handler's own
        // customHeaders map unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedConfig = fetchHandler.configCache.get();
        FetchCallable fetchCallable = new FetchCallable(fetchHandler, headers);
        // The fetch runs on the handler's executor once the cache read has completed, whether or
        // not that read succeeded.
        TaskRunner fetchTask = cachedConfig.continueWithTask(fetchHandler.executor, fetchCallable).onSuccessTask(Identity.INSTANCE, new ErrorMapper(18));
        RemoteConfigCallback callback = new RemoteConfigCallback(remoteConfig, remoteConfig, 4);
        FunctionConsumer listener = new FunctionConsumer(0, callback);
        // The completion listener runs on the main executor.
        fetchTask.addOnCompleteListener(TaskExecutors.MAIN, listener);
        // StudentStatusClearer is resolved from Koin, so this must stay after the Koin start
        // above.
        ProcessLifecycleOwner.newInstance.registry.addObserver(new StudentStatusObserver(
                (StudentStatusClearer) ServiceLocator.getKoin(this).get(null, ClassReference.get(StudentStatusClearer.class), null),
                new KoinInitializer(this, 1)));
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        EventLogger.getInstance().shutdown();
    }
}
