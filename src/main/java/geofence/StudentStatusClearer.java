/*
 * Clears the locally stored student statuses under two conditions and announces each clear with a
 * local broadcast. With no network, it logs an event, deletes all student records and broadcasts
 * STUDENT_STATUS_CLEARED. Separately, if a saved last date exists and is not today, it logs both
 * dates, deletes again and broadcasts again. When both conditions hold, there are two deletes and
 * two broadcasts.
 */
package geofence;

import android.content.Context;

import app.dao.StudentDaoImpl;
import dates.DateUtils2;
import network.NetworkUtils;
import app.analytics.AnalyticsLogger;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.Pair;
import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;
import app.core.Notifier;

import java.util.Calendar;

public final class StudentStatusClearer {
    public final ActionEventBroadcaster statusRepository;
    public final Notifier preferences;
    public final StudentDaoImpl callback;
    public final Context context;

    public StudentStatusClearer(ActionEventBroadcaster actionEventBroadcaster, Notifier preferenceStore, StudentDaoImpl studentDao, Context context) {
        this.statusRepository = actionEventBroadcaster;
        this.preferences = preferenceStore;
        this.callback = studentDao;
        this.context = context;
    }

    /** clearStatus under the tab listener's name. */
    public final void clear() {
        clearStatus();
    }

    public final void clearStatus() {
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            AnalyticsLogger.logEvent("clear_student_status_internet");
            callback.deleteAll();
            LocalBroadcastManager.getInstance(statusRepository.context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.STUDENT_STATUS_CLEARED));
        }
        // -1 is the default when no date was ever saved, and the day check is skipped then.
        long lastEntered = preferences.preferences.getLong("last_date_saved", -1L);
        if (lastEntered != -1 && !DateUtils2.isToday(lastEntered)) {
            // Both dates are formatted with the same pattern so the logged values line up; the
            // current time comes from the device calendar.
            AnalyticsLogger.logEvent("clear_student_status_day", new Pair("current_day", DateUtils2.formatDate("EEEE, MMMM dd yyyy hh:mm:ss a", Calendar.getInstance().getTimeInMillis())), new Pair("last_day_saved", DateUtils2.formatDate("EEEE, MMMM dd yyyy hh:mm:ss a", lastEntered)));
            this.callback.deleteAll();
            LocalBroadcastManager.getInstance(statusRepository.context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.STUDENT_STATUS_CLEARED));
        }
    }
}
