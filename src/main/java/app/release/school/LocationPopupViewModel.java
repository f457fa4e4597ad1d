/*
 * Drives the location popup. The fragment starts a timer whose end calls requestRelease, which
 * filters the candidate schools by pickup area. Either it publishes the kept schools and, after a
 * second timer, posts a release event for the main screen, or it posts a not-in-area message and
 * logs the affected schools. ReleaseFragmentCallback reads locationPending, locationStatus and
 * retryRequested to decide when a result closes the popup and when retry is enabled. Each
 * source/public LiveData pair is one object, so setting the source updates what observers see.
 */
package app.release.school;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.dao.SchoolStudentRepository;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.PickupAreas;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPopupViewModel extends ViewModel {
    /**
     * closeEvent and closeEventView are the same object: triggering closeEvent is what the
     * fragment's close observer reacts to.
     */
    public final UnitEventLiveData closeEvent;
    public final UnitEventLiveData closeEventView;
    public final MutableLiveData dismissalZonesLive;
    /**
     * Starts true because the popup opens showing progress.
     */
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
    /**
     * requestRelease moves this from GETTING_LOCATION to REQUESTING_RELEASE or
     * SHOWING_NOT_IN_GEOFENCE.
     */
    public LocationPopupState locationStatus;
    /**
     * The release being worked on. requestRelease falls back to it when called with no schools,
     * and replaces it when some schools pass the area check.
     */
    public SchoolAndManuallyRelease enteredSchool;
    /**
     * Becomes true only when the second timer has posted the release event. Together with
     * REQUESTING_RELEASE, it lets a location result close the popup.
     */
    public boolean locationPending;
    public boolean resultReady;
    /**
     * Set by the retry callback; copied into retryEnabled when a release request starts.
     */
    public boolean retryRequested;

    public LocationPopupViewModel(SchoolStudentRepository repository) {
        this.repository = repository;
        this.lastUpdateTime = new MutableLiveData();
        this.loadingState = new ObservableBoolean(true);
        this.statusMessage = new MutableLiveData();
        this.retryEnabled = new ObservableBoolean(false);
        this.locationStatus = LocationPopupState.GETTING_LOCATION;
        MutableLiveData sourceSchools = new MutableLiveData();
        this.schoolsSource = sourceSchools;
        this.schools = sourceSchools;
        this.dismissalZonesLive = new MutableLiveData();
        MutableLiveData sourceZones = new MutableLiveData();
        this.zoneResultsSource = sourceZones;
        this.zoneResults = sourceZones;
        UnitEventLiveData closeEvent = new UnitEventLiveData();
        this.closeEvent = closeEvent;
        this.closeEventView = closeEvent;
        EventLiveData releaseEvent = new EventLiveData();
        this.releaseEventSource = releaseEvent;
        this.releaseEvent = releaseEvent;
    }

    /**
     * Logs the event with ids and names from enteredSchool's schools, or with empty lists when no
     * school was entered.
     */
    public static void logLocationEvent(LocationPopupViewModel model, String event) {
        SchoolAndManuallyRelease release = model.enteredSchool;
        logSchoolEvents(event, release != null ? release.getSchools() : null);
    }
    /**
     * Builds three parameters: the school ids, and the ids and names of all their students, each
     * sent as the list's toString text. A null name becomes an empty string, so the name and id
     * lists keep the same length and order. With null schools, all three texts are "[]".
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

        String schoolsIdText = schoolIds.toString();

        params[0] = new Pair("schools_id", schoolsIdText);

        String studentsIdText = studentIds.toString();

        params[1] = new Pair("students_id", studentsIdText);

        String studentsNameText = studentNames.toString();

        params[2] = new Pair("students_name", studentsNameText);
        AnalyticsLogger.logEvent(event, params);
    }


    /**
     * Runs once the popup has waited for the location: keeps the schools whose pickup area (if any)
     * the user is inside and, if some remain, asks for their release after another 3 seconds;
     * otherwise shows why the release is not possible. With no schools in the release (nor any the
     * main screen handed over), all schools with students are checked.
     */
    public final Unit requestRelease(SchoolAndManuallyRelease release) {
        // A popup opened on a check's report of a school the user is not at takes the schools the same check found
        // the user at (handed over by the main screen while the popup waited).
        if ((release == null || release.getSchools() == null || release.getSchools().isEmpty()) && enteredSchool != null) {
            release = enteredSchool;
        }
        List list;
        // A release with a non-empty school list is checked as is; otherwise the repository's
        // filtered schools with students are checked.
        if (release != null && release.getSchools() != null && !release.getSchools().isEmpty()) {
            list = release.getSchools();
        } else {
            list = repository.getSchoolsWithStudentsFiltered();
        }
        // Schools without a pickup area restriction, or with at least one pickup area the user is inside.
        ArrayList arrayList;
        if (list != null) {
            arrayList = new ArrayList<>();
            for (Object obj : list) {
                StudentSchoolArea studentSchoolArea = ((School) obj).getStudentSchoolArea();
                // A school with no area record is left out.
                if (studentSchoolArea == null) {
                    continue;
                }
                // Only an explicit FALSE skips the area check. Null or TRUE needs some pickup area
                // whose isInside is TRUE, and a null area list drops the school.
                if (!Intrinsics.areEqual(studentSchoolArea.getPickupAreaEnabled(), Boolean.FALSE)) {
                    List items = studentSchoolArea.getPickupAreas();
                    if (items == null) {
                        continue;
                    }
                    boolean isInside = false;
                    for (Object pickupAreas : items) {
                        if (Intrinsics.areEqual(((PickupAreas) pickupAreas).getIsInside(), Boolean.TRUE)) {
                            isInside = true;
                            break;
                        }
                    }
                    if (!isInside) {
                        continue;
                    }
                }
                arrayList.add(obj);
            }
        } else {
            arrayList = null;
        }
        // With three schools, one with pickup areas disabled, one where the user is inside an area
        // and one outside all areas, the first two are kept and this branch runs.
        if (arrayList != null && !arrayList.isEmpty()) {
            if (release != null) {
                release.setSchools(arrayList);
            }
            // When the schools came from the repository, release is null, so enteredSchool becomes
            // null. The timer posts whatever enteredSchool holds when it ends.
            enteredSchool = release;
            schoolsSource.setValue(arrayList);
            logLocationEvent(this, "getting_location_popup_showing_students");
            locationStatus = LocationPopupState.REQUESTING_RELEASE;
            // Retry is enabled only if a retry was requested before this point.
            retryEnabled.set(retryRequested);
            // The release itself is asked of the main screen; its result closes the popup.
            statusMessage.setValue(R.string.fragment_release_student_manually_releasing);
            loadingState.set(true);
            // On finish, the timer first clears loadingState, then marks locationPending and posts
            // enteredSchool as it is at that moment.
            new DelayedActionTimer(this, () -> {
                locationPending = true;
                releaseEventSource.postEvent(enteredSchool);
                return Unit.INSTANCE;
            }).start();
            // Clears any earlier not-in-area message.
            zoneResultsSource.setValue(null);
        } else {
            // The pickup-area wording is chosen if any school in the release has pickup areas
            // explicitly enabled; otherwise the geofence wording is used.
            boolean pickupAreaEnabled = false;
            if (release != null) {
                List schools = release.getSchools();
                if (schools != null) {
                    for (Object obj : schools) {
                        StudentSchoolArea studentSchoolArea2 = ((School) obj).getStudentSchoolArea();
                        if (studentSchoolArea2 != null && Intrinsics.areEqual(studentSchoolArea2.getPickupAreaEnabled(), Boolean.TRUE)) {
                            pickupAreaEnabled = true;
                            break;
                        }
                    }
                }
            }
            zoneResultsSource.setValue(pickupAreaEnabled ? R.string.fragment_release_student_manually_not_in_pickup_area_message
                    : R.string.fragment_release_student_manually_not_in_geofence_message);
            locationStatus = LocationPopupState.SHOWING_NOT_IN_GEOFENCE;
            // The logged schools are chosen apart from the checked ones. A release for one student
            // logs that student's schools from the repository; otherwise the filtered list is
            // logged.
            String studentId = release != null ? release.getStudentId() : null;
            ArrayList listF;
            if (studentId != null && studentId.length() != 0) {
                // Only the schools of that student, each with just that student.
                ArrayList schoolsWithStudents = repository.loadSchoolsWithStudents();
                listF = new ArrayList<>();
                for (School school3 : (ArrayList<School>) schoolsWithStudents) {
                    List students2 = school3.getStudents();
                    ArrayList matchingStudents = new ArrayList<>();
                    if (students2 != null) {
                        for (Object student : students2) {
                            if (Intrinsics.areEqual(((Student) student).getId(), studentId)) {
                                matchingStudents.add(student);
                            }
                        }
                    }
                    if (!matchingStudents.isEmpty()) {
                        listF.add(School.copyWithStudents(school3, matchingStudents, 1919));
                    }
                }
            } else {
                listF = repository.getSchoolsWithStudentsFiltered();
            }
            logSchoolEvents(pickupAreaEnabled ? "getting_location_popup_showing_not_in_area"
                    : "getting_location_popup_showing_not_in_geofence", listF);
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the stage the popup was in, so REQUESTING_RELEASE is sent as "requesting_release".
     * Locale.ROOT keeps the lower-casing the same in every device language. It then fires
     * closeEvent, which the fragment observes to dismiss itself.
     */
    public final void cancelLocationPopup() {
        Pair[] analyricsParams = new Pair[1];
        String status = locationStatus.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(status, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        analyricsParams[0] = new Pair("current_status", status);
        AnalyticsLogger.logEvent("getting_location_popup_cancel_clicked", analyricsParams);
        closeEvent.trigger();
    }
}
