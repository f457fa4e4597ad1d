/*
 * Wraps the fused location provider and reports fixes to one listener. The constructor builds a
 * single high-accuracy request. startLocationUpdates registers this object as the callback on the
 * main looper. onLocationResult passes each fix on and records the REALTIME mode and the time it
 * arrived. stopLocationUpdates removes the same callback object. Analytics events are tagged "map"
 * or "geofence" from isMap.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.analytics.AnalyticsLogger;
import core.Checks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import extensions.Context3ExtensionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class LocationHelper extends LocationCallback {
    /**
     * Null until the first fix arrives; shown code sets it only in onLocationResult.
     */
    public LocationMode locationMode;
    /**
     * Wall-clock milliseconds when the last fix was passed on; null before any fix.
     */
    public Long lastTimestamp;
    public final boolean isMap;
    public final Context context;
    public final LocationUpdateListener listener;
    public final FusedLocationProviderClient locationClient;
    public final LocationRequest locationRequest;

    public LocationHelper(boolean isMap, Context context, LocationUpdateListener locationUpdateListener) {
        super();
        this.isMap = isMap;
        this.context = context;
        this.listener = locationUpdateListener;
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        // Asks for high-accuracy fixes at a 5000 ms interval.
        LocationRequest.Builder requestBuilder = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L);
        // Suppresses updates until the device has moved at least 1 metre.
        requestBuilder.setMinUpdateDistanceMeters(1.0f);
        requestBuilder.setGranularity(0);
        // Holds back the first delivery until a fix of the requested accuracy is available.
        requestBuilder.setWaitForAccurateLocation(true);
        this.locationRequest = requestBuilder.build();
        logEvent("init_location_helper", null);
    }

    /**
     * Each fused fix goes to the listener as a live location.
     */
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // The newest fix in the batch; it is null when the result holds none, and then nothing is
        // recorded or passed on.
        Location location = locationResult.getLastLocation();
        if (location != null) {
            locationMode = LocationMode.REALTIME;
            lastTimestamp = System.currentTimeMillis();
            listener.onLocationUpdate(location);
        }
    }

    /**
     * A null str2 omits the error_location parameter, so "from" is then the only parameter sent.
     */
    public final void logEvent(String str, String str2) {
        String from = isMap ? "map" : "geofence";
        ArrayList params = CollectionsKt.arrayListOf(new Pair[]{new Pair("from", from)});
        if (str2 != null) {
            params.add(new Pair("error_location", str2));
        }
        // Converts the list to an array for the logger's varargs call.
        Pair[] paramArray = (Pair[]) params.toArray(new Pair[0]);
        AnalyticsLogger.logEvent(str, Arrays.copyOf(paramArray, paramArray.length));
    }

    /**
     * Passing true suppresses the start and success events, but registration errors are still
     * logged.
     */
    public final void startLocationUpdates(boolean log) {
        // Without location permission it returns with no request and no log.
        if (!Context3ExtensionsKt.hasLocationPermission(context)) {
            return;
        }
        FusedLocationProviderClient client = locationClient;
        if (client != null) {
            LocationRequest request = locationRequest;
            if (request != null) {
                if (!log) {
                    logEvent("start_location_requests", null);
                }
                // The main looper is preferred; the current thread's looper is used only if that
                // is null, and a thread with no looper fails the check.
                Looper looper = Looper.getMainLooper();
                if (looper == null) {
                    looper = Looper.myLooper();
                    Checks.checkNotNull(looper, "invalid null looper");
                }
                // The registration outcome is reported back on the main thread.
                StartRequestListener resultListener = new StartRequestListener(log, this);
                client.requestLocationUpdates(request, this, looper)
                        .addOnCompleteListener(TaskExecutors.MAIN_THREAD, resultListener);
            }
        }
    }

    /**
     * Removes this object as a callback and skips the permission check; true suppresses the stop
     * event.
     */
    public final void stopLocationUpdates(boolean log) {
        FusedLocationProviderClient client = locationClient;
        if (client != null) {
            client.removeLocationUpdates(this);
            if (!log) {
                logEvent("stop_location_requests", null);
            }
        }
    }

    /**
     * Logs the result of a location-updates registration: the start on success, the error otherwise.
     */
    public static final class StartRequestListener implements OnCompleteListener<Void> {
        public final boolean log;
        public final LocationHelper helper;

        public StartRequestListener(boolean log, LocationHelper helper) {
            this.log = log;
            this.helper = helper;
        }

        @Override
        public final void onComplete(Task<Void> task) {
            if (task.isSuccessful()) {
                if (!log) {
                    helper.logEvent("start_location_requests_successful", null);
                }
            } else {
                Exception exception = task.getException();
                String message = exception != null ? exception.getMessage() : null;
                // An absent message becomes "" so that logEvent still attaches the error_location
                // parameter.
                helper.logEvent("start_location_requests_error", message == null ? "" : message);
            }
        }
    }
}
