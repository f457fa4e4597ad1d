/*
 * Reads student rows from the Room database owned by the StudentDao behind dataSource, and writes
 * single-student updates through that DAO's shared statements. Every plain read goes through
 * query, which binds string arguments, maps each cursor row to a Student with JSON columns decoded
 * by Converters, and then passes the list through withDays. The today-filtered reads take their
 * list from StudentDao.getStudentsForDay and also pass it through withDays. Writes go through
 * execute, which binds the arguments and runs one statement in its own transaction. Both paths are
 * blocking and assert they are not inside a suspending Room transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.database.queries.StudentDao;
import app.datasource.DataSourceStudent;

import com.valsavel.mobileapp.domain.model.Student;

import dates.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The local student store: student rows through the StudentDao behind dataSource, each student
 * carrying the day-status rows kept for it.
 */
public final class StudentDaoImpl {

    /**
     * Cast to StudentDao at every use to reach its database and statements, so at runtime it must
     * be a StudentDao.
     */
    public final DataSourceStudent dataSource;
    // The same data source under the name the cron sync reads.
    public final DataSourceStudent dao;
    public final DayStatusRepository dayStatusRepository;

    public StudentDaoImpl(DataSourceStudent dataSource, DayStatusRepository dayStatusRepository) {
        this.dataSource = dataSource;
        this.dao = dataSource;
        this.dayStatusRepository = dayStatusRepository;
    }

    /**
     * Takes no bound arguments. The result still passes through withDays.
     */
    public final ArrayList getAllStudents() {
        return query("SELECT * FROM student ORDER BY name");
    }

    public final ArrayList<Student> getAll() {
        return getAllStudents();
    }

    public final ArrayList<Student> getStudents() {
        return getAllStudents();
    }

    public final ArrayList getAuthorizedStudents() {
        // LIKE with no wildcard matches the whole value, but SQLite's LIKE ignores ASCII case by
        // default, so a status stored as authorized would match too.
        return query("SELECT * FROM student WHERE statusAuthorization LIKE ? ORDER BY name", "AUTHORIZED");
    }

    public final ArrayList getStudentsBySchool(String schoolId) {
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        // schoolId is bound as a LIKE pattern, so a % or _ inside an id acts as a wildcard.
        return query("SELECT * FROM student WHERE schoolId LIKE ? ORDER BY name", schoolId);
    }

    /**
     * The school's authorized students that can be queued: queue mode unset, DEFAULT or BUS, or
     * an empty status (the filter of SchoolDao.loadAuthorizedSchools).
     */
    public final ArrayList getQueueStudentsForSchool(String schoolId) {
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        // The five arguments are bound in placeholder order: schoolId, AUTHORIZED, DEFAULT, BUS
        // and the empty string. Because the queue-mode group is OR-ed, a row with a NULL mode
        // passes without the other checks. studentStatus LIKE '' matches an empty status but not a
        // NULL one.
        return query("SELECT * FROM student WHERE schoolId LIKE ? AND statusAuthorization LIKE ?"
                + " AND (localQueueMode IS NULL OR localQueueMode LIKE ? OR localQueueMode LIKE ? OR studentStatus LIKE ?)"
                + " ORDER BY name", schoolId, "AUTHORIZED", "DEFAULT", "BUS", "");
    }

    /**
     * Like getQueueStudentsForSchool, limited to the students whose day is selected today.
     */
    public final ArrayList observeStudentsForSchool(String schoolId) {
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        // The day filter and its SQL live in StudentDao.getStudentsForDay. It is given
        // DateUtils2.currentDay() and the school id, and its rows then pass through withDays like
        // every other read.
        return withDays(((StudentDao) this.dataSource).getStudentsForDay(DateUtils2.currentDay(), schoolId));
    }

    /**
     * The queueable students of every school whose day is selected today.
     */
    public final ArrayList getStudentsForCurrentDay() {
        // Passes % to getStudentsForDay in place of a school id.
        return withDays(((StudentDao) this.dataSource).getStudentsForDay(DateUtils2.currentDay(), "%"));
    }

    /**
     * Binds status and then studentId to StudentDao's scheduleQuery. The order must follow the
     * placeholders of that statement's SQL.
     */
    public final void updateStatus(String status, String studentId) { execute(((StudentDao) this.dataSource).scheduleQuery, status, studentId); }

    /**
     * Binds a single argument, the student id, to eventQuery.
     */
    public final void removeStudent(String studentId) { execute(((StudentDao) this.dataSource).eventQuery, studentId); }

    public final void deleteAll() {
        StudentDao dao = (StudentDao) this.dataSource;
        // Runs dismissalQuery with no bound arguments.
        execute(dao.dismissalQuery);
    }

    /**
     * The status, queue mode (enum name), events and scheduled dismissals of one student.
     */
    public final void updateStudentStatusHistory(String status, String studentId, String queueMode, List events, List scheduledDismissals) {
        StudentDao dao = (StudentDao) this.dataSource;
        // Events and scheduled dismissals are stored as JSON through Converters.toJson, so a null
        // list writes NULL. The five values must follow the placeholder order of authorizedQuery.
        execute(dao.authorizedQuery, status, queueMode, Converters.toJson(events), Converters.toJson(scheduledDismissals), studentId);
    }

    /**
     * Whether the student is in a bus, and the bus name.
     */
    public final void updateEnabled(Boolean isInABus, String studentId, String busName) {
        StudentDao dao = (StudentDao) this.dataSource;
        // Binds busName, then isInABus, then studentId. isInABus is bound as 1 or 0, or as NULL
        // when it is null.
        execute(dao.statusQuery, busName, isInABus, studentId);
    }

    /**
     * The alternate dismissal id of one student; null clears it.
     */
    public final void updatePhotoProfile(String studentId, String alternateId) {
        StudentDao dao = (StudentDao) this.dataSource;
        // A null alternateId is bound as NULL by execute.
        execute(dao.permissionQuery, alternateId, studentId);
    }

    private void execute(SharedSQLiteStatement shared, Object... args) {
        RoomDatabase database = ((StudentDao) this.dataSource).database;
        // Throws if called inside a suspending Room transaction, where a blocking statement could
        // deadlock that transaction.
        database.assertNotSuspendingTransaction();
        // acquire hands out the DAO's shared compiled statement, so the outer finally must hand it
        // back on every path, including a failed update.
        SupportSQLiteStatement statement = shared.acquire();
        // Placeholders are 1-based, so args[0] binds to ?1. Binding goes by type: null binds NULL,
        // a Boolean binds 1 or 0, and anything else is cast to String, so another type such as an
        // Integer throws ClassCastException.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Boolean) {
                statement.bindLong(i + 1, ((Boolean) arg) ? 1L : 0L);
            } else {
                statement.bindString(i + 1, (String) arg);
            }
        }
        try {
            // The statement runs in its own transaction. It is committed only when
            // executeUpdateDelete returns normally; otherwise endTransaction rolls it back.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }

    private ArrayList withDays(ArrayList students) {
        // One updater is built per list and invoked on each Student in turn. The same list object
        // is returned, so any change lives in its elements.
        StudentQueueUpdater updater = new StudentQueueUpdater(this, 0);
        for (Object student : students) {
            updater.invoke((Student) student);
        }
        return students;
    }

    private ArrayList query(String sql, String... args) {
        // The query is sized by the argument count, so every ? in sql needs exactly one string
        // argument, bound as text.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindString(i + 1, args[i]);
        }
        RoomDatabase database = ((StudentDao) this.dataSource).database;
        database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the cursor is not copied up front, and there is no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList students;
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws when any of these 26 columns is missing, so every SELECT passed here must
            // return all student columns.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int gender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int schoolId = CursorUtil.getColumnIndexOrThrow(cursor, "schoolId");
            int schoolName = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
            int schoolPhone = CursorUtil.getColumnIndexOrThrow(cursor, "schoolPhone");
            int schoolAddress = CursorUtil.getColumnIndexOrThrow(cursor, "schoolAddress");
            int statusAuthorization = CursorUtil.getColumnIndexOrThrow(cursor, "statusAuthorization");
            int photoProfile = CursorUtil.getColumnIndexOrThrow(cursor, "photoProfile");
            int studentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "studentStatus");
            int enabled = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int days = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            int isClicked = CursorUtil.getColumnIndexOrThrow(cursor, "isClicked");
            int permissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
            int guardians = CursorUtil.getColumnIndexOrThrow(cursor, "guardians");
            int grantedDrivers = CursorUtil.getColumnIndexOrThrow(cursor, "grantedDrivers");
            int driverChild = CursorUtil.getColumnIndexOrThrow(cursor, "driverChild");
            int events = CursorUtil.getColumnIndexOrThrow(cursor, "events");
            int localQueueMode = CursorUtil.getColumnIndexOrThrow(cursor, "localQueueMode");
            int scheduledDismissals = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledDismissals");
            int busName = CursorUtil.getColumnIndexOrThrow(cursor, "busName");
            int isInABus = CursorUtil.getColumnIndexOrThrow(cursor, "isInABus");
            int studentDays = CursorUtil.getColumnIndexOrThrow(cursor, "studentDays");
            int gradeLevel = CursorUtil.getColumnIndexOrThrow(cursor, "gradeLevel");
            int alternateId = CursorUtil.getColumnIndexOrThrow(cursor, "alternateId");
            int studentSchoolArea = CursorUtil.getColumnIndexOrThrow(cursor, "studentSchoolArea");
            // getCount sizes the list up front. An empty result gives an empty list, which
            // withDays returns unchanged.
            students = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow Student's constructor order, and both guardians and
                // grantedDrivers are decoded by usersFromJson. localQueueMode is parsed only when
                // the column is not NULL, so parseQueueMode is never given null.
                students.add(new Student(cursor.getString(id), text(cursor, name), text(cursor, gender),
                        text(cursor, schoolId), text(cursor, schoolName), text(cursor, schoolPhone),
                        text(cursor, schoolAddress), text(cursor, statusAuthorization), text(cursor, photoProfile),
                        text(cursor, studentStatus), flag(cursor, enabled), Converters.daysFromJson(text(cursor, days)),
                        flag(cursor, isClicked), Converters.permissionFromJson(text(cursor, permissions)),
                        Converters.usersFromJson(text(cursor, guardians)), Converters.usersFromJson(text(cursor, grantedDrivers)),
                        flag(cursor, driverChild), Converters.eventsFromJson(text(cursor, events)),
                        cursor.isNull(localQueueMode) ? null : StudentDao.parseQueueMode(cursor.getString(localQueueMode)),
                        Converters.scheduledDismissalsFromJson(text(cursor, scheduledDismissals)), text(cursor, busName),
                        flag(cursor, isInABus), Converters.studentDaysFromJson(text(cursor, studentDays)),
                        text(cursor, gradeLevel), text(cursor, alternateId),
                        Converters.studentSchoolAreaFromString(text(cursor, studentSchoolArea))));
            }
        } finally {
            // The cursor and the query are released even when a column lookup, a JSON parse or
            // parseQueueMode throws.
            cursor.close();
            query.release();
        }
        // withDays runs only after the cursor is closed, so the updater never works while this
        // read holds a cursor.
        return withDays(students);
    }

    private static String text(Cursor cursor, int index) {
        // Keeps a SQL NULL as null, so the converters that receive it also yield null for that
        // field.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    // NULL stays null, any non-zero value reads as true.
    private static Boolean flag(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : Boolean.valueOf(cursor.getInt(index) != 0);
    }
}
