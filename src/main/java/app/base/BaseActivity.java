/*
 * Base for the app's activities: it lazily resolves shared services through
 * ServiceLocatorProvider, builds a non-cancelable loading dialog in onCreate, registers its
 * broadcast receiver from resume to pause, and makes itself the network client's current activity
 * from start to stop. dismissDialog hides that dialog and removes any queued timeout task from the
 * main handler. logout stops location tracking, clears notifications, stored data and session
 * fields, then gives the analytics tracker a fresh random identity.
 */
package app.base;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.TrackerProvider;
import app.binding.callback.EventReceiver;
import app.core.ActionEventBroadcaster;
import app.core.Notifier;
import app.core.StorageKind;
import app.dao.CarInformationQuery;
import app.dao.SchoolStudentRepository;
import app.database.queries.CarInformationDao;
import app.ui.widgets.LoadingDialog;

import core.Checks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.ValsaVelApp;
import com.valsavel.mobileapp.application.LocationService;
import com.valsavel.mobileapp.domain.model.School;

import geofence.SchoolGeofenceController;

import app.network.NetworkClient;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

import session.SessionData;

import java.util.UUID;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null before then; dismissDialog checks for null before
     * dismissing.
     */
    public LoadingDialog loadingDialog;
    public final EventReceiver broadcastReceiver;
    public final Lazy broadcastRegistry;
    public final Lazy databaseHolder;
    public final Lazy locationSettings;
    public final Handler mainHandler;
    public final Lazy normalPreferences;
    public final Lazy schoolRepository;
    public final Lazy securedPreferences;
    public final Lazy tracker;
    public final app.base.TimeoutTask timeoutTask;
    /**
     * One minute, in milliseconds.
     */
    public final long timeoutMillis = 60000;

    public BaseActivity() {
        Qualifier normalQualifier = QualifierKt.named(StorageKind.NORMAL);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Each Lazy wraps a ServiceLocatorProvider whose index picks the type to resolve.
        // SYNCHRONIZED makes the first getValue resolve once even if threads race, and later calls
        // return the cached instance. Indices 0 and 1 resolve the same type and differ only by the
        // NORMAL or SECURED qualifier.
        this.normalPreferences = LazyKt.lazy(mode, new ServiceLocatorProvider(this, normalQualifier, 0));
        Qualifier securedQualifier = QualifierKt.named(StorageKind.SECURED);
        this.securedPreferences = LazyKt.lazy(mode, new ServiceLocatorProvider(this, securedQualifier, 1));
        this.tracker = LazyKt.lazy(mode, new ServiceLocatorProvider(this, null, 2));
        this.schoolRepository = LazyKt.lazy(mode, new ServiceLocatorProvider(this, null, 3));
        this.databaseHolder = LazyKt.lazy(mode, new ServiceLocatorProvider(this, null, 4));
        this.broadcastRegistry = LazyKt.lazy(mode, new ServiceLocatorProvider(this, null, 5));
        this.locationSettings = LazyKt.lazy(mode, new ServiceLocatorProvider(this, null, 6));
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Kind 0 only moves the work onto the UI thread before acting. removeCallbacks in
        // dismissDialog only reaches copies that were posted to mainHandler.
        this.timeoutTask = new app.base.TimeoutTask(this, 0);
        this.broadcastReceiver = new EventReceiver(6, this);
    }

    /**
     * Resolves the NORMAL-qualified Notifier on the first call and returns the cached one
     * afterwards.
     */
    public final Notifier getNormalPreferences() {
        return (Notifier) this.normalPreferences.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fade-in on entry; onPause sets the matching fade-out.
        overridePendingTransition(R.anim.fade_in, 0);
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_progress_default);
        // Not cancelable, so back does not close it; it goes away through dismissDialog or the
        // timeout task.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Light dim behind the dialog, on the 0 (none) to 1 (opaque) scale.
                attributes.dimAmount = 0.2f;
                attributes.gravity = 17;
            }
            window.clearFlags(2);
            window.setBackgroundDrawableResource(17170445);
        }
        // The field is set only after setup, so it never holds a half-configured dialog.
        this.loadingDialog = dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the loading dialog and drops the queued timeout as the activity is torn down,
        // subject to the guard in dismissDialog.
        dismissDialog();
    }

    @Override
    public void onPause() {
        // Set before super.onPause so the exit animation applies to this transition.
        overridePendingTransition(0, R.anim.fade_out);
        super.onPause();
        ActionEventBroadcaster broadcaster = (ActionEventBroadcaster) this.broadcastRegistry.getValue();
        EventReceiver broadcastReceiver2 = this.broadcastReceiver;
        // Pairs with the registration in onResume, so the receiver gets events only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(broadcaster.context).unregisterReceiver(broadcastReceiver2);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActionEventBroadcaster) this.broadcastRegistry.getValue()).registerReceiver(this.broadcastReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkClient client = (NetworkClient) this.tracker.getValue();
        // When activities switch, the new activity's onStart runs before the old activity's
        // onStop.
        client.current = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkClient client = (NetworkClient) this.tracker.getValue();
        // Clears only if this activity is still current, so the old activity's onStop does not
        // wipe the reference the new one set in its onStart.
        if (Checks.areEqual(client.current, this)) {
            client.current = null;
        }
    }

    public final void dismissDialog() {
        try {
            // Runs unless the activity is both finishing and destroyed; any exception while
            // dismissing is swallowed.
            if (!isFinishing() || !isDestroyed()) {
                Dialog dialog = this.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Removes any queued timeout so the time-out message is not shown after the dialog
                // was already closed.
                this.mainHandler.removeCallbacks(this.timeoutTask);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order: stop geofence monitoring and the location service, clear notifications, call c on
     * stored keys, delete DAO rows, reset session fields, and last reset the analytics identity.
     */
    public final void logout() {
        ((SchoolGeofenceController) this.locationSettings.getValue()).monitoringEnabled = false;
        getSystemService(NotificationManager.class).cancelAll();
        Intent intent = new Intent(this, LocationService.class);
        intent.setAction("ACTION_STOP");
        stopService(intent);
        Notifier normalPreferences2 = getNormalPreferences();
        java.util.ArrayList schools = ((SchoolStudentRepository) this.schoolRepository.getValue()).loadSchoolsWithStudents();
        // Example: two schools with ids a and b give [a, b], so c is called with a, b, ids_school
        // and phone_number_not_verified, four calls in all.
        java.util.ArrayList idList = new java.util.ArrayList<String>(CollectionsKt.collectionSizeOrDefault(schools, 10));
        for (School s : (java.util.ArrayList<School>) schools) {
            idList.add(s.getId());
        }
        for (String id : (java.util.ArrayList<String>) idList) {
            normalPreferences2.c(id);
        }
        normalPreferences2.c("ids_school");
        normalPreferences2.c("phone_number_not_verified");
        CarInformationDao dao = (CarInformationDao) ((CarInformationQuery) this.databaseHolder.getValue()).delegate;
        // Room guard that throws if this thread is inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = dao.deleteStatement;
        // The shared statement is acquired here and released in the outer finally even if the
        // delete throws. The inner finally ends the transaction, which commits only if
        // setTransactionSuccessful was reached.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        ((Notifier) this.securedPreferences.getValue()).c("user_token");
        SessionData.accountId = "";
        SessionData.accountName = "";
        SessionData.accountEmail = "";
        SessionData.accountPhone = "";
        SessionData.accountRole = "";
        // Identity fields become empty strings, and signedOut marks the session as ended.
        SessionData.signedOut = true;
        ValsaVelApp app = ValsaVelApp.instance;
        MixpanelAPI mixpanel = TrackerProvider.getTracker(app);
        // clear the tracker's stored properties before switching to a fresh id
        mixpanel.clearSuperProperties();
        // A random UUID becomes the new distinct id, so later events are not tied to the
        // signed-out account.
        String distinctId = UUID.randomUUID().toString();
        mixpanel.identify(distinctId);
    }
}
