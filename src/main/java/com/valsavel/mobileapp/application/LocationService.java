/*
 * Runs a foreground service that, from ACTION_START until a stop, feeds each location fix to the
 * geofence controller and shows an ongoing notification naming the schools that have students. A
 * run stops through ACTION_STOP, ACTION_CANCEL, the two-hour timeout or destruction. onCreate
 * builds the LocationHelper with this service as its listener and hands the controller this
 * service's IO coroutine scope. onStartCommand sends actions to startTracking or stopTracking.
 * buildNotification stores the joined school names in summaryText, which stopTracking uses for an
 * "inactive" notification and then clears. Lifecycle steps are logged through logEvent, and
 * stopEventLogged lets onDestroy skip a stop event that was already logged.
 */
package com.valsavel.mobileapp.application;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import core.Checks;

import com.valsavel.mobileapp.R;

import app.dao.SchoolStudentRepository;

import geofence.SchoolGeofenceController;
import geofence.SchoolNameSelector;

import intents.LaunchIntents;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.binding.callback.EventReceiver;

import app.analytics.AnalyticsLogger;
import shared.RuntimeFlags;

import app.core.LocationHelper;
import app.core.LocationUpdateListener;
import app.core.NotificationHelper;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import validation.ValidationUtils;

/**
 * A foreground service that tracks the device location.
 *
 * Location updates from a {@link LocationHelper} are passed on to the {@link SchoolGeofenceController}.
 * While active, the service shows a persistent notification that lists the school names
 * loaded from the repository.
 *
 * Location tracking is initiated via the {@code ACTION_START} command,
 * stopped via {@code ACTION_STOP}, and user-cancelled via {@code ACTION_CANCEL}.
 *
 * The service also registers a receiver for the dismissal of the notification.
 *
 * This service is intended to be started and stopped using {@link android.content.Intent}
 * actions and is not meant to be bound.
 */
public final class LocationService extends Service implements LocationUpdateListener {
    /**
     * Matched against the intent action in onStartCommand; buildNotification sends ACTION_CANCEL
     * through its cancel button.
     */
    private static final String ACTION_START = "ACTION_START";

    /**
     * Two hours, that is 7,200,000 ms, the delay that startTracking uses when it posts
     * stopRunnable.
     */
    public static final long MAX_RUN_MILLIS = TimeUnit.HOURS.toMillis(2);

    private static final String ACTION_STOP = "ACTION_STOP";
    private static final String ACTION_CANCEL = "ACTION_CANCEL";
    /**
     * Used both as the notification's delete-intent action and as the receiver's filter, so the
     * two must stay equal.
     */
    private static final String DISMISSED_ACTION = "DISMISSED_ACTION";
    /**
     * Shared by both startForeground calls; stopTracking removes this notification when it leaves
     * the foreground.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * The value flag takes below API 29, where it is not passed to startForeground.
     */
    public static final int NO_FLAGS = 0;

    /**
     * A plain Job on the IO dispatcher; stopTracking cancels that job, and this also cancels any
     * coroutine the controller launched through eventDispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(Dispatchers.getIO()));

    /**
     * Resolved from Koin when the instance is constructed, which is before onCreate, so Koin must
     * already be started, as ValsaVelApp.onCreate does.
     */
    public final SchoolGeofenceController geofenceController = (SchoolGeofenceController) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SchoolGeofenceController.class), null, null);
    public final SchoolStudentRepository schoolRepository = (SchoolStudentRepository) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), null, null);
    public final NotificationHelper notificationHelper = (NotificationHelper) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, null);

    /**
     * Empty means there is nothing to report; buildNotification fills it and stopTracking clears
     * it after it shows the inactive notification.
     */
    public   String  summaryText="";
    public LocationHelper locationClient;

    /**
     * Set only when onCreate registers on API 33+, so that onDestroy unregisters only a receiver
     * that was registered.
     */
    public boolean receiverRegistered;
    /**
     * Wall-clock milliseconds from onCreate; while it is null, logEvent sends the text "null" as
     * timestamp_start, because String.valueOf(Object) does so.
     */
    public Long startTime;

    /** Set once a stopped or cancelled event has been logged, so onDestroy does not log another. */
    private boolean stopEventLogged;

    /**
     * Gets the DISMISSED_ACTION broadcast that fires when the notification is swiped away.
     */
    public final EventReceiver dismissReceiver = new EventReceiver(5, this);

    /**
     * Bound to the main looper, so stopRunnable runs on the main thread like the other lifecycle
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** After MAX_RUN_MILLIS the service stops as on ACTION_STOP. */
    public final Runnable stopRunnable = () -> {
        logEvent("location_foreground_service_stopped", null);
        stopEventLogged = true;
        stopTracking();
    };

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused; the service is driven only by start intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Timing is measured from service creation, not from ACTION_START, so a later start keeps
        // the same timestamp_start.
        startTime = System.currentTimeMillis();



        Context appContext = getApplicationContext();
        // Passing this registers the service as the listener, so fixes arrive in onLocationUpdate.
        locationClient=new LocationHelper(false, appContext, this) ;

        SchoolGeofenceController  controller= geofenceController;
        // The controller's work belongs to this service's scope.
        controller.eventDispatcher = () -> scope;

        // Register receiver for dismissal (API 33+ only)
        if (!receiverRegistered && Build.VERSION.SDK_INT >= 33) {
            IntentFilter filter = new IntentFilter(DISMISSED_ACTION);
            // Not exported, so only broadcasts from this app reach it, such as the package-scoped
            // delete intent built in buildNotification.
            ContextCompat.registerReceiver(this, dismissReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops a pending timeout so stopRunnable cannot run after the service is destroyed.
        handler.removeCallbacks(stopRunnable);
        if (receiverRegistered) {
            unregisterReceiver(dismissReceiver);
            receiverRegistered = false;
        }
        if (!stopEventLogged) {
            logEvent("location_foreground_service_stopped", null);
            stopEventLogged = true;
        }
        // Covers destruction without a stop action. After an earlier stopTracking, summaryText is
        // already empty, so the inactive notification is not shown a second time.
        stopTracking();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action starts nothing. With the default return from super, the system
        // can restart the service with a null intent.
        if (intent != null) {
            String action= intent.getAction();
            if (action != null) {

                // Unknown actions fall through and are ignored.
                switch (action) {
                    case ACTION_START :
                        startTracking();
                        break;
                    case ACTION_STOP :
                        logEvent("location_foreground_service_stopped", null);
                        stopEventLogged = true;
                        stopTracking();
                        break;

                    case ACTION_CANCEL :
                        logEvent("location_foreground_service_cancelled", null);
                        stopEventLogged = true;
                        SchoolGeofenceController controller = geofenceController;
                        // Cancel differs from stop only in its event name and in keeping the
                        // controller from starting the service again before stopping.
                        controller.locationServiceSuppressed = true;
                        stopTracking();
                        break;
                }
            }
         }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 1) Log “started,” 2) start location updates, 3) create the notification channel,
     * 4) build notification, 5) start foreground, 6) post the timeout runnable after 2 hours.
     */
    public final void startTracking() {
        try {
            // Cleared so that the stop of this new run is logged again.
            stopEventLogged = false;
            logEvent("location_foreground_service_started", null);
            LocationHelper  location = locationClient;
            if (location != null) {
                location.startLocationUpdates(false);
            }

            int sdk = Build.VERSION.SDK_INT;
            // Channels exist only from API 26. Creating the channel on every start is allowed,
            // because a channel with the same id is kept.
            if (sdk >= 26) {
                NotificationChannel channel = new NotificationChannel("location",
                        getString(R.string.location_service_channel_name), NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }

            // Also refreshes summaryText from the repository, so the inactive text later names the
            // schools as they were at start.
            Notification notification = buildNotification();
            // The location foreground-service type is passed from API 29. Below that the flag
            // is 0.
            int flag = (sdk >= 29) ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION : NO_FLAGS;

            // API 29 and above pass the service type, older versions use plain startForeground.
            if (sdk >= 29) {
                startForeground(NOTIFICATION_ID, notification, flag);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
            // The two-hour limit counts from this start.
            handler.postDelayed(stopRunnable, MAX_RUN_MILLIS);
        } catch (Exception e) {
            // A failure at any step is reported as a start error carrying the exception's message,
            // which can be null; the steps already done stay in place.
            logEvent("location_foreground_service_start_error", e.getMessage());
        }
    }

    /** Stop location updates, remove foreground, and call stopSelf(). */
    public final void stopTracking() {
        // The inactive notification is shown only when the flag is on and the last built
        // notification named at least one school. summaryText is cleared first, so a repeated call
        // shows nothing.
        if (RuntimeFlags.ENABLED && summaryText.length() > 0) {
            String title = getApplicationContext().getString(R.string.location_service_notification_title_inactive);
            Checks.checkExpressionValueIsNotNull(title, "getString(...)");
            String body = getApplicationContext().getString(R.string.location_service_notification_description_inactive, summaryText);
            Checks.checkExpressionValueIsNotNull(body, "getString(...)");
            summaryText = "";
            notificationHelper.showNotification(title, body);
        }
        // The controller is marked stopped before updates end and before the scope's job is
        // cancelled.
        geofenceController.setStopped(true);
        LocationHelper  location = locationClient;
        if (location != null) {
            location.stopLocationUpdates(false);
        }
        {  // Cancels the scope's job, like scope.cancel()
            // This scope was built with a Job, so the lookup finds it and the exception cannot
            // occur here.
            Job job = (Job) scope.getCoroutineContext().get(Job.Key);
            if (job == null) {
                throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
            }
            job.cancel(null);
        }
        // ServiceCompat with STOP_FOREGROUND_REMOVE is used from API 24; older versions use
        // stopForeground(true), which also removes the notification.
        if (Build.VERSION.SDK_INT >= 24) {
           ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        }else{
            stopForeground(true);
        }
        // Ends the service; onDestroy then runs stopTracking once more, which finds summaryText
        // empty.
        stopSelf();
    }


    @Override
    public final void onLocationUpdate(Location location) {
        Checks.checkNotNullParameter(location, "location");
        SchoolGeofenceController controller = geofenceController;
        // Monitoring is switched off while the fix is stored. When the controller is busy, only
        // the location is kept and monitoring stays off. Otherwise monitoring is turned back on
        // and checkSchools runs on this fix.
        controller.setMonitoring(false);
        controller.location = location;
        if (!controller.busy){
            controller.setMonitoring(true);
            controller.checkSchools(null);
        }
    }

    public final Notification buildNotification() {
        // Targets from API 31 must state mutability, so FLAG_MUTABLE is used there; older versions
        // use FLAG_UPDATE_CURRENT.
        int  intentFlags = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        Intent cancelIntent = new Intent(this, LocationService.class);
        LocationService  service= this;
        cancelIntent.setAction(ACTION_CANCEL);
        int  requestType=0;
        // Both PendingIntents use request code 0, but one targets a service and the other a
        // broadcast, so they do not replace each other.
        PendingIntent  cancelPendingIntent = PendingIntent.getService(service, requestType, cancelIntent, intentFlags);
        Intent dismissedIntent = new Intent(DISMISSED_ACTION);
        // Setting the package makes the broadcast explicit, so the not-exported receiver receives
        // it.
        dismissedIntent.setPackage(getPackageName());
        PendingIntent  dismissPendingIntent = PendingIntent.getBroadcast(service, requestType, dismissedIntent, intentFlags);
        PendingIntent contentIntent = LaunchIntents.create(service);
        // An empty list becomes null, which then gives an empty name string.
        ArrayList schools = ValidationUtils.nullIfEmpty(schoolRepository.loadSchoolsWithStudents());
        // The names are joined with ", " and limit -1, so the list is never cut short. For
        // example, two schools render as "A, B", each element turned into text by
        // SchoolNameSelector.
        String schoolNames = schools  !=null ? CollectionsKt.joinToString(schools, ", ", "", "", -1, "...", SchoolNameSelector.INSTANCE) : null;
        if (schoolNames == null) {
            schoolNames = "";
        }
        summaryText = schoolNames;
        NotificationCompat.Builder bd = new NotificationCompat.Builder(service, "location");
        bd.setContentTitle(getString(R.string.location_service_notification_title_active));
        // With no schools, the description is formatted with an empty string.
        String displayTextIfEmpty = getString(R.string.location_service_notification_description_active, summaryText);
        bd.setContentText(displayTextIfEmpty);
        bd.setSmallIcon(R.drawable.ic_logo_notification);
        // Ongoing, so the user cannot swipe it away while the service is in the foreground.
        bd.setOngoing(true);
        bd.setContentIntent(contentIntent);
        bd.setPriority(NotificationCompat.PRIORITY_HIGH);
        bd.setDeleteIntent(dismissPendingIntent);
        String cancelLabel = getString(R.string.cancel);
        // Tapping Cancel delivers ACTION_CANCEL to onStartCommand.
        bd.addAction(R.drawable.ic_close, cancelLabel, cancelPendingIntent);
        String openAppLabel = getString(R.string.location_service_notification_open_app);
        // "Open app" uses the same PendingIntent as tapping the notification body.
        bd.addAction(R.drawable.ic_flag, openAppLabel, contentIntent);
        Notification  notification=bd.build();
        Checks.checkExpressionValueIsNotNull(notification, "build(...)");
        return notification;
    }

    /**
     * Logs an analytics event with timing context for service lifecycle events.
     *
     * @param event the name of the event being tracked
     * @param error optional error message if the event was triggered by a failure
     */
    public final void logEvent(String event, String error) {
        // A start event carries only timestamp_start. Other events also carry time_from_start, a
        // localized relative span such as "5 minutes ago", or "" while startTime is null.
        Pair[] initialParams = new Pair[1];
        String startValue = String.valueOf(startTime);
        initialParams[0] = new Pair("timestamp_start", startValue);
        ArrayList<Pair> params = CollectionsKt.arrayListOf(initialParams);
        if (!Checks.areEqual(event, "location_foreground_service_started")) {
            Long starttime = startTime;
            String str = starttime!= null ? DateUtils.getRelativeTimeSpanString(starttime).toString() : null;
            if (str == null) {
                str = "";
            }
            params.add(new Pair("time_from_start", str));
        }
        // error_message is added only when a message is given.
        if (error != null) {
            params.add(new Pair("error_message", error));
        }
        // The repository is queried again for every event, so the school parameters reflect the
        // data at logging time.
        AnalyticsLogger.addSchoolParams(params, schoolRepository.loadSchoolsWithStudents());
        AnalyticsLogger.logEvent(event, (Pair[])params.toArray(new Pair[0]));
    }
}
