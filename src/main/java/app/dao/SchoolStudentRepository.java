/*
 * Assembles School objects with their Student lists from Room tables and writes school rows.
 * Schools come from either the selected-days query or the authorized-schools query, chosen by one
 * flag that also picks which student query is used. filterStudentsBySchool keeps, for each school,
 * the students whose grade no alternate dismissal claims. getSchoolsWithDismissals builds extra
 * School objects with School.copy, holding the students tied to each alternate dismissal, and the
 * combined getters append these after the filtered schools. loadSchoolsWithStudents and
 * loadStudentsBySchool read every school instead, while insertSchools and updateSchoolEvents write
 * through the SchoolDao; every call runs synchronously.
 */
package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.database.queries.SchoolDao;
import app.database.queries.StudentDao;
import app.datasource.DataSourceSchool;
import app.labels.InsertAdapter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolEventType;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class SchoolStudentRepository {

    /**
     * schoolDao and dao hold one object. It is cast to SchoolDao wherever it is used, so any other
     * DataSourceSchool type fails with a ClassCastException.
     */
    public final DataSourceSchool schoolDao;
    // The same DAO under the name the data-clearing and geofence code read.
    public final DataSourceSchool dao;
    /**
     * studentRepository and studentStore hold one object. It supplies the student lists per school
     * and, in loadStudentsBySchool, the StudentDao and the day lookups.
     */
    public final StudentDaoImpl studentRepository;
    // The same repository under the name the cron sync reads.
    public final StudentDaoImpl studentStore;

    public SchoolStudentRepository(DataSourceSchool dao, StudentDaoImpl studentRepository) {
        this.schoolDao = dao;
        this.dao = dao;
        this.studentRepository = studentRepository;
        this.studentStore = studentRepository;
    }

    /**
     * Builds one extra School for each alternate dismissal that a not-yet-placed student points
     * to. Example: a school with dismissals d1 and d2, students A and B with alternateId d1, C
     * with d2 and D with none, gives two entries. The d1 entry holds A and B, the d2 entry holds
     * C, B is skipped as already placed and D is ignored. Schools without an alternate dismissal
     * list add nothing.
     */
    public final ArrayList getSchoolsWithDismissals(boolean onlyShowDaysOn) {
        ArrayList schoolList = new ArrayList<>();
        SchoolDao schoolDao = (SchoolDao) this.schoolDao;
        Iterable<School> schools = (Iterable<School>) (onlyShowDaysOn ? schoolDao.getSchoolsForSelectedDays() : schoolDao.loadAuthorizedSchools());

        for (School school : schools) {
            String schoolId = school.getId();
            StudentDaoImpl studentDao = this.studentRepository;
            // The flag that chose the school query also picks the student query, so both sides
            // follow the same day selection.
            Iterable studentsForSchool = (Iterable) (onlyShowDaysOn ? studentDao.observeStudentsForSchool(schoolId) : studentDao.getQueueStudentsForSchool(schoolId));

            // Only students with an alternateId can start a new entry.
            ArrayList studentsWithAltIds = new ArrayList<>();
            for (Object obj : studentsForSchool) {
                if (((Student) obj).getAlternateId() != null) {
                    studentsWithAltIds.add(obj);
                }
            }

            for (Student student : (ArrayList<Student>) studentsWithAltIds) {
                // Rebuilt for each student from every entry made so far, including entries from
                // earlier schools, so a student already placed anywhere is skipped; contains
                // relies on Student's equals.
                ArrayList alreadyAssignedStudents = new ArrayList<>();
                Iterator iter = schoolList.iterator();
                while (true) {
                    if (iter.hasNext()) {
                        School existingSchool = (School) iter.next();
                        List existingStudents = existingSchool.getStudents();
                        if (existingStudents == null) {
                            existingStudents = CollectionsKt.emptyList();
                        }
                        CollectionsKt.addAll(alreadyAssignedStudents, (Iterable) existingStudents);
                    } else {
                        break;
                    }
                }

                if (alreadyAssignedStudents.contains(student)) {
                    continue;
                }

                List alternateDismissals = school.getAlternateDismissal();
                if (alternateDismissals == null) {
                    continue;
                }

                // The first dismissal whose id equals the student's alternateId wins. A null entry
                // in the list compares as a null id, so it never matches the student's non-null
                // alternateId. When nothing matches, this student gets no entry.
                AlternateDismissal matchingDismissal = null;
                for (Object element : (Iterable) alternateDismissals) {
                    AlternateDismissal dismissal = (AlternateDismissal) element;
                    if (Intrinsics.areEqual(dismissal != null ? dismissal.getId() : null, student.getAlternateId())) {
                        matchingDismissal = dismissal;
                        break;
                    }
                }

                if (matchingDismissal != null) {
                    School clonedSchool = School.copy(school, null, 2047);

                    // When the dismissal has a geofence, the entry gets a new StudentSchoolArea
                    // holding that geofence as a one-element list; otherwise the area is left as
                    // School.copy set it.
                    if (matchingDismissal.getGeofence() != null) {
                        List geofenceArray = CollectionsKt.listOf(matchingDismissal.getGeofence());
                        clonedSchool.setStudentSchoolArea(
                                new StudentSchoolArea(null, Boolean.FALSE, geofenceArray, null)
                        );
                    }

                    clonedSchool.setAlternateName(matchingDismissal.getName());
                    clonedSchool.setAlternateLocationName(matchingDismissal.getLocationName());

                    // Gathers from the full student list, so every student sharing this dismissal
                    // id joins the entry at once, which is why later ones hit the already-placed
                    // check.
                    ArrayList matchedStudents = new ArrayList<>();
                    for (Object obj : studentsForSchool) {
                        Student s = (Student) obj;
                        String altId = s.getAlternateId();
                        String dismissalId = matchingDismissal.getId();
                        if (dismissalId == null) {
                            dismissalId = "";
                        }
                        if (Intrinsics.areEqual(altId, dismissalId)) {
                            matchedStudents.add(obj);
                        }
                    }

                    clonedSchool.setStudents(matchedStudents);
                    // Appended at once, so the placed-student check for the next student already
                    // sees this entry.
                    schoolList.add(clonedSchool);
                }
            }
        }

        return schoolList;
    }

    /**
     * The alternate-dismissal entries from the authorized-schools query are computed first, then
     * placed after the grade-filtered schools from the same query in a new list; both runs query
     * the database again.
     */
    public final ArrayList getUnassignedSchools() {
        ArrayList schoolsWithDismissals = getSchoolsWithDismissals(false);
        return (ArrayList) CollectionsKt.plus(
                filterStudentsBySchool(false),
                schoolsWithDismissals
        );
    }

    /** The geofence controller's names: every school, and the schools with students. */
    public final ArrayList getSchools() {
        return loadSchoolsWithStudents();
    }

    /**
     * getActiveSchools, getTrackingParams, newEventList and savedLocations each return a fresh
     * result of getSchoolsWithStudentsFiltered, so every call reruns all its queries.
     */
    public final ArrayList getActiveSchools() {
        return getSchoolsWithStudentsFiltered();
    }

    public final ArrayList getTrackingParams() {
        return getSchoolsWithStudentsFiltered();
    }

    public final ArrayList newEventList() {
        return getSchoolsWithStudentsFiltered();
    }

    public final ArrayList savedLocations() {
        return getSchoolsWithStudentsFiltered();
    }

    /**
     * Each school from getAllSchools gets its students from getStudentsBySchool; unlike the other
     * loaders, schools with no students stay in the result.
     */
    public final ArrayList loadSchoolsWithStudents() {
        ArrayList schools = ((SchoolDao) this.schoolDao).getAllSchools();

        for (School school : (ArrayList<School>) schools) {
            String schoolId = school.getId();
            school.setStudents(this.studentRepository.getStudentsBySchool(schoolId));
        }

        return schools;
    }

    /**
     * For each school, reads the students whose driverChild flag equals isDriverChild, ordered by
     * name, and fills in each student's days. It then returns only the schools left with at least
     * one student. Example: isDriverChild true binds 1, so only rows stored with driverChild 1 are
     * read.
     */
    public final ArrayList loadStudentsBySchool(boolean isDriverChild) {
        ArrayList schools = ((SchoolDao) this.schoolDao).getAllSchools();

        for (School school : (ArrayList<School>) schools) {
            String schoolId = school.getId();
            StudentDaoImpl studentDao = this.studentRepository;
            // A null school id fails here, after the earlier schools in the loop already had their
            // students set.
            Intrinsics.checkNotNullParameter(schoolId, "schoolId");
            StudentDao dao = (StudentDao) studentDao.dataSource;
            // schoolId is matched with LIKE, so % or _ in an id act as wildcards.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM student WHERE schoolId LIKE ? AND driverChild = ? ORDER BY name", 2);
            query.bindString(1, schoolId);
            query.bindLong(2, isDriverChild ? 1L : 0L);
            RoomDatabase db = dao.database;
            db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(db, query, false, null);
            ArrayList studentList;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                int schoolIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolId");
                int schoolNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
                int schoolPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolPhone");
                int schoolAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolAddress");
                int statusAuthorizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusAuthorization");
                int photoProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoProfile");
                int studentStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentStatus");
                int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                int isClickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isClicked");
                int permissionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int guardiansIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guardians");
                int grantedDriversIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grantedDrivers");
                int driverChildIndex = CursorUtil.getColumnIndexOrThrow(cursor, "driverChild");
                int eventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "events");
                int localQueueModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localQueueMode");
                int scheduledDismissalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledDismissals");
                int busNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "busName");
                int isInABusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isInABus");
                int studentDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentDays");
                int gradeLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradeLevel");
                int alternateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateId");
                int studentSchoolAreaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentSchoolArea");
                studentList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                    String studentSchoolId = cursor.isNull(schoolIdIndex) ? null : cursor.getString(schoolIdIndex);
                    String schoolName = cursor.isNull(schoolNameIndex) ? null : cursor.getString(schoolNameIndex);
                    String schoolPhone = cursor.isNull(schoolPhoneIndex) ? null : cursor.getString(schoolPhoneIndex);
                    String schoolAddress = cursor.isNull(schoolAddressIndex) ? null : cursor.getString(schoolAddressIndex);
                    String statusAuthorization = cursor.isNull(statusAuthorizationIndex) ? null : cursor.getString(statusAuthorizationIndex);
                    String photoProfile = cursor.isNull(photoProfileIndex) ? null : cursor.getString(photoProfileIndex);
                    String studentStatus = cursor.isNull(studentStatusIndex) ? null : cursor.getString(studentStatusIndex);
                    // Integer flag columns map the same way throughout: null stays null, 0 becomes
                    // false and any other value true.
                    Integer enabledValue = cursor.isNull(enabledIndex) ? null : Integer.valueOf(cursor.getInt(enabledIndex));
                    Boolean enabled = enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0);
                    // JSON text columns are handed to Converters, with null passed for a null
                    // column.
                    List days = Converters.daysFromJson(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex));
                    Integer isClickedValue = cursor.isNull(isClickedIndex) ? null : Integer.valueOf(cursor.getInt(isClickedIndex));
                    Boolean isClicked = isClickedValue == null ? null : Boolean.valueOf(isClickedValue.intValue() != 0);
                    ApiResponsePermission permissions = Converters.permissionFromJson(cursor.isNull(permissionsIndex) ? null : cursor.getString(permissionsIndex));
                    List guardians = Converters.usersFromJson(cursor.isNull(guardiansIndex) ? null : cursor.getString(guardiansIndex));
                    List grantedDrivers = Converters.usersFromJson(cursor.isNull(grantedDriversIndex) ? null : cursor.getString(grantedDriversIndex));
                    Integer driverChildValue = cursor.isNull(driverChildIndex) ? null : Integer.valueOf(cursor.getInt(driverChildIndex));
                    Boolean driverChild = driverChildValue == null ? null : Boolean.valueOf(driverChildValue.intValue() != 0);
                    List events = Converters.eventsFromJson(cursor.isNull(eventsIndex) ? null : cursor.getString(eventsIndex));
                    // A null localQueueMode column gives null without calling queueModeFromString.
                    QueueModeType localQueueMode = cursor.isNull(localQueueModeIndex) ? null : StudentDao.queueModeFromString(cursor.getString(localQueueModeIndex));
                    List scheduledDismissals = Converters.scheduledDismissalsFromJson(cursor.isNull(scheduledDismissalsIndex) ? null : cursor.getString(scheduledDismissalsIndex));
                    String busName = cursor.isNull(busNameIndex) ? null : cursor.getString(busNameIndex);
                    Integer isInABusValue = cursor.isNull(isInABusIndex) ? null : Integer.valueOf(cursor.getInt(isInABusIndex));
                    Boolean isInABus = isInABusValue == null ? null : Boolean.valueOf(isInABusValue.intValue() != 0);
                    List studentDays = Converters.studentDaysFromJson(cursor.isNull(studentDaysIndex) ? null : cursor.getString(studentDaysIndex));
                    String gradeLevel = cursor.isNull(gradeLevelIndex) ? null : cursor.getString(gradeLevelIndex);
                    String alternateId = cursor.isNull(alternateIdIndex) ? null : cursor.getString(alternateIdIndex);
                    StudentSchoolArea studentSchoolArea = Converters.studentSchoolAreaFromString(cursor.isNull(studentSchoolAreaIndex) ? null : cursor.getString(studentSchoolAreaIndex));
                    studentList.add(new Student(id, name, gender, studentSchoolId, schoolName, schoolPhone, schoolAddress,
                            statusAuthorization, photoProfile, studentStatus, enabled, days, isClicked, permissions,
                            guardians, grantedDrivers, driverChild, events, localQueueMode, scheduledDismissals, busName,
                            isInABus, studentDays, gradeLevel, alternateId, studentSchoolArea));
                }
            } finally {
                // The cursor and query are released even if a row fails to map; the error then
                // ends the whole call.
                cursor.close();
                query.release();
            }
            // StudentQueueUpdater variant 1 sets each student's days from the daystatus table, one
            // extra query per student, before the list is stored on the school.
            school.setStudents(SequencesKt.toList(SequencesKt.onEach(CollectionsKt.asSequence(studentList), new StudentQueueUpdater(studentDao, 1))));
        }

        ArrayList result = new ArrayList<>();
        for (Object obj : schools) {
            Collection students = (Collection) ((School) obj).getStudents();
            // A null or empty student list drops the school from the result.
            boolean isEmpty = students == null || students.isEmpty();
            if (!isEmpty) {
                result.add(obj);
            }
        }

        return result;
    }

    /**
     * Same as getUnassignedSchools, but with the selected-days queries for both schools and
     * students.
     */
    public final ArrayList getSchoolsWithStudentsFiltered() {
        ArrayList schoolsWithDismissals = getSchoolsWithDismissals(true);
        return (ArrayList) CollectionsKt.plus(
                filterStudentsBySchool(true),
                schoolsWithDismissals
        );
    }

    /**
     * Removes from each school the students whose grade is listed by any of that school's
     * alternate dismissals, then keeps only schools with students left. Example: dismissals with
     * grades "3" and "4" and students in grades 3, 5 and none leave the grade 5 student and the
     * one with no grade.
     */
    public final ArrayList filterStudentsBySchool(boolean onlyShowDaysOn) {
        Iterable allSchools = (Iterable) (onlyShowDaysOn
                ? ((SchoolDao) this.schoolDao).getSchoolsForSelectedDays()
                : ((SchoolDao) this.schoolDao).loadAuthorizedSchools());

        Iterator iterator = allSchools.iterator();
        while (iterator.hasNext()) {
            School school = (School) iterator.next();

            List dismissals = school.getAlternateDismissal();
            // Also used in place of a dismissal's null grades, so such a dismissal excludes
            // nothing.
            List gradesList = CollectionsKt.emptyList();
            List excludedGrades = null;
            if (dismissals != null) {
                excludedGrades = new ArrayList<>();
                for (AlternateDismissal dismissal : (Iterable<AlternateDismissal>) dismissals) {
                    List grades = dismissal != null ? dismissal.getGrades() : null;
                    if (grades == null) {
                        grades = gradesList;
                    }
                    CollectionsKt.addAll(excludedGrades, (Iterable) grades);
                }
            }
            if (excludedGrades != null) {
                gradesList = excludedGrades;
            }

            StudentDaoImpl studentDao = this.studentRepository;
            String schoolId = school.getId();
            Iterable allStudents = (Iterable) (onlyShowDaysOn
                    ? studentDao.observeStudentsForSchool(schoolId)
                    : studentDao.getQueueStudentsForSchool(schoolId));

            ArrayList filteredStudents = new ArrayList<>();
            for (Object obj : allStudents) {
                String grade = ((Student) obj).getGradeLevel();
                // A missing grade becomes the empty string, so it is excluded only if some
                // dismissal lists an empty grade.
                if (grade == null) {
                    grade = "";
                }
                if (!gradesList.contains(grade)) {
                    filteredStudents.add(obj);
                }
            }

            school.setStudents(filteredStudents);
        }

        ArrayList resultList = new ArrayList();
        // This second pass reads the lists set in the first pass, so allSchools must give back the
        // same School objects when iterated again.
        Iterator it = allSchools.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            Collection studentsList = (Collection) ((School) element).getStudents();
            boolean isEmpty = studentsList == null || studentsList.isEmpty();
            if (!isEmpty) {
                resultList.add(element);
            }
        }

        return resultList;
    }

    /**
     * Inserts all schools with one acquired statement inside one transaction, binding and
     * executing each in turn. If any insert throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back the whole batch. The statement is released before the commit.
     */
    public final void insertSchools(ArrayList schools) {
        SchoolDao dao = (SchoolDao) this.schoolDao;
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            InsertAdapter inserter = dao.__insertionAdapterOfSchool;
            SupportSQLiteStatement stmt = inserter.acquire();
            try {
                for (Object school : schools) {
                    inserter.bind(stmt, school);
                    stmt.executeInsert();
                }
            } finally {
                inserter.release(stmt);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets one school's event type and alternate dismissals through the shared update statement,
     * in its own transaction. Position 1 is the event as text or NULL, 2 is the dismissals as Gson
     * JSON and 3 is the school id.
     */
    public final void updateSchoolEvents(String schoolId, SchoolEventType event, List dismissals) {
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        SchoolDao dao = (SchoolDao) this.schoolDao;
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement updateQuery = dao.__preparedStmtOfEventType;
        SupportSQLiteStatement stmt = updateQuery.acquire();

        if (event == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, SchoolDao.schoolEventToString(event));
        }

        Gson gson = new Gson();
        String json = gson.toJson(dismissals);
        if (json == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, json);
        }

        stmt.bindString(3, schoolId);

        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Returned to the shared statement even if the update or the transaction throws.
            updateQuery.release(stmt);
        }
    }
}
