package app.release.school;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.dao.SchoolStudentRepository;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * State for the location popup. Several LiveData objects are exposed under two fields that point
 * to the same instance.
 */
public final class LocationPopupViewModel extends ViewModel {
    public final UnitEventLiveData closeEvent;
    public final UnitEventLiveData closeEventView;
    public final MutableLiveData dismissalZonesLive;
    public final ObservableBoolean loadingState;
    public final MutableLiveData lastUpdateTime;
    public final MutableLiveData statusMessage;
    public final ObservableBoolean retryEnabled;
    public final MutableLiveData schoolsSource;
    public final MutableLiveData schools;
    public final EventLiveData releaseEventSource;
    public final EventLiveData releaseEvent;
    public final MutableLiveData zoneResultsSource;
    public final MutableLiveData zoneResults;
    public final SchoolStudentRepository repository;
    public LocationPopupState locationStatus;
    public SchoolAndManuallyRelease enteredSchool;
    public boolean locationPending;
    public boolean resultReady;
    public boolean retryRequested;

    public LocationPopupViewModel(SchoolStudentRepository repository) {
        this.repository = repository;
        this.lastUpdateTime = new MutableLiveData();
        // Loading starts on and retry starts off, matching the GETTING_LOCATION start state.
        this.loadingState = new ObservableBoolean(true);
        this.statusMessage = new MutableLiveData();
        this.retryEnabled = new ObservableBoolean(false);
        this.locationStatus = LocationPopupState.GETTING_LOCATION;
        // The source and public fields share one instance, so a value set through either reaches
        // every observer.
        MutableLiveData sourceSchools = new MutableLiveData();
        this.schoolsSource = sourceSchools;
        this.schools = sourceSchools;
        this.dismissalZonesLive = new MutableLiveData();
        MutableLiveData sourceZones = new MutableLiveData();
        this.zoneResultsSource = sourceZones;
        this.zoneResults = sourceZones;
        // Close and release events likewise share one instance between their two fields.
        UnitEventLiveData closeEvent = new UnitEventLiveData();
        this.closeEvent = closeEvent;
        this.closeEventView = closeEvent;
        EventLiveData releaseEvent = new EventLiveData();
        this.releaseEventSource = releaseEvent;
        this.releaseEvent = releaseEvent;
    }

    public static void logLocationEvent(LocationPopupViewModel model, String event) {
        // With no entered school the event is logged with empty id and name lists.
        SchoolAndManuallyRelease release = model.enteredSchool;
        logSchoolEvents(event, release != null ? release.getSchools() : null);
    }
    /**
     * Flattens all schools' students into parallel lists. Ids and names stay in the same order,
     * and a missing name becomes "" so positions still line up.
     */
    public static void logSchoolEvents(String event, List schools) {
        ArrayList schoolIds = new ArrayList();
        ArrayList studentIds = new ArrayList();
        ArrayList studentNames = new ArrayList();
        if (schools != null) {
            for (Iterator iterator = schools.iterator(); iterator.hasNext(); ) {
                School school = (School) iterator.next();
                schoolIds.add(school.getId());
                List<Student> students = school.getStudents();
                if (students != null) {
                    for (Student student : students) {
                        studentIds.add(student.getId());
                        String studentName = student.getName();
                        if (studentName == null) {
                            studentName = "";
                        }
                        studentNames.add(studentName);
                    }
                }
            }
        }

        Pair[] params = new Pair[3];

        // Lists are sent as their toString text, so ids 12 and 40 become "[12, 40]" and an empty
        // list becomes "[]".
        String schoolsIdText = schoolIds.toString();

        params[0] = new Pair("schools_id", schoolsIdText);

        String studentsIdText = studentIds.toString();

        params[1] = new Pair("students_id", studentsIdText);

        String studentsNameText = studentNames.toString();

        params[2] = new Pair("students_name", studentsNameText);
        AnalyticsLogger.logEvent(event, params);
    }


    /**
     * Logs the current status, then fires the close event that the fragment observes.
     */
    public final void cancelLocationPopup() {
        Pair[] analyricsParams = new Pair[1];
        // Locale.ROOT keeps the lowercasing the same on every device language. For example,
        // GETTING_LOCATION always becomes getting_location.
        String status = locationStatus.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(status, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        analyricsParams[0] = new Pair("current_status", status);
        AnalyticsLogger.logEvent("getting_location_popup_cancel_clicked", analyricsParams);
        closeEvent.trigger();
    }
}
