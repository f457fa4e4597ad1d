/*
 * Decides from the location which schools the user has entered or left, and turns that into enter
 * callbacks, a list of schools to release and analytics events. refresh is the entry point: it
 * re-arms a 30-second retry for manual requests and, when monitoring is enabled and a location is
 * set, either starts monitoring for a manual request or runs checkSchools. checkSchools installs
 * callbacks on the SchoolReleaseManager, tests each school's geofence and pickup-area polygons,
 * stores the area state and passes schools to those callbacks. handleEnterResponse and
 * onEnterFailed record outcomes in schoolStatuses, which checkSchools also hands to the store as
 * its cache, and in preferences.
 */
package geofence;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.valsavel.mobileapp.application.data.networking.models.CarColor;
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterAlternateDismissalGeofence;
import com.valsavel.mobileapp.application.data.networking.models.DataToEnterPickupArea;
import com.valsavel.mobileapp.application.data.networking.responses.InformationResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.application.data.networking.responses.ResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.application.data.networking.responses.StudentResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.application.data.networking.responses.ValueResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.domain.model.CarInformation;
import com.valsavel.mobileapp.domain.model.Coordinate;
import com.valsavel.mobileapp.domain.model.PickupAreas;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics.AnalyticsLogger;
import analytics.FeatureFlags;
import app.core.Notifier;
import app.dao.CarDaoWrapper;
import app.dao.CarInformationQuery;
import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;
import app.database.queries.SchoolDao;
import app.database.queries.SchoolQuery;
import app.presentation.ValsaVelActionHandler;
import app.school.flow.SchoolReleaseManager;
import core.Checks;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;
import dates.DateUtils2;
import app.school.flow.ScreenState;
import util.CoroutineLauncher;
import validation.ValidationUtils;

/**
 * Checks the user's position against school geofences and pickup areas, sends the
 * enter requests to the server and logs their results.
 */
public final class SchoolGeofenceController {
    public static final int INITIAL_STATE;
    public static final long PREFERRED_CHECK_INTERVAL_MILLIS;
    /**
     * refresh does nothing while this is null; only its presence is checked here, and checkSchools
     * reads positions through its location supplier instead.
     */
    public Location location;
    /**
     * Second gate of refresh; setMonitoringEnabled writes it before launching its coroutine.
     */
    public boolean monitoringEnabled;
    /**
     * Set by retryRunnable just before its refresh. stopRetry(false) leaves a pending retry in
     * place while this is true, and stopRetry(true) clears it.
     */
    public boolean awaitingRetry;
    /**
     * Set by startAlternateMonitoring right after it launches the release coroutine.
     */
    public boolean alternateMonitoringStarted;
    /**
     * Cleared by both handleEnterResponse and onEnterFailed, so a finished request releases it
     * whether it succeeded or not.
     */
    public boolean enterRequestInProgress;
    public boolean exitRequestInProgress;
    public boolean areaRequestInProgress;
    public boolean releaseRequestInProgress;
    public GeofenceState currentState;
    public boolean busy;
    public boolean subscribed;
    public boolean active;
    public boolean locationServiceRunning;
    public boolean locationServiceSuppressed;
    public final LinkedHashMap readyForAlternate;
    public final Context context;
    /**
     * checkSchools replaces this store's callbacks and its schoolCache on every run, so the
     * callbacks capture the most recent request.
     */
    public final SchoolReleaseManager geofenceStore;
    public final SchoolStudentRepository schoolRepository;
    /**
     * The request helpers submit through delegate.client of this wrapper.
     */
    public final CarDaoWrapper geofenceClient;
    public final StudentDaoImpl dismissalStore;
    /**
     * Source of the car colour sent with a pickup-area request.
     */
    public final CarInformationQuery bufferedCarInfo;
    /**
     * startAlternateMonitoring overwrites six of its callbacks on each call.
     */
    public final ScreenState locationTracker;
    /**
     * handleEnterResponse writes the per-school entered flag, its "_time" success timestamp and
     * the global last-success time here.
     */
    public final Notifier preferenceStore;
    /**
     * Keyed by school id followed by ValidationUtils.studentsKey of its students. onEnterFailed
     * stores TRUE, handleEnterResponse stores the body's error value, and checkSchools stores
     * FALSE for schools outside their geofence through the store's schoolCache, which is this same
     * map object. checkSchools later treats a missing or FALSE entry for an active school as a
     * reason to collect it for release.
     */
    public final LinkedHashMap schoolStatuses;
    /**
     * Response entries of students from a failed enter request, unique by student id; refresh
     * empties it before each check.
     */
    public final ArrayList failedStudents;
    // The same list under the name the connectivity callback reads.
    public final ArrayList pendingStudents;
    public Function0 eventDispatcher;
    /**
     * Bound to the main looper, so retryRunnable runs on the main thread whichever thread posts
     * it.
     */
    public final Handler retryHandler;
    public final Runnable retryRunnable;

    static {
        INITIAL_STATE = 0;
        // 10 minutes converts to 600,000 ms.
        PREFERRED_CHECK_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(10L);
    }

    /**
     * Stores the collaborators and creates the shared maps and list; no callbacks are installed
     * until checkSchools or startAlternateMonitoring runs.
     */
    public SchoolGeofenceController(Context context,
                                    SchoolReleaseManager geofenceStore,
                                    SchoolStudentRepository schoolRepository,
                                    CarDaoWrapper geofenceClient,
                                    StudentDaoImpl dismissalStore,
                                    CarInformationQuery bufferedCarInfo,
                                    ScreenState locationTracker,
                                    Notifier preferenceStore) {
        this.context = context;
        this.geofenceStore = geofenceStore;
        this.schoolRepository = schoolRepository;
        this.geofenceClient = geofenceClient;
        this.dismissalStore = dismissalStore;
        this.bufferedCarInfo = bufferedCarInfo;
        this.locationTracker = locationTracker;
        this.preferenceStore = preferenceStore;
        schoolStatuses = new LinkedHashMap<>();
        failedStudents = new ArrayList<>();
        // Both fields refer to one list, so clearing or adding through either name is seen through
        // the other.
        pendingStudents = failedStudents;
        readyForAlternate = new LinkedHashMap<>();
        eventDispatcher = NoOpCallback.INSTANCE;
        retryHandler = new Handler(Looper.getMainLooper());
        // 30 s after a manual release the regular check runs again.
        retryRunnable = () -> {
            awaitingRetry = true;
            // With a null request refresh schedules no new retry and, once its gates pass, goes
            // straight to checkSchools(null), so no school there is treated as a manual release.
            refresh(null);
        };
    }

    /**
     * Builds the alternate-dismissal enter body from the given dismissal id, the school id and the
     * ids of the school's students, and returns whatever submitAlternateDismissal returns for the
     * continuation. A school with null students sends an empty id list, never null.
     */
    public static final Object testEvent(SchoolGeofenceController controller, School school, String alternateDismissalId,
                                         Continuation continuation) {
        List students = school.getStudents();
        List studentIds;
        if (students != null) {
            Iterable iterable = (Iterable) students;
            // Presizes the id list to the student count when the students form a collection.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            studentIds = ids;
            for (Student student : (Iterable<Student>) iterable) {
                ids.add(student.getId());
            }
        } else {
            studentIds = null;
        }
        List requestIds = studentIds == null ? CollectionsKt.emptyList() : studentIds;
        DataToEnterAlternateDismissalGeofence geofenceAlternateDismissal =
                new DataToEnterAlternateDismissalGeofence(alternateDismissalId, school.getId(), requestIds);
        return controller.geofenceClient.delegate.client.submitAlternateDismissal(geofenceAlternateDismissal, continuation);
    }

    /**
     * Builds the pickup-area enter body and submits it with submitPickupArea, returning the client
     * call's result. The area sent is the first pickup area whose inside flag is TRUE, as set by
     * the polygon test in checkSchools; with none, both area id and area name are empty strings.
     * The car colour comes from the stored car information and is null when either the information
     * or its colour type is missing.
     */
    public static final Object toString(SchoolGeofenceController controller, School school, Continuation continuation) {
        StudentSchoolArea area = school.getStudentSchoolArea();
        String areaId = null;
        List pickupAreas;
        PickupAreas insideArea;
        if (area != null && (pickupAreas = area.getPickupAreas()) != null) {
            Iterator iterator = ((Iterable) pickupAreas).iterator();
            Object candidate;
            // Stops at the first area with inside TRUE; running off the end leaves candidate null.
            // For example, flags [null, FALSE, TRUE, TRUE] pick the third area.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Checks.areEqual(((PickupAreas) candidate).getInside(), Boolean.TRUE));
            insideArea = (PickupAreas) candidate;
        } else {
            insideArea = null;
        }
        List students = school.getStudents();
        List studentIds;
        if (students != null) {
            Iterable iterable = (Iterable) students;
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            studentIds = ids;
            for (Student student : (Iterable<Student>) iterable) {
                ids.add(student.getId());
            }
        } else {
            studentIds = null;
        }
        List requestIds = studentIds == null ? CollectionsKt.emptyList() : studentIds;
        String schoolId = school.getId();
        CarInformation information = controller.bufferedCarInfo.getCarInformation();
        CarColorType type;
        CarColor color;
        if (information != null && (type = information.getColorType()) != null) {
            String code = type.getCode();
            String name = type.getColorName();
            color = new CarColor(code, name);
        } else {
            color = null;
        }
        String areaName;
        if (insideArea != null) {
            // The area's action string is what goes out as the area name.
            areaName = insideArea.getAreaAction();
        } else {
            areaName = null;
        }
        String requestAreaName = areaName == null ? "" : areaName;
        if (insideArea != null) {
            areaId = insideArea.getId();
        }
        String requestAreaId = areaId == null ? "" : areaId;
        // The fifth argument is always false here.
        DataToEnterPickupArea dataToEnterPickupArea =
                new DataToEnterPickupArea(schoolId, requestIds, requestAreaId, requestAreaName, false, color);
        return controller.geofenceClient.delegate.client.submitPickupArea(dataToEnterPickupArea, continuation);
    }

    /**
     * Concatenates "studentId_message, " for every student in the response body. A student without
     * information gets the word null, because string concatenation prints a null reference that
     * way: students s1 with message ok and s2 without information give "s1_ok, s2_null, ". A null
     * response, value or student list gives "".
     */
    public static String describeStudents(ResponseEnterOrExitGeoFence response) {
        String description = "";
        if (response != null) {
            ValueResponseEnterOrExitGeoFence value = response.getValue();
            if (value != null) {
                List students = value.getStudents();
                if (students != null) {
                    for (StudentResponseEnterOrExitGeoFence student : (List<StudentResponseEnterOrExitGeoFence>) students) {
                        String studentId = student.getStudentId();
                        InformationResponseEnterOrExitGeoFence information = student.getInformation();
                        description = description + studentId + "_"
                                + (information != null ? information.getMessage() : null) + ", ";
                    }
                }
            }
        }
        return description;
    }

    /**
     * Records a failed enter request: it clears enterRequestInProgress, stores TRUE in
     * schoolStatuses under the school key and logs an error event. Bit 1 of mask drops the
     * exception and bit 2 drops the response; handleEnterResponse passes 1, so only its response
     * body reaches the log. The event is enter_area_error when the school area is enabled and
     * enter_geofence_error otherwise, including when no area exists.
     */
    public static void onEnterFailed(SchoolGeofenceController controller, Exception exception,
                                     ResponseEnterOrExitGeoFence response, School school, List extraParams, int mask) {
        Exception error = (mask & 1) != 0 ? null : exception;
        ResponseEnterOrExitGeoFence failedResponse = (mask & 2) != 0 ? null : response;
        // Same key shape as handleEnterResponse and checkSchools use, so all three address one
        // entry per school and student set.
        String key = school.getId() + ValidationUtils.studentsKey(school.getStudents());
        controller.enterRequestInProgress = false;
        Map states = controller.schoolStatuses;
        Boolean retry = Boolean.TRUE;
        states.put(key, retry);
        StudentSchoolArea area = school.getStudentSchoolArea();
        logEnterError(area != null && Checks.areEqual(area.getAreaEnabled(), retry) ? "enter_area_error"
                : "enter_geofence_error", school, extraParams, error, failedResponse);
    }

    /**
     * Sends one analytics event built from the school id, the school name or "" and the extra
     * params. An exception adds its message, or "", and the ids of the school's students; a
     * response adds the describeStudents text, the status code and the ids of the students in the
     * response.
     */
    public static void logEnterError(String event, School school, List extraParams, Exception exception,
                                     ResponseEnterOrExitGeoFence response) {
        Pair[] pairs = new Pair[2];
        String schoolId = school.getId();
        pairs[0] = new Pair("school_id", schoolId);
        String schoolName = school.getName();
        String empty = "";
        String name = schoolName == null ? "" : schoolName;
        pairs[1] = new Pair("school_name", name);
        ArrayList params = CollectionsKt.arrayListOf(pairs);
        // Extra params go in after the school fields and before any error or response fields.
        AnalyticsLogger.appendParams(params, extraParams);
        ArrayList responseStudentIds = null;
        if (exception != null) {
            String message = exception.getMessage();
            String errorMessage = message != null ? message : empty;
            params.add(new Pair("error_message", errorMessage));
            List students = school.getStudents();
            ArrayList studentIds;
            if (students != null) {
                Iterable iterable = (Iterable) students;
                studentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Student student : (Iterable<Student>) iterable) {
                    studentIds.add(student.getId());
                }
            } else {
                studentIds = null;
            }
            // String.valueOf turns a null id list into "null", so a school without students logs
            // students=null.
            params.add(new Pair("students", String.valueOf(studentIds)));
        }
        if (response != null) {
            params.add(new Pair("server_response_message", describeStudents(response)));
            // A null status code is logged as "null".
            params.add(new Pair("server_response_code", String.valueOf(response.getStatusCode())));
            ValueResponseEnterOrExitGeoFence value = response.getValue();
            if (value != null) {
                List studentResponses = value.getStudents();
                if (studentResponses != null) {
                    Iterable iterable = (Iterable) studentResponses;
                    responseStudentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (StudentResponseEnterOrExitGeoFence studentResponse : (Iterable<StudentResponseEnterOrExitGeoFence>) iterable) {
                        responseStudentIds.add(studentResponse.getStudentId());
                    }
                }
            }
            params.add(new Pair("students", String.valueOf(responseStudentIds)));
        }
        Pair[] array = (Pair[]) params.toArray(new Pair[0]);
        // The array copy is handed to logEvent as its vararg list of pairs.
        AnalyticsLogger.logEvent(event, Arrays.copyOf(array, array.length));
    }

    /**
     * Logs the parsed enter response: describeStudents text, status code, school id and name, the
     * response's student ids, the extra params and, when the response lists students, their
     * non-null dismissal ids. A null response still logs, with "" as the message and "null" for
     * code and students.
     */
    public static void logEnterResponse(String event, School school, List extraParams, ResponseEnterOrExitGeoFence response) {
        ArrayList studentIds = null;
        ValueResponseEnterOrExitGeoFence value;
        List studentResponses;
        if (response != null && (value = response.getValue()) != null) {
            studentResponses = value.getStudents();
        } else {
            studentResponses = null;
        }
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair("server_response_message", describeStudents(response));
        pairs[1] = new Pair("server_response_message", describeStudents(response));
        pairs[2] = new Pair("server_response_code", String.valueOf(response != null ? response.getStatusCode() : null));
        pairs[3] = new Pair("school_id", school.getId());
        String schoolName = school.getName();
        pairs[4] = new Pair("school_name", schoolName == null ? "" : schoolName);
        if (studentResponses != null) {
            Iterable iterable = (Iterable) studentResponses;
            studentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (StudentResponseEnterOrExitGeoFence studentResponse : (Iterable<StudentResponseEnterOrExitGeoFence>) iterable) {
                studentIds.add(studentResponse.getStudentId());
            }
        }
        pairs[5] = new Pair("students", String.valueOf(studentIds));
        ArrayList params = CollectionsKt.arrayListOf(pairs);
        AnalyticsLogger.appendParams(params, extraParams);
        if (studentResponses != null) {
            Iterable iterable = (Iterable) studentResponses;
            // Students without a dismissal id are skipped: ids d1 and null log dismissal_id as
            // [d1].
            ArrayList dismissalIds = new ArrayList<>();
            for (StudentResponseEnterOrExitGeoFence studentResponse : (Iterable<StudentResponseEnterOrExitGeoFence>) iterable) {
                String dismissalId = studentResponse.getDismissalId();
                if (dismissalId != null) {
                    dismissalIds.add(dismissalId);
                }
            }
            params.add(new Pair("dismissal_id", dismissalIds.toString()));
        }
        Pair[] array = (Pair[]) params.toArray(new Pair[0]);
        AnalyticsLogger.logEvent(event, Arrays.copyOf(array, array.length));
    }

    /**
     * Processes an HTTP enter response for one school. It collects failed students, routes a
     * non-200 status through onEnterFailed, then overwrites the school's status entry with the
     * body's error value and, on an explicit FALSE, records the success times in preferences
     * before logging the response event. The tracking params are fetched once and reused by both
     * log calls.
     */
    public final void handleEnterResponse(Response response, School school) {
        ArrayList extraParams = schoolRepository.getTrackingParams();
        ResponseEnterOrExitGeoFence body = (ResponseEnterOrExitGeoFence) response.body();
        // Remember the students the server reported errors for, without duplicates
        collect: {
            Integer code;
            // A status code of 0 skips the collection step; a null body or null code goes on to
            // the scan.
            if (body == null || (code = body.getStatusCode()) == null || code.intValue() != 0) {
                ValueResponseEnterOrExitGeoFence value;
                List studentResponses;
                if (body != null && (value = body.getValue()) != null) {
                    studentResponses = value.getStudents();
                } else {
                    studentResponses = null;
                }
                if (studentResponses != null) {
                    Iterator iterator = ((Iterable) studentResponses).iterator();
                    // Scans for any student with error TRUE; without one the whole collection step
                    // is left.
                    do {
                        if (!iterator.hasNext()) {
                            break collect;
                        }
                    } while (!Checks.areEqual(((StudentResponseEnterOrExitGeoFence) iterator.next()).getError(), Boolean.TRUE));
                    if (body != null) {
                        ValueResponseEnterOrExitGeoFence responseValue = body.getValue();
                        if (responseValue != null) {
                            List responseStudents = responseValue.getStudents();
                            if (responseStudents != null) {
                                // Once any student has error TRUE, every student in the response
                                // is added, not just the flagged ones, skipping ids already in the
                                // list: list [a] and response [a flagged, b] leave [a, b].
                                ArrayList newStudents = new ArrayList<>();
                                Iterator candidates = ((Iterable) responseStudents).iterator();
                                ArrayList failed = this.failedStudents;
                                nextCandidate: while (candidates.hasNext()) {
                                    StudentResponseEnterOrExitGeoFence candidate =
                                            (StudentResponseEnterOrExitGeoFence) candidates.next();
                                    if (!failed.isEmpty()) {
                                        for (StudentResponseEnterOrExitGeoFence existing : (ArrayList<StudentResponseEnterOrExitGeoFence>) failed) {
                                            if (Checks.areEqual(existing.getStudentId(), candidate.getStudentId())) {
                                                continue nextCandidate;
                                            }
                                        }
                                    }
                                    newStudents.add(candidate);
                                }
                                failed.addAll(newStudents);
                            }
                        }
                    }
                }
            }
        }
        // The HTTP status comes from the raw response, so a 200 with a failing body status code
        // does not call onEnterFailed.
        if (response.raw().code() != 200) {
            onEnterFailed(this, null, body, school, extraParams, 1);
        }
        String key = school.getId() + ValidationUtils.studentsKey(school.getStudents());
        enterRequestInProgress = false;
        LinkedHashMap states = schoolStatuses;
        // This replaces the TRUE that onEnterFailed may have just written. A null body stores
        // true; a body whose error is null stores null, which the check below does not treat as
        // success.
        states.put(key, body != null ? body.getError() : true);
        // Only an explicit FALSE records success. It stores the time under the school key plus
        // "_time", which checkSchools reads to skip recent entries. It also stores the global
        // last-success time and sets the entered flag under the school key.
        if (Checks.areEqual(states.get(key), Boolean.FALSE)) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            Notifier preferences = preferenceStore;
            preferences.putLong(key + "_time", timeInMillis);
            preferences.putLong("last_date_enter_geofence_successful", Calendar.getInstance().getTimeInMillis());
            preferences.putBoolean(key, true);
        }
        // Launched only after the status map and preferences are updated.
        CoroutineLauncher.launch(new ResetMainUiContinuation(this, null));
        StudentSchoolArea area = school.getStudentSchoolArea();
        // The event name follows the same area-enabled rule as onEnterFailed.
        logEnterResponse(area != null && Checks.areEqual(area.getAreaEnabled(), Boolean.TRUE) ? "enter_area_api_response"
                : "enter_geofence_api_response", school, extraParams, body);
    }

    /**
     * Runs one full geofence pass over every school from the repository. For each one it records
     * whether the location is inside the geofence, handles exit for schools left, decides from the
     * pickup-area polygons whether an enter is due, saves the area state to the database and then
     * either collects the school for release or passes it to the store's onPickup callback. After
     * the loop it invokes onStudentAction and, when any were collected, delivers the deduplicated
     * schools to onRelease with the request.
     */
    public final void checkSchools(GeofenceChecker request) {
        SchoolListHandler schoolsCallback = new SchoolListHandler(this, 0);
        SchoolReleaseManager store = geofenceStore;
        store.onRelease = schoolsCallback;
        LinkedHashMap states = schoolStatuses;
        // The store now reads and writes the same map as schoolStatuses, so its FALSE entries and
        // this class's results meet in one place.
        store.schoolCache = states;
        store.onSchoolAction = new SchoolEventHandler(this, 0);
        store.onStudentAction = new LocationController(this, 0);
        // onPickup captures this call's request.
        store.onPickup = new ValsaVelActionHandler(this, request, 5);
        store.onDismissal = new SchoolEventHandler(this, 1);
        // locationSupplier is read as a Location that may be null, and requestPendingSupplier as a
        // Boolean that, when true, blocks the enter callbacks below.
        LocationController locationSupplier = new LocationController(this, 1);
        LocationController requestPendingSupplier = new LocationController(this, 2);
        ArrayList schoolsToRelease = new ArrayList<>();
        SchoolStudentRepository repository = store.schoolStore;
        for (School school : (ArrayList<School>) repository.getSchools()) {
            Boolean manualRelease;
            // A null request, as from retryRunnable, leaves manualRelease null, which neither
            // manual branch matches.
            if (request != null) {
                manualRelease = request.isManually;
            } else {
                manualRelease = null;
            }
            // Gathers schools for the onRelease call after the loop; it returns Unit because it
            // stands in as a Kotlin Function1.
            Function1 collector = school1 -> {
                Checks.checkParameter(school1, "schoolToShowReleaseDialog");
                schoolsToRelease.add((School) school1);
                return kotlin.Unit.INSTANCE;
            };
            // The inside result is stored through setInside before any other step, so the store
            // has it even for schools skipped later.
            boolean inside = SchoolReleaseManager.isWithinGeofence(school, locationSupplier);
            store.setInside(school.getId(), ValidationUtils.studentsKey(school.getStudents()), inside);
            Notifier preferences = store.apiClient;
            // For a school outside the geofence, a manual request logs release_manually_not_school
            // and reports through onSchoolAction, and the school's cache entry becomes FALSE.
            if (!inside) {
                Boolean yes = Boolean.TRUE;
                if (Checks.areEqual(manualRelease, yes)) {
                    Function1 onManualRelease = store.onSchoolAction;
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair("school_id", school.getId());
                    String schoolName = school.getName();
                    if (schoolName == null) {
                        schoolName = "";
                    }
                    pairs[1] = new Pair("school_name", schoolName);
                    pairs[2] = new Pair("students", store.buildStudentNames(school.getId()));
                    AnalyticsLogger.logEvent("release_manually_not_school", pairs);
                    onManualRelease.invoke(new SchoolAndManuallyRelease(null, true, null, false, Boolean.FALSE));
                }
                String key = school.getId() + ValidationUtils.studentsKey(school.getStudents());
                store.schoolCache.put(key, Boolean.FALSE);
                // Exit is handled only when some entered schools are stored and this school
                // reports entered TRUE; it then logs exit_geofence, calls onDismissal and clears
                // the entered flag stored under the school key.
                if (!preferences.getEnteredSchools().isEmpty() && Checks.areEqual(school.getEntered(), yes)) {
                    store.logEvent("exit_geofence", school);
                    store.onDismissal.invoke(school);
                    preferences.putBoolean(key, false);
                }
            }
            // shouldEnter is 1 when the school is inside and either its area is not enabled or the
            // location lies in one of its pickup areas. It is 0 otherwise, including when no
            // location is available.
            int shouldEnter;
            check: {
                if (inside) {
                    StudentSchoolArea area = school.getStudentSchoolArea();
                    Boolean areaEnabled;
                    if (area != null && (areaEnabled = area.getAreaEnabled()) != null && areaEnabled) {
                        Location current = (Location) locationSupplier.invoke();
                        if (current == null) {
                            shouldEnter = 0;
                        } else {
                            LatLng position = new LatLng(current.getLatitude(), current.getLongitude());
                            StudentSchoolArea currentArea = school.getStudentSchoolArea();
                            areas: {
                                if (currentArea != null) {
                                    List pickupAreas = currentArea.getPickupAreas();
                                    if (pickupAreas != null) {
                                        Iterator iterator = pickupAreas.iterator();
                                        boolean contains;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break areas;
                                            }
                                            PickupAreas pickupArea = (PickupAreas) iterator.next();
                                            List coordinates = pickupArea.getCoordinates();
                                            ArrayList polygon;
                                            if (coordinates != null) {
                                                // Missing latitude or longitude values become 0.0.
                                                Iterable iterable = (Iterable) coordinates;
                                                polygon = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                                                for (Coordinate coordinate : (Iterable<Coordinate>) iterable) {
                                                    Double latitude = coordinate.getLatitude();
                                                    double latitudeValue;
                                                    if (latitude != null) {
                                                        latitudeValue = latitude;
                                                    } else {
                                                        latitudeValue = 0.0;
                                                    }
                                                    Double longitude = coordinate.getLongitude();
                                                    double longitudeValue;
                                                    if (longitude != null) {
                                                        longitudeValue = longitude;
                                                    } else {
                                                        longitudeValue = 0.0;
                                                    }
                                                    polygon.add(new LatLng(latitudeValue, longitudeValue));
                                                }
                                            } else {
                                                polygon = null;
                                            }
                                            int size = polygon.size();
                                            // Point-in-polygon test on the Mercator projection, counting edge crossings
                                            containment: {
                                                // An empty polygon contains nothing. Worked case in
                                                // degrees: square (0,0),(0,1),(1,1),(1,0) as (lat,
                                                // lng) and point (0.5, 0.5). The range test skips
                                                // edges whose ends share a longitude. Edge
                                                // (0,0)→(0,1) lies south of the point and counts one
                                                // crossing. Edge (1,1)→(1,0) crosses the point's
                                                // longitude at latitude 1, north of it, and does not
                                                // count. One crossing is odd, so the point is
                                                // inside.
                                                if (size != 0) {
                                                    double lat = Math.toRadians(position.latitude);
                                                    double lng = Math.toRadians(position.longitude);
                                                    // The last vertex starts as the previous point, so
                                                    // the first edge closes the ring back to the first
                                                    // vertex.
                                                    size--;
                                                    LatLng last = (LatLng) polygon.get(size);
                                                    double prevLat = Math.toRadians(last.latitude);
                                                    double prevLng = Math.toRadians(last.longitude);
                                                    Iterator vertices = polygon.iterator();
                                                    int crossings = 0;
                                                    while (true) {
                                                        if (vertices.hasNext()) {
                                                            LatLng vertex = (LatLng) vertices.next();
                                                            double deltaLng = lng - prevLng;
                                                            // Wraps the longitude difference into [-π, π): a
                                                            // difference of 4 rad becomes 4 − 2π ≈ −2.283, so
                                                            // edges across the ±180° meridian are measured the
                                                            // short way.
                                                            if (!(deltaLng >= -3.141592653589793) || !(deltaLng < 3.141592653589793)) {
                                                                deltaLng = ((deltaLng - -3.141592653589793) % 6.283185307179586
                                                                        + 6.283185307179586) % 6.283185307179586
                                                                        + -3.141592653589793;
                                                            }
                                                            // A point exactly on the previous vertex, with the
                                                            // same latitude and zero longitude difference, falls
                                                            // through to contains = true.
                                                            if (lat != prevLat || deltaLng != 0.0) {
                                                                double vertexLat = Math.toRadians(vertex.latitude);
                                                                double vertexLng = Math.toRadians(vertex.longitude);
                                                                double segmentLng = vertexLng - prevLng;
                                                                if (!(segmentLng >= -3.141592653589793)
                                                                        || !(segmentLng < 3.141592653589793)) {
                                                                    segmentLng = ((segmentLng - -3.141592653589793) % 6.283185307179586
                                                                            + 6.283185307179586) % 6.283185307179586
                                                                            + -3.141592653589793;
                                                                }
                                                                // The edge is considered only when the point's
                                                                // longitude lies within the edge's longitude span
                                                                // measured from its previous end. Neither the point
                                                                // nor the edge ends may sit at a pole, and the edge
                                                                // may not span exactly −π.
                                                                if ((!(deltaLng >= 0.0) || !(deltaLng >= segmentLng))
                                                                        && (!(deltaLng < 0.0) || !(deltaLng < segmentLng))
                                                                        && !(lat <= -1.5707963267948966)
                                                                        && !(prevLat <= -1.5707963267948966)
                                                                        && !(vertexLat <= -1.5707963267948966)
                                                                        && !(prevLat >= 1.5707963267948966)
                                                                        && !(vertexLat >= 1.5707963267948966)
                                                                        && !(segmentLng <= -3.141592653589793)) {
                                                                    double remaining = segmentLng - deltaLng;
                                                                    // Latitude of the edge at the point's longitude, by
                                                                    // straight linear interpolation between its ends.
                                                                    double crossingLat = (vertexLat * deltaLng + prevLat * remaining) / segmentLng;
                                                                    // When both ends are in the same hemisphere the
                                                                    // linear latitude decides alone. With both ends
                                                                    // north and the point below it there is no crossing.
                                                                    // With both ends south and the point on or above it
                                                                    // there is a crossing.
                                                                    if (!(prevLat >= 0.0) || !(vertexLat >= 0.0)
                                                                            || !(lat < crossingLat)) {
                                                                        if ((!(prevLat <= 0.0)
                                                                                || !(vertexLat <= 0.0)
                                                                                || !(lat >= crossingLat))
                                                                                && !(lat >= 1.5707963267948966)) {
                                                                            // Otherwise the edge is treated as straight on the
                                                                            // Mercator projection, y = ln(tan(lat/2 + π/4)), and
                                                                            // a crossing counts when the point's y is at or
                                                                            // above the edge's interpolated y; a point at the
                                                                            // north pole always counts.
                                                                            double mercatorLat = Math.log(Math.tan(lat * 0.5
                                                                                    + 0.7853981633974483));
                                                                            double weightedPrev = Math.log(Math.tan(prevLat * 0.5
                                                                                    + 0.7853981633974483)) * remaining;
                                                                            if (mercatorLat >= (Math.log(Math.tan(0.5 * vertexLat
                                                                                    + 0.7853981633974483)) * deltaLng + weightedPrev) / segmentLng) {
                                                                                crossings++;
                                                                            }
                                                                        } else {
                                                                            crossings++;
                                                                        }
                                                                    }
                                                                }
                                                                prevLng = vertexLng;
                                                                prevLat = vertexLat;
                                                                continue;
                                                            }
                                                        } else if ((crossings & 1) == 0) {
                                                            // After the last edge an even crossing count means
                                                            // outside; an odd count falls through to contains =
                                                            // true.
                                                            break;
                                                        }
                                                        contains = true;
                                                        break containment;
                                                    }
                                                }
                                                contains = false;
                                            }
                                            // Only areas tested so far get their flag updated; the
                                            // scan stops at the first area containing the point,
                                            // so later areas keep their earlier flags.
                                            pickupArea.setInside(contains);
                                        } while (!contains);
                                        shouldEnter = 1;
                                        break check;
                                    }
                                }
                            }
                            shouldEnter = 0;
                        }
                    } else {
                        shouldEnter = 1;
                    }
                } else {
                    shouldEnter = 0;
                }
            }
            // Store the pickup area state of the school
            StudentSchoolArea schoolArea = school.getStudentSchoolArea();
            String schoolId = school.getId();
            SchoolDao dao = (SchoolDao) repository.dao;
            RoomDatabase database = dao.__db;
            // Room's assertNotMainThread rejects main-thread calls unless the database allows
            // them, so this pass has to run on a background thread.
            database.assertNotMainThread();
            SchoolQuery updateStatement = dao.__preparedStmtOfStudentSchoolArea;
            // The acquired statement is handed back in the outer finally even when the update
            // throws.
            SupportSQLiteStatement statement = updateStatement.acquire();
            // The school's area, with the inside flags just set, is saved as JSON under parameter
            // 1 with the school id as parameter 2; this runs for every school, inside or not.
            String areaJson = new Gson().toJson(schoolArea);
            if (areaJson == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, areaJson);
            }
            statement.bindString(2, schoolId);
            try {
                // The update commits only if setTransactionSuccessful was reached before
                // endTransaction.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                updateStatement.release(statement);
            }
            if (shouldEnter != 0) {
                Object match;
                found: {
                    notFound: {
                        // For an alternate-dismissal school the matching active school must have
                        // the same id and the same students key; otherwise any non-alternate
                        // active school with the same id matches. With no match, activeSchool is
                        // null.
                        if (school.isAlternateDismissal()) {
                            Iterator iterator = repository.getActiveSchools().iterator();
                            School candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                                match = iterator.next();
                                candidate = (School) match;
                            } while (!Checks.areEqual(candidate.getId(), school.getId())
                                    || !Checks.areEqual(ValidationUtils.studentsKey(school.getStudents()),
                                            ValidationUtils.studentsKey(candidate.getStudents())));
                            break found;
                        }
                        Iterator iterator = repository.getActiveSchools().iterator();
                        while (iterator.hasNext()) {
                            match = iterator.next();
                            School candidate = (School) match;
                            if (Checks.areEqual(candidate.getId(), school.getId()) && !candidate.isAlternateDismissal()) {
                                break found;
                            }
                        }
                    }
                    match = null;
                }
                School activeSchool = (School) match;
                // A manual request sends nothing here: it logs release_manually_school and
                // collects the school for release only when an active match exists.
                if (Checks.areEqual(manualRelease, Boolean.TRUE)) {
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair("school_id", school.getId());
                    String schoolName = school.getName();
                    if (schoolName == null) {
                        schoolName = "";
                    }
                    pairs[1] = new Pair("school_name", schoolName);
                    pairs[2] = new Pair("students", store.buildStudentNames(school.getId()));
                    AnalyticsLogger.logEvent("release_manually_school", pairs);
                    if (activeSchool != null) {
                        collector.invoke(school);
                    }
                } else {
                    // Ids of the pickup areas whose inside flag is TRUE after the polygon test,
                    // with null ids dropped; a school without area data yields an empty list.
                    StudentSchoolArea releaseArea = school.getStudentSchoolArea();
                    List areaList;
                    Object insideAreaIds;
                    if (releaseArea != null && (areaList = releaseArea.getPickupAreas()) != null) {
                        ArrayList insideAreas = new ArrayList<>();
                        for (Object item : (Iterable) areaList) {
                            if (Checks.areEqual(((PickupAreas) item).getInside(), Boolean.TRUE)) {
                                insideAreas.add(item);
                            }
                        }
                        ArrayList ids = new ArrayList<>();
                        insideAreaIds = ids;
                        for (PickupAreas pickupArea : (ArrayList<PickupAreas>) insideAreas) {
                            String id = pickupArea.getId();
                            if (id != null) {
                                ids.add(id);
                            }
                        }
                    } else {
                        insideAreaIds = null;
                    }
                    if (insideAreaIds == null) {
                        insideAreaIds = CollectionsKt.emptyList();
                    }
                    LinkedHashMap areaIdsBySchool = store.pickupAreaIds;
                    // Compares by list equality with the ids stored for this school and stores the
                    // new list on change. A school seen for the first time always counts as
                    // changed, because nothing is stored yet.
                    boolean changed = !Checks.areEqual(insideAreaIds, (List) areaIdsBySchool.get(school.getId()));
                    if (changed) {
                        areaIdsBySchool.put(school.getId(), insideAreaIds);
                    }
                    if (!changed) {
                        String key = school.getId() + ValidationUtils.studentsKey(school.getStudents());
                        Boolean entered = (Boolean) preferences.getEnteredSchools().get(key);
                        if (entered != null && !Checks.areEqual(entered, Boolean.FALSE)) {
                            // The school is skipped when its area set is unchanged, its entered
                            // flag is present and not FALSE, and its success time under key +
                            // "_time" is recent; a missing time reads as -1. The continue moves on
                            // to the next school.
                            if (DateUtils2.isRecent(preferences.preferences.getLong(key + "_time", -1L))) {
                                continue;
                            }
                        }
                    }
                    // While requestPendingSupplier reports true, no enter event or callback
                    // happens for this school.
                    if (!(Boolean) requestPendingSupplier.invoke()) {
                        School target;
                        if (activeSchool == null) {
                            target = school;
                        } else {
                            target = activeSchool;
                        }
                        StudentSchoolArea targetArea = target.getStudentSchoolArea();
                        // The event is logged before the checks below, so it is logged even when
                        // the school ends up collected for release or skipped.
                        store.logEvent(targetArea != null && Checks.areEqual(targetArea.getAreaEnabled(), Boolean.TRUE)
                                ? "enter_area" : "enter_geofence", target);
                        List students = school.getStudents();
                        ArrayList queuedStudents;
                        if (students != null) {
                            queuedStudents = new ArrayList<>();
                            for (Object item : (Iterable) students) {
                                Student student = (Student) item;
                                String queueCode = student.getQueueCode();
                                // Queued students are those with a non-empty queue code in
                                // QueueModeType.DEFAULT mode.
                                if (queueCode != null && queueCode.length() > 0
                                        && student.getQueueMode() == QueueModeType.DEFAULT) {
                                    queuedStudents.add(item);
                                }
                            }
                        } else {
                            queuedStudents = null;
                        }
                        // 1 when queuedStudents has entries, 0 when it is null or empty: a list of
                        // two gives 0 ^ 1 = 1.
                        int hasQueuedStudents = (queuedStudents != null && !queuedStudents.isEmpty() ? 0 : 1) ^ 1;
                        Function1 onEnter;
                        if (activeSchool != null) {
                            String key = activeSchool.getId() + ValidationUtils.studentsKey(activeSchool.getStudents());
                            // While FeatureFlags.enabled is false, an active school whose cache
                            // entry is missing or FALSE goes to the release list instead of
                            // onPickup.
                            if ((!store.schoolCache.containsKey(key) || Checks.areEqual(store.schoolCache.get(key), Boolean.FALSE))
                                    && !FeatureFlags.enabled) {
                                collector.invoke(activeSchool);
                                continue;
                            }
                            onEnter = store.onPickup;
                        } else {
                            StudentSchoolArea enterArea = school.getStudentSchoolArea();
                            // Without an active match the school needs an enabled area and at
                            // least one queued student. It is then passed on as a copy holding
                            // only the queued students.
                            if (enterArea == null || !Checks.areEqual(enterArea.getAreaEnabled(), Boolean.TRUE)
                                    || hasQueuedStudents == 0) {
                                continue;
                            }
                            onEnter = store.onPickup;
                            activeSchool = School.copyWithStudents(school, queuedStudents, 1919);
                        }
                        onEnter.invoke(activeSchool);
                    }
                }
            }
        }
        // Runs once after every school, whether or not any was collected.
        store.onStudentAction.invoke();
        if (!schoolsToRelease.isEmpty()) {
            Function2 onSchoolsToRelease = store.onRelease;
            // Keeps the first school for each distinct student list, compared by list equality, so
            // two schools with equal student lists reach onRelease once.
            HashSet seenStudents = new HashSet<>();
            ArrayList distinctSchools = new ArrayList<>();
            for (Object item : schoolsToRelease) {
                if (seenStudents.add(((School) item).getStudents())) {
                    distinctSchools.add(item);
                }
            }
            onSchoolsToRelease.invoke(distinctSchools, request);
        }
    }

    /**
     * Entry point for a check. A manual request (isManually TRUE) cancels any pending retry and
     * posts retryRunnable 30 s later. Only when monitoring is enabled and a location is set does
     * it clear failedStudents and choose the schools. For a request naming a student, that is the
     * first school holding the student, with its students narrowed to that one; otherwise it is
     * the active schools. A manual request with a school list starts monitoring and returns, and
     * every other case runs checkSchools.
     */
    public final void refresh(GeofenceChecker request) {
        if (request != null) {
            Boolean yes = Boolean.TRUE;
            if (Checks.areEqual(request.isManually, yes)) {
                Handler handler = this.retryHandler;
                Runnable runnable = retryRunnable;
                // Removing first keeps at most one retry pending; repeated manual requests push it
                // back to 30 s after the latest.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 30000L);
            }
        }
        if (monitoringEnabled && location != null) {
            failedStudents.clear();
            List schools = null;
            String studentId;
            if (request != null) {
                studentId = request.studentId;
            } else {
                studentId = null;
            }
            SchoolReleaseManager store = geofenceStore;
            SchoolStudentRepository repository = store.schoolStore;
            // When no student matches the id, or no school holds the student, schools stays null.
            if (studentId != null) {
                Iterator iterator = store.studentRepository.getStudents().iterator();
                Object studentMatch;
                do {
                    if (!iterator.hasNext()) {
                        studentMatch = null;
                        break;
                    }
                    studentMatch = iterator.next();
                } while (!Checks.areEqual(((Student) studentMatch).getId(), studentId));
                Student student = (Student) studentMatch;
                if (student != null) {
                    Iterator schoolIterator = repository.getSchools().iterator();
                    Object schoolMatch;
                    while (true) {
                        if (!schoolIterator.hasNext()) {
                            schoolMatch = null;
                            break;
                        }
                        schoolMatch = schoolIterator.next();
                        List schoolStudents = ((School) schoolMatch).getStudents();
                        if (schoolStudents == null) {
                            continue;
                        }
                        Iterable iterable = (Iterable) schoolStudents;
                        ArrayList studentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Student schoolStudent : (Iterable<Student>) iterable) {
                            studentIds.add(schoolStudent.getId());
                        }
                        // Matches by student id, so the first school in repository order holding
                        // the student wins.
                        if (studentIds.contains(student.getId())) {
                            break;
                        }
                    }
                    School school = (School) schoolMatch;
                    if (school != null) {
                        // The found school's student list is replaced by a one-element list with
                        // this student, so the calls below see only that student.
                        school.setStudents(CollectionsKt.listOf(student));
                        schools = CollectionsKt.listOf(school);
                    }
                }
            } else {
                schools = repository.getActiveSchools();
            }
            ArrayList schoolList = ValidationUtils.toArrayList(schools);
            if (schoolList != null && request != null) {
                Boolean yes = Boolean.TRUE;
                if (Checks.areEqual(request.isManually, yes)) {
                    // Example: a manual request for student s1 in school A marks A inside through
                    // startMonitoring, starts alternate monitoring with [A] and skips
                    // checkSchools.
                    startMonitoring(schoolList);
                    startAlternateMonitoring(schoolList, request);
                    return;
                }
            }
            checkSchools(request);
        }
    }

    /**
     * Launches the release coroutine for the schools, sets alternateMonitoringStarted and installs
     * fresh callbacks on the location tracker, replacing any from an earlier call. The
     * school-click callback captures the schools list.
     */
    public final void startAlternateMonitoring(List schools, GeofenceChecker request) {
        CoroutineLauncher.launch(new SchoolReleaseContinuation(this, request, schools, null));
        alternateMonitoringStarted = true;
        SchoolLoader alternateCallback = new SchoolLoader(this, schools);
        ScreenState tracker = locationTracker;
        tracker.onSchoolClick = alternateCallback;
        tracker.onDismiss = new LocationController(this, 3);
        tracker.onSelect = new SchoolEventHandler(this, 2);
        tracker.onRelease = new LocationController(this, 4);
        tracker.onStudentsLoad = new SchoolListHandler(this, 1);
        tracker.onPickup = new LocationController(this, 5);
    }

    /**
     * With force true, the pending retry is removed only when FeatureFlags.enabled is set, and
     * awaitingRetry is cleared. With force false, it is removed only when awaitingRetry is false,
     * so force false with awaitingRetry true does nothing.
     */
    public final void stopRetry(boolean force) {
        if (force && FeatureFlags.enabled || !force && !awaitingRetry) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        if (force) {
            awaitingRetry = false;
        }
    }

    /**
     * Marks every given school as inside through setInside with its students key, then launches
     * the loading coroutine; a null list only launches the coroutine.
     */
    public final void startMonitoring(List schools) {
        if (schools != null) {
            for (School school : (List<School>) schools) {
                String schoolId = school.getId();
                String studentsKey = ValidationUtils.studentsKey(school.getStudents());
                geofenceStore.setInside(schoolId, studentsKey, true);
            }
        }
        CoroutineLauncher.launch(new ShowLoadingContinuation(this, null));
    }

    /** The fields under the names the enter and exit coroutine bodies use. */
    public final boolean getEnterInProgress() {
        return enterRequestInProgress;
    }

    public final void setEnterInProgress(boolean inProgress) {
        enterRequestInProgress = inProgress;
    }

    public final Notifier getPreferences() {
        return preferenceStore;
    }

    public final CarDaoWrapper getApi() {
        return geofenceClient;
    }

    public final CarInformationQuery getCarRepository() {
        return bufferedCarInfo;
    }

    /** checkSchools and startMonitoring under their callers' names. */
    public final void updateGeofence(GeofenceChecker request) {
        checkSchools(request);
    }

    /**
     * This overload only starts alternate monitoring; it does not mark schools inside the way the
     * one-argument startMonitoring does.
     */
    public final void startMonitoring(List schools, GeofenceChecker request) {
        startAlternateMonitoring(schools, request);
    }

    /**
     * Marks the schools inside and launches the loading coroutine through startMonitoring.
     */
    public final void storeSchoolState(List schools) {
        startMonitoring(schools);
    }

    /** The location tracker under the manual release's name. */
    public final ScreenState getLocationHandler() {
        return locationTracker;
    }

    /**
     * The field changes before the coroutine is launched, so a refresh right after sees the new
     * value.
     */
    public final void setMonitoringEnabled(boolean enabled) {
        monitoringEnabled = enabled;
        CoroutineLauncher.launch(new SetMainFlagLambda(this, enabled, null));
    }

    /** stopRetry under the location service's name. */
    public final void setStopped(boolean force) {
        stopRetry(force);
    }

    /** setMonitoringEnabled under the location service's name. */
    public final void setMonitoring(boolean enabled) {
        setMonitoringEnabled(enabled);
    }
}
