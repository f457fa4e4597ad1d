/*
 * Handles a school's release and arrival state. It tests whether the device location lies inside
 * any of a school's geofences and logs analytics events that list the school's students. It also
 * writes arrival flags to the Room database, either on the school row or inside the school's JSON
 * list of alternate dismissals. Its callback fields start as shared no-op lambdas, and the two map
 * fields and the two student-store fields each refer to one shared object.
 */
package app.school.flow;

import android.location.Location;

import app.analytics.AnalyticsLogger;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;
import com.valsavel.mobileapp.domain.model.GeoFencePoint;
import com.valsavel.mobileapp.domain.model.Geofence;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import com.google.gson.Gson;

import app.core.Notifier;

import app.dao.SchoolStudentRepository;
import app.dao.StudentDaoImpl;

import geofence.LocationController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import androidx.room.RoomDatabase;

import app.database.queries.SchoolDao;

import core.Checks;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

public final class SchoolReleaseManager {
    public final SchoolStudentRepository schoolStore;

    public Function2 onRelease;
    public Function1 onSchoolAction;
    public Function0 onStudentAction;
    public Function1 onPickup;
    public Function1 onDismissal;
    public final LinkedHashMap pendingDismissals;
    public Map schoolCache;
    public final StudentDaoImpl studentStore;
    // The same map and store under the geofence controller's names.
    public final LinkedHashMap pickupAreaIds;
    public final StudentDaoImpl studentRepository;

    public final Notifier apiClient;
    /**
     * Each callback defaults to a shared lambda that only null-checks its arguments and returns
     * Unit, so assigning these fields is the only way to give them an effect.
     */
    public SchoolReleaseManager(SchoolStudentRepository store, StudentDaoImpl studentStoter, Notifier notifier) {
        this.schoolStore = store;
        this.studentStore = studentStoter;
        this.apiClient = notifier;
        this.pendingDismissals = new LinkedHashMap();
        this.pickupAreaIds = this.pendingDismissals;
        this.studentRepository = studentStoter;
        this.schoolCache = new LinkedHashMap();

        this.onRelease = SchoolPairAction.SECOND;
        this.onSchoolAction = SchoolActionHandler.FOURTH;
        this.onStudentAction = UnitSupplier.FOUR;
        this.onPickup = SchoolActionHandler.SECOND;
        this.onDismissal = SchoolActionHandler.THIRD;
    }

    // Marks each geofence as inside or not until one contains the current location.
    public static boolean isWithinGeofence(School school, LocationController locationController) {
        Checks.checkNotNullParameter(school, "school");
        // With no location, the method returns false and leaves every geofence's isInside flag
        // untouched.
        Location location = (Location) locationController.getLocation();
        if (location != null) {
            StudentSchoolArea studentSchoolArea = school.getStudentSchoolArea();
            List geofences;
            // A school with no area, or an area with no geofence list, also yields false.
            if (!(studentSchoolArea == null || (geofences = studentSchoolArea.getGeofences()) == null)) {
                // Geofences after the first hit keep whatever isInside value they had before,
                // because the loop returns as soon as one contains the location.
                for (Geofence geofence : (List<Geofence>) geofences) {
                    float[] fArr = new float[2];
                    double d = 0.0d;
                    GeoFencePoint point = geofence.getPoint();
                    List coordinates;
                    double latitude;
                    // Element 0 of the coordinates is read as latitude and element 1 as longitude.
                    // A missing point or coordinate list falls back to 0.0 for that value.
                    if (point != null && (coordinates = point.getCoordinates()) != null) {
                        latitude = ((Number) coordinates.get(0)).doubleValue();
                    } else {
                        latitude = 0.0;
                    }
                    GeoFencePoint point1 = geofence.getPoint();
                    List coordinates1;
                    double longitude;
                    if (point1 != null && (coordinates1 = point1.getCoordinates()) != null) {
                        longitude = ((Number) coordinates1.get(1)).doubleValue();
                    } else {
                        longitude = 0.0;
                    }
                    // distanceBetween writes the distance in metres into fArr[0] and the initial
                    // bearing into fArr[1]; only the distance is used.
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, fArr);
                    float f = fArr[0];
                    Float radius = geofence.getRadius();
                    if (radius != null) {
                        d = (double) radius.floatValue();
                    }
                    // The test is strictly less than, so a location exactly on the radius counts
                    // as outside. A null radius leaves d at 0, which no distance can be below.
                    // Example: 120 m away with radius 150 gives inside, and with radius 100 gives
                    // outside.
                    boolean z = ((double) f) < d;
                    geofence.setIsInside(z);
                    if (z) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps the stored students whose schoolId matches and joins them as id_status, each entry
     * followed by ", ". The result therefore ends with a separator, and it is empty when no
     * student matches. Example: students a with status HOME and b with a null status give "a_HOME,
     * b_, ".
     */
    public final String buildStudentNames(String schoolId) {
        ArrayList allStudents = studentStore.getAllStudents();
        ArrayList arrayList = new ArrayList();
        for (Object next : allStudents) {
            if (Checks.areEqual(((Student) next).getSchoolId(), schoolId)) {
                arrayList.add(next);
            }
        }
        Iterator it2 = arrayList.iterator();
        String str = "";
        while (it2.hasNext()) {
            Student student = (Student) it2.next();
            String id = student.getId();
            String status = student.getStudentStatus();
            if (status == null) {
                status = "";
            }
            str = str + id + "_" + status + ", ";
        }
        return str;
    }

    /** The geofence controller's names for sendSchoolDetails and updateReleaseFlag. */
    public final void logEvent(String event, School school) {
        sendSchoolDetails(event, school);
    }

    public final void setInside(String schoolId, String dismissalId, boolean released) {
        updateReleaseFlag(schoolId, dismissalId, released);
    }

    /**
     * The event carries school_id, school_name (empty when null), override_queue set to the string
     * "false", and the students string. The list and the schools from loadSchoolsWithStudents are
     * then handed to AnalyticsLogger.addSchoolParams before the list is turned into the varargs
     * array for logEvent.
     */
    public final void sendSchoolDetails(String event, School school) {
        ArrayList arrayList;
        String id2 = school.getId();
        String name = school.getName();
        arrayList = CollectionsKt.arrayListOf(new Pair[]{new Pair("school_id", id2), new Pair("school_name", name == null ? "" : name), new Pair("override_queue", "false"), new Pair("students", buildStudentNames(school.getId()))});
        AnalyticsLogger.addSchoolParams(arrayList, this.schoolStore.loadSchoolsWithStudents());
        Pair[] analyticsParamArr = (Pair[]) arrayList.toArray(new Pair[0]);
        AnalyticsLogger.logEvent(event, (Pair[]) Arrays.copyOf(analyticsParamArr, analyticsParamArr.length));
    }

    // An empty dismissalId updates the school's own flag; otherwise the matching alternate dismissal is updated.
    public final void updateReleaseFlag(String schoolId, String dismissalId, boolean released) {
        // Only schoolId is null-checked. dismissalId must not be null either, because length() is
        // called on it directly.
        Checks.checkNotNullParameter(schoolId, "schoolId");
        SchoolStudentRepository schoolStudentRepository = this.schoolStore;
        if (dismissalId.length() == 0) {
            SchoolDao schoolDao = (SchoolDao) schoolStudentRepository.schoolDao;
            RoomDatabase roomDatabase = schoolDao.database;
            // Room's guard against running this blocking write from inside a suspending
            // transaction.
            roomDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement sharedStatement = schoolDao.__preparedStmtOfArrived;
            // The shared prepared statement is bound with the flag as 0 or 1 in slot 1 and the
            // schoolId in slot 2. It is released in the outer finally, so it goes back to Room
            // even when the update throws.
            SupportSQLiteStatement acquire = sharedStatement.acquire();
            acquire.bindLong(1, released ? 1 : 0);
            acquire.bindString(2, schoolId);
            try {
                // The update runs in its own transaction. If setTransactionSuccessful is not
                // reached, endTransaction rolls the change back.
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            } finally {
                sharedStatement.release(acquire);
            }
        } else {
            SchoolDao schoolDao2 = (SchoolDao) schoolStudentRepository.schoolDao;
            // An unknown schoolId changes nothing and runs no statement.
            School findSchoolById = schoolDao2.findSchoolById(schoolId);
            if (findSchoolById != null) {
                List<AlternateDismissal> arrayList = findSchoolById.getAlternateDismissal();
                if (arrayList != null) {
                    AlternateDismissal match = null;
                    // Only the first entry whose id equals dismissalId is changed. Null entries
                    // never match because their id is taken as null and dismissalId is non-empty
                    // here. When nothing matches, the list is still written back unchanged.
                    for (AlternateDismissal alternateDismissal : arrayList) {
                        if (Checks.areEqual(alternateDismissal != null ? alternateDismissal.getId() : null, dismissalId)) {
                            match = alternateDismissal;
                            break;
                        }
                    }
                    if (match != null) {
                        match.setIsArrived(released);
                    }
                }
                RoomDatabase roomDatabase2 = schoolDao2.database;
                roomDatabase2.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedStatement2 = schoolDao2.__preparedStmtOfAlternateDismissal;
                SupportSQLiteStatement acquire2 = sharedStatement2.acquire();
                schoolDao2.dismissalConverter.getClass();
                // The whole list, with the matched entry changed in place, is serialised with Gson
                // and stored as one column value for that school.
                String json = new Gson().toJson(arrayList);
                if (json == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, json);
                }
                acquire2.bindString(2, schoolId);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(acquire2);
                }
            }
        }
    }
}
