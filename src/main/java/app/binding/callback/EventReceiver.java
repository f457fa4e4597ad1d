/*
 * Multiplexes many broadcast receivers into one class: the kind code picks a branch in onReceive,
 * and the target is cast to the object that branch feeds. Branches report timezone, locale and
 * network changes, handle measurement trigger broadcasts, start a messaging sync once connectivity
 * returns, forward named events to Mixpanel, react to app event broadcasts in activities and
 * fragments, and pass SMS consent intents to the code entry screen. Kind 14 is registered through
 * registerConnectivityReceiver and unregisters itself, clearing the target, once it starts a sync.
 * A kind and target that don't match fail with ClassCastException when a broadcast arrives.
 */
package app.binding.callback;

import analytics.DeviceSettingsSource;
import analytics.EventSource;
import analytics.StringPair;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.analytics.AnalyticsLogger;
import app.analytics.AppLog;

import app.base.BaseActivity;

import capabilities.ResultCallback;
import capabilities.ResultFactory;

import com.valsavel.mobileapp.application.ValsaVelApp;
import com.valsavel.mobileapp.application.LocationService;
import com.valsavel.mobileapp.presentation.screens.containerlogin.ContainerLoginActivity;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;
import com.valsavel.mobileapp.presentation.screens.versionmanager.VersionManagerActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.map.screen.BundleExtras;

import app.core.ActionEventType;

import app.home.HomeFragment;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

import core.Checks;

import measurement.AppMeasurementHost;
import measurement.Flags;
import measurement.MeasurementDispatcher;
import measurement.MeasurementLogger;

import messaging.MessagingRegistrar;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.IntentHandler;

import tasks.TaskRunnable;

import util.BuildInfo;
import util.NetworkMonitor;
import util.TelephonyCallback2;

import app.phonenumber.viewmodel.EnterCodeFragment;

import androidx.lifecycle.Lifecycle;

public final class EventReceiver extends BroadcastReceiver {
    public static final int ZERO = 0;

    /**
     * Selects the onReceive branch; kinds 0 through 14 have their own, and any other value reaches
     * the Mixpanel branch.
     */
    public int kind;
    /**
     * Object the branch casts and acts on; the connectivity branch sets it to null after
     * unregistering, which also marks that work as done.
     */
    public Object target;

    public EventReceiver(int i, Object obj) {
        this.kind = i;
        target = obj;
    }

    /**
     * Registers this receiver for connectivity change broadcasts on the messaging application
     * context; target must be a MessagingRegistrar, and kind should be 14 so onReceive handles and
     * later unregisters it.
     */
    public final void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        final IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((MessagingRegistrar) target).firebaseMessaging.getApplicationContext().registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent data) {
        int type = kind;
        Object payload = target;
        switch (type) {
            case 12:
                EventSource extractor = (DeviceSettingsSource) payload;
                // Reads the default zone fresh on each broadcast and emits its ID string.
                String timezone = TimeZone.getDefault().getID();
                extractor.emit(timezone);
                return;
            case 10: {
                EventSource dispatcher = (DeviceSettingsSource) payload;
                // Emits the default locale's language and country as one pair, so listeners get
                // both together.
                String language = Locale.getDefault().getLanguage();
                String country = Locale.getDefault().getCountry();
                dispatcher.emit(new StringPair(language, country));
                return;
            }
            case 11:
                analytics.NetworkMonitor monitor = (analytics.NetworkMonitor) payload;
                // Signals the monitor with a null argument on every broadcast; the intent isn't
                // read.
                analytics.NetworkMonitor.notifySignal(monitor, null);
                return;
            case 13:
                AppMeasurementHost host = (AppMeasurementHost) payload;
                // A null intent and a null action are each logged as a warning and ignored;
                // checkInitialized runs before each logger or dispatcher is used.
                if (data == null) {
                    MeasurementLogger logger = host.logger;
                    AppMeasurementHost.checkInitialized(logger);
                    logger.warn.log("App receiver called with null intent");
                } else {
                    String action = data.getAction();
                    if (action == null) {
                        MeasurementLogger warnLogger = host.logger;
                        AppMeasurementHost.checkInitialized(warnLogger);
                        warnLogger.warn.log("App receiver called with null action");
                    } else {
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            // With the trigger flag off, the broadcast is dropped without any log.
                            if (!host.config.isFlagEnabled(null, Flags.TRIGGER_NOTIFICATIONS))
                                return;
                            MeasurementLogger triggerLogger = host.logger;
                            AppMeasurementHost.checkInitialized(triggerLogger);
                            triggerLogger.info.log("App receiver notified triggers are available");
                            MeasurementDispatcher dispatcher = host.dispatcher;
                            AppMeasurementHost.checkInitialized(dispatcher);
                            // The work is posted to the measurement dispatcher instead of running
                            // in onReceive; the task is built from 24 and the host.
                            dispatcher.post(new TaskRunnable(24, host));
                            return;
                        }
                        // Any other non-null action only logs a warning.
                        MeasurementLogger warnLogger = host.logger;
                        AppMeasurementHost.checkInitialized(warnLogger);
                        warnLogger.warn.log("App receiver called with unknown action");
                    }
                }
                return;
            case 14:
                // Acts only while target is non-null and the registrar reports a connection; a
                // broadcast still delivered after unregistering finds target null and does
                // nothing.
                if (payload != null && ((MessagingRegistrar) payload).isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    MessagingRegistrar messagingRegistrar = (MessagingRegistrar) payload;
                    messagingRegistrar.firebaseMessaging.getClass();
                    // Enqueues the sync with zero delay, then unregisters this receiver so later
                    // connectivity changes don't enqueue it again.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds((MessagingRegistrar) payload, 0L);
                    ((MessagingRegistrar) payload).firebaseMessaging.getApplicationContext().unregisterReceiver(this);
                    target = null;
                }
                return;
            default: {
                // Each entry of the event_args bundle becomes a JSON property; a key whose value
                // JSONObject rejects is logged and skipped while the rest are kept.
                JSONObject properties = new JSONObject();
                BaseBundle bundleExtra = data.getBundleExtra("event_args");
                if (bundleExtra != null) {
                    for (String key : bundleExtra.keySet()) {
                        try {
                            properties.put(key, bundleExtra.get(key));
                        } catch (JSONException e) {
                            AppLog.warn("MixpanelAPI.AL",
                                    "failed to add key \"" + key + "\" to properties for tracking bolts event", e);
                        }
                    }
                }
                MixpanelAPI tracker = (MixpanelAPI) payload;
                // The name gets a "$" prefix; a missing event_name yields "$null" through string
                // concatenation.
                String eventName = "$" + data.getStringExtra("event_name");
                // Nothing is sent once the user has opted out, though the properties were already
                // built.
                if (!tracker.hasOptedOutTracking()) {
                    tracker.track(eventName, properties);
                }
                return;
            }
            case 5:
                LocationService busForLocation = (LocationService) payload;
                // Logs the swipe event, then starts tracking again on the same service.
                busForLocation.logEvent("location_foreground_service_swiped", null);
                ((LocationService) payload).startTracking();
                return;
            case 6: {
                Intent eventIntent = data;
                // API 33 and up read the event type through BundleExtras, older versions through
                // getSerializableExtra. Types other than the two checked here are ignored.
                Serializable eventType = Build.VERSION.SDK_INT >= 33 ? (Serializable) BundleExtras.getEventType(eventIntent) : eventIntent.getSerializableExtra("eventType");
                if (eventType != ActionEventType.FORCE_UPDATE) {
                    // Logs out, opens the login screen, then finishes this activity and the ones
                    // below it with the same affinity.
                    if (eventType == ActionEventType.UNAUTHORIZED) {
                        BaseActivity appActivity = (BaseActivity) payload;
                        appActivity.logout();
                        ContainerLoginActivity.Companion loginNav = ContainerLoginActivity.Companion;
                        BaseActivity loginActivity = (BaseActivity) payload;
                        ContainerLoginActivity.Companion.open(loginActivity, null);
                        appActivity = (BaseActivity) payload;
                        appActivity.finishAffinity();
                    }
                } else {
                    BaseActivity managerActivity = (BaseActivity) payload;
                    SharedPreferences preferences = managerActivity.getNormalPreferences().preferences;
                    // The preference flag keeps repeated FORCE_UPDATE broadcasts from starting the
                    // version manager again while it's showing; when false, this task's activities
                    // are finished before it starts.
                    boolean isShowingManager = preferences.getBoolean("is_showing_version_manager_activity", false);
                    if (!isShowingManager) {
                        BaseActivity returnActivity = (BaseActivity) payload;
                        returnActivity.finishAffinity();
                        int initState = VersionManagerActivity.INITIAL_STATE;
                        Context startContext = (BaseActivity) payload;
                        final Intent managerIntent = new Intent(startContext, VersionManagerActivity.class);
                        startContext.startActivity(managerIntent);
                    }
                }
                return;
            }
            case 7: {
                Intent eventIntent = data;
                Object extraType = Build.VERSION.SDK_INT >= 33 ? BundleExtras.getEventType(eventIntent) : eventIntent.getSerializableExtra("eventType");
                if (extraType == ActionEventType.STUDENT_STATUS_CLEARED) {
                    HomeFragment statusFragment = (HomeFragment) payload;
                    Object binding = statusFragment.binding;
                    // A null binding means the fragment's view is gone, so the view model isn't
                    // touched.
                    if (binding != null) {
                        statusFragment.getHomeViewModel().onStudentStatusCleared();
                    }
                } else if (extraType == ActionEventType.GEOFENCE_CHANGED) {
                    HomeFragment geoFragment = (HomeFragment) payload;
                    Object binding = geoFragment.binding;
                    if (binding != null) {
                        geoFragment.getHomeViewModel().onGeofenceChanged();
                    }
                }
                return;
            }
            case 8: {
                Intent eventIntent = data;
                Object extraType = Build.VERSION.SDK_INT >= 33 ? BundleExtras.getEventType(eventIntent) : eventIntent.getSerializableExtra("eventType");
                if (extraType == ActionEventType.STUDENT_ADDED) {
                    MainActivity mainActivity = (MainActivity) payload;
                    Object binding = mainActivity.binding;
                    if (binding != null) {
                        // Only with a live binding: switches to tab 1 and sets isFirstResume to
                        // true.
                        mainActivity.selectTab(1, false);
                        ((MainActivity) payload).isFirstResume = true;
                    }
                } else if (extraType == ActionEventType.STUDENT_LIST_EVENT_CHANGED) {
                    MainActivity listActivity = (MainActivity) payload;
                    listActivity.getViewModel().reloadStudents();
                } else if (extraType == ActionEventType.NOTIFICATION_RECEIVED) {
                    MainActivity notificationActivity = (MainActivity) payload;
                    androidx.lifecycle.MutableLiveData<Integer> counter = notificationActivity.getViewModel().notificationCount;
                    // A count never set starts from 0: null becomes 1, 3 becomes 4. setValue needs
                    // the main thread, where onReceive runs by default.
                    Integer current = (Integer) counter.getValue();
                    if (current == null) current = 0;
                    counter.setValue(current.intValue() + 1);
                }
                return;
            }
            case 9:
                // Any action other than the SMS retrieved one is ignored.
                if (Checks.areEqual(SmsRetriever.SMS_RETRIEVED_ACTION, data.getAction())) {
                    EnterCodeFragment codeFragment = (EnterCodeFragment) payload;
                    // only react while the screen is resumed
                    Lifecycle.State lifecycleState = codeFragment.getLifecycle().getCurrentState();
                    if (lifecycleState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            Status status;
                            // API 34 and up use the typed getParcelable; older versions cast only
                            // after an instanceof check, so a value of another type reads as a
                            // null status.
                            if (Build.VERSION.SDK_INT >= 34) {
                                status = (Status) extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status.class);
                            } else {
                                Object parsed = extras.getParcelable(SmsRetriever.EXTRA_STATUS);
                                if (!(parsed instanceof Status)) parsed = null;
                                status = (Status) parsed;
                            }
                            if (status != null) {
                                int statusCode = status.getStatusCode();
                                // Only the success code 0 continues, so the logged status_code is
                                // always "0".
                                if (statusCode == 0) {
                                    Object intentParcel = null;
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        intentParcel = (Parcelable) BundleExtras.getConsentIntent(extras);
                                    } else {
                                        Object rawIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                                        if (rawIntent instanceof Intent)
                                            intentParcel = (Parcelable) rawIntent;
                                    }
                                    Intent consentIntent = (Intent) intentParcel;
                                    if (consentIntent != null) {
                                        Object[] analysisProps = new kotlin.Pair[1];
                                        String codeStr = String.valueOf(statusCode);
                                        kotlin.Pair diagnosticParam = new kotlin.Pair("status_code", codeStr);
                                        analysisProps[0] = diagnosticParam;
                                        AnalyticsLogger.logEvent("phone_number_enter_code_show_permission_message", (kotlin.Pair[]) analysisProps);
                                        // Sets the app-wide flag before launching the consent
                                        // screen through the fragment's launcher.
                                        ValsaVelApp.consentPromptShown = true;
                                        EnterCodeFragment consentFragment = (EnterCodeFragment) payload;
                                        consentFragment.permissionLauncher.launch(consentIntent);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 0:
                SyncWorker syncWorker = (SyncWorker) payload;
                // Forwards every broadcast to the worker's onChange; the intent isn't read.
                syncWorker.onChange();
                return;
            case 1:
                NetworkMonitor connMonitor = (NetworkMonitor) payload;
                // netType stays 0 when the service is missing or reading it throws
                // SecurityException, and becomes 1 when no network is connected.
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
                // map the active network to a network type code
                int netType = 0;
                if (connManager != null) {
                    try {
                        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
                        if (netInfo != null && netInfo.isConnected()) {
                            int connType = netInfo.getType();
                            int mappedType;
                            // Types 0, 4 and 5 are resolved by subtype; other types map directly:
                            // 1 gives 2, 6 gives 5, 9 gives 7, anything else 8.
                            if (connType == 0 || connType == 4 || connType == 5) {
                                int netSubtype = netInfo.getSubtype();
                                // Example: subtype 13 maps to 5; subtype 20 maps to 9 only from
                                // SDK 29, else 0; unlisted subtypes map to 6.
                                switch (netSubtype) {
                                    case 1:
                                    case 2:
                                        mappedType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        mappedType = 4;
                                        break;
                                    case 13:
                                        mappedType = 5;
                                        break;
                                    case 18:
                                        mappedType = 2;
                                        break;
                                    case 20:
                                        mappedType = BuildInfo.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        mappedType = 6;
                                        break;
                                }
                            } else if (connType == 1) {
                                mappedType = 2;
                            } else if (connType == 6) {
                                mappedType = 5;
                            } else if (connType == 9) {
                                mappedType = 7;
                            } else {
                                mappedType = 8;
                            }
                            netType = mappedType;
                        } else {
                            netType = 1;
                        }
                    } catch (SecurityException securityException) {
                        netType = 0;
                    }
                }
                // From SDK 31, type 5 isn't reported here: a TelephonyCallback2 bound to the
                // monitor is registered on the main executor and then unregistered, and 5 is
                // reported directly only if that throws a RuntimeException.
                if (BuildInfo.SDK_INT >= 31 && netType == 5) {
                    try {
                        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService("phone");
                        phoneManager.getClass();
                        TelephonyCallback2 phoneCallback = new TelephonyCallback2(connMonitor);
                        phoneManager.registerTelephonyCallback(context.getMainExecutor(), phoneCallback);
                        phoneManager.unregisterTelephonyCallback(phoneCallback);
                    } catch (RuntimeException runtimeE) {
                        NetworkMonitor.updateNetworkType(connMonitor, 5);
                    }
                } else {
                    NetworkMonitor.updateNetworkType(connMonitor, netType);
                }
                return;
            case 2:
                throw null;
            case 3:
                ResultCallback callback = (ResultCallback) payload;
                // Skips the sticky value delivered at registration, so the callback only gets
                // results for broadcasts that arrive afterwards.
                if (!isInitialStickyBroadcast())
                    callback.onResult(ResultFactory.create(context, data, callback.options, callback.selection));
                return;
            // Hands the whole intent to the handler unchanged.
            case 4:
                ((IntentHandler) payload).handle(data);
        }
    }

    /**
     * Same as the (int, Object) constructor, with the arguments in the other order.
     */
    public EventReceiver(Object obj, int i) {
        this.kind = i;
        target = obj;
    }

    /**
     * Binds the monitor to kind 1, the network type branch.
     */
    public EventReceiver(NetworkMonitor monitor) {
        this(1, monitor);
    }

    /**
     * Binds the callback to kind 3, the result branch.
     */
    public EventReceiver(ResultCallback callback) {
        this(3, callback);
    }
}
