package app.core;

import analytics.UnregisterMethod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import api.ApiClient;
import api.ClientOptions;
import api.ClientOptionsDefaults;
import api.ClientSettings;

import apispec.ApiSpec;

import app.analytics.AnalyticsLogger;
import core.Checks;

import callbacks.StartRequestListener;

import calls.ListenerCall;
import calls.RemoveUpdatesCall;

import collections.CollectionExtensions;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.location.LocationRequest;

import common.AnalyticsParam;

import extensions.Context3ExtensionsKt;

import fused.DirectExecutor;
import fused.FusedClient;

import holders.ValueTriple;

import java.util.ArrayList;
import java.util.Arrays;

import listeners.ApiManager;
import listeners.ListenerId;
import listeners.ListenerSlot;
import listeners.QueuedCall;
import listeners.RegisterMethod;
import listeners.RegisterTask;
import listeners.RegistrationBuilder;
import listeners.RegistrationCall;

import location.LocationListenerBase;
import location.Priorities;
import location.RequestBuilder;

import results.IgnoreResult;

import support.TaskCallBuilder;

import tasks.CallbackExecutors;
import tasks.SimpleTask;
import tasks.TaskSource;

/**
 * Requests fused location updates with this object as the listener, and logs each lifecycle step
 * to analytics.
 */
public final class LocationHelper extends LocationListenerBase {
    public LocationMode locationMode;
    public Long lastTimestamp;
    public final boolean isMap;
    public final Context context;
    public final LocationHelperListener listener;
    public final FusedClient locationClient;
    public final LocationRequest locationRequest;

    public LocationHelper(boolean isMap, Context context, LocationHelperListener locationUpdateListener) {
        super();
        this.isMap = isMap;
        this.context = context;
        this.listener = locationUpdateListener;
        int priorityHighAccuracy = Priorities.DEFAULT_PRIORITY;
        ClientOptions geofenceOptions = ClientOptionsDefaults.NONE;
        ClientSettings locationSource = ClientSettings.DEFAULT;
        ApiSpec connectionListener = FusedClient.API_SPEC;
        this.locationClient = new FusedClient(context, connectionListener, geofenceOptions, locationSource);
        // The request is built once, with a minimum update distance of 1.0 and waiting for an
        // accurate location. Every start reuses it.
        RequestBuilder requestBuilder = new RequestBuilder(100, 5000L);
        requestBuilder.minUpdateDistance = 1.0f;
        requestBuilder.setGranularity(0);
        requestBuilder.waitForAccurateLocation = true;
        this.locationRequest = requestBuilder.build();
        logEvent("init_location_helper", null);
    }

    /**
     * Every event carries "from", set to "map" or "geofence" by isMap. "error_location" is added
     * only when str2 is non-null.
     */
    public final void logEvent(String str, String str2) {
        String from = isMap ? "map" : "geofence";
        ArrayList params = CollectionExtensions.mutableListOf(new AnalyticsParam[]{new AnalyticsParam("from", from)});
        if (str2 != null) {
            params.add(new AnalyticsParam("error_location", str2));
        }
        AnalyticsParam[] paramArray = (AnalyticsParam[]) params.toArray(new AnalyticsParam[0]);
        AnalyticsLogger.logEvent(str, Arrays.copyOf(paramArray, paramArray.length));
    }

    /**
     * Returns without registering when location permission is missing. The registration result
     * goes to StartRequestListener along with the same log flag.
     */
    public final void startLocationUpdates(boolean log) {
        if (!Context3ExtensionsKt.hasLocationPermission(context)) {
            return;
        }
        FusedClient client = locationClient;
        if (client != null) {
            LocationRequest request = locationRequest;
            if (request != null) {
                if (!log) {
                    logEvent("start_location_requests", null);
                }
                // Falls back to the calling thread's looper. checkNotNull throws on a thread
                // without one. Location callbacks are delivered on the chosen looper.
                Looper looper = Looper.getMainLooper();
                if (looper == null) {
                    looper = Looper.myLooper();
                    Checks.checkNotNull(looper, "invalid null looper");
                }
                // The listener key is this object plus the LocationListenerBase simple name.
                // stopLocationUpdates rebuilds the same key to unregister, so both must use the
                // same class name.
                String simpleName = LocationListenerBase.class.getSimpleName();
                ListenerSlot holder = new ListenerSlot(looper, this, simpleName);
                ListenerCall listenerCall = new ListenerCall(client, holder);
                l4_2 registerCall = new l4_2(listenerCall, request, 10, 0);
                RegistrationBuilder builder = new RegistrationBuilder();
                builder.autoResolve = true;
                builder.registerCall = registerCall;
                builder.unregisterCall = listenerCall;
                builder.holder = holder;
                builder.methodKey = 2436;
                // Registration needs an unregister call, a holder and a non-null holder key. Each
                // missing piece throws here before anything is queued.
                Checks.checkArgument("Must set unregister function", builder.unregisterCall != null);
                Checks.checkArgument("Must set holder", builder.holder != null);
                ListenerId listenerKey = builder.holder.key;
                Checks.checkNotNull(listenerKey, "Key must not be null");
                ListenerSlot registeredHolder = builder.holder;
                boolean autoResolve = builder.autoResolve;
                int methodKey = builder.methodKey;
                RegisterMethod registerMethod = new RegisterMethod();
                registerMethod.builder = builder;
                registerMethod.holder = registeredHolder;
                registerMethod.features = null;
                registerMethod.autoResolve = autoResolve;
                registerMethod.methodKey = methodKey;
                UnregisterMethod unregisterMethod = new UnregisterMethod(builder, listenerKey);
                ValueTriple methods = new ValueTriple(registerMethod, unregisterMethod);
                // Both halves must still hold the listener key; a released key throws here.
                Checks.checkNotNull(((RegisterMethod) methods.first).holder.key, "Listener has already been released.");
                Checks.checkNotNull((ListenerId) ((UnregisterMethod) methods.second).key, "Listener has already been released.");
                RegisterMethod register = (RegisterMethod) methods.first;
                UnregisterMethod unregister = (UnregisterMethod) methods.second;
                Runnable runnable = (Runnable) methods.third;
                // Queue the listener registration on the API manager's handler.
                ApiManager manager = client.manager;
                TaskSource taskSource = new TaskSource();
                manager.prepareTask(taskSource, register.methodKey, client);
                RegistrationCall registrationCall = new RegistrationCall(register, unregister, runnable);
                RegisterTask registerTask = new RegisterTask(registrationCall, taskSource);
                // The call id is only read here, at queue time, and not incremented.
                int callId = manager.callCounter.get();
                QueuedCall queuedCall = new QueuedCall(registerTask, callId, client);
                Handler handler = manager.handler;
                handler.sendMessage(handler.obtainMessage(8, queuedCall));
                SimpleTask task = taskSource.task;
                StartRequestListener resultListener = new StartRequestListener(log, this);
                // The result listener runs on the main executor whether the task succeeds or
                // fails.
                task.addListener(CallbackExecutors.MAIN, resultListener);
            }
        }
    }

    /**
     * Removes pending updates first, then unregisters the listener by the key built in
     * startLocationUpdates. The unregister result is ignored.
     */
    public final void stopLocationUpdates(boolean log) {
        ApiClient client = locationClient;
        if (client != null) {
            TaskCallBuilder callBuilder = TaskCallBuilder.builder();
            callBuilder.remoteCall = RemoveUpdatesCall.INSTANCE;
            callBuilder.methodKey = 2422;
            client.execute(1, callBuilder.build());
            String simpleName = LocationListenerBase.class.getSimpleName();
            Checks.checkNotEmpty("Listener type must not be empty", simpleName);
            client.unregisterListener(new ListenerId(this, simpleName), 2418).continueWith(DirectExecutor.INSTANCE, IgnoreResult.INSTANCE);
            if (!log) {
                logEvent("stop_location_requests", null);
            }
        }
    }
}
