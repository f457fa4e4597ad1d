/*
 * Reads the students scheduled for a given day and school from the local Room database and turns
 * each result row into a Student. getStudentsForDay acquires a pooled two-argument query and binds
 * the day and school. It then walks the cursor once, reading columns by name, and converts text
 * columns through the static Converters helpers and queue-mode strings through parseQueueMode. The
 * cursor is closed and the query released in a finally block, so both are freed even when a
 * conversion throws. The constructor wires the database into one InsertAdapter and seven
 * StudentQuery objects kept as fields.
 */
package app.database.queries;

import android.database.Cursor;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converters.Converters;
import app.datasource.DataSourceStudent;
import app.labels.InsertAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * Implements DataSourceStudent; every helper object built here shares the RoomDatabase passed to
 * the constructor.
 */
public final class StudentDao implements DataSourceStudent {
    public final RoomDatabase database;
    public final InsertAdapter studentRefresher;
    public final StudentQuery statusQuery;
    public final StudentQuery scheduleQuery;
    public final StudentQuery authorizedQuery;
    public final StudentQuery permissionQuery;
    public final StudentQuery guardianQuery;
    public final StudentQuery eventQuery;
    public final StudentQuery dismissalQuery;
    public final Converters dayConverter = new Converters();
    public final Converters permissionConverter = new Converters();
    public final Converters guardianConverter = new Converters();
    public final Converters eventConverter = new Converters();
    public final Converters schoolAreaConverter = new Converters();

    /**
     * Builds every helper against the same database. The StudentQuery objects differ only in the
     * integer passed with it, 0 through 6, and the InsertAdapter also receives this DAO.
     */
    public StudentDao(RoomDatabase database) {
        this.database = database;
        this.studentRefresher = new InsertAdapter(this, database, 10);
        this.statusQuery = new StudentQuery(database, 0);
        this.scheduleQuery = new StudentQuery(database, 1);
        this.authorizedQuery = new StudentQuery(database, 2);
        this.permissionQuery = new StudentQuery(database, 3);
        this.guardianQuery = new StudentQuery(database, 4);
        this.eventQuery = new StudentQuery(database, 5);
        this.dismissalQuery = new StudentQuery(database, 6);
    }

    /**
     * Returns students that are authorized, belong to the given school, and have a selected
     * daystatus row for the given day. Each must also have no queue mode, a DEFAULT or BUS mode,
     * or an empty studentStatus. Both arguments go to LIKE, so % and _ inside them act as
     * wildcards, and SQLite's LIKE ignores ASCII case; for example, schoolId "%" matches every
     * school. No matching rows gives an empty list, never null.
     */
    public final ArrayList getStudentsForDay(String day, String schoolId) {
        Converters guardianConverter = this.guardianConverter;
        Converters permissionConverter = this.permissionConverter;
        // The 2 is the number of ? placeholders. GROUP BY studentId keeps one row per student when
        // several daystatus rows for that student match, and rows come back ordered by name.
        RoomSQLiteQuery create =
                acquire(
                        2,
                        "SELECT student.* FROM student\n                  INNER JOIN daystatus ON daystatus.studentId = student.id\n                  WHERE daystatus.day LiKE ? \n                  AND daystatus.isSelected = 1\n                  AND schoolId LIKE ?\n                  AND statusAuthorization LIKE 'AUTHORIZED'\n                  AND (localQueueMode IS NULL OR localQueueMode LIKE \"DEFAULT\" OR localQueueMode LIKE \"BUS\" OR studentStatus LIKE '')\n                  GROUP BY studentId\n                  ORDER BY name");
        // Placeholders are 1-based: index 1 is the day, index 2 the school.
        create.bindString(1, day);
        create.bindString(2, schoolId);
        RoomDatabase appDatabase = this.database;
        // Room rejects this blocking read when it is made from inside a coroutine-based
        // transaction.
        appDatabase.assertNotSuspendingTransaction();
        // Passes no cursor copy and no cancellation signal, so the cursor stays open until the
        // finally block.
        Cursor query = DBUtil.query(appDatabase, create, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // IllegalArgumentException, so the student table must keep these names.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "schoolId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "schoolName");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "schoolPhone");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "schoolAddress");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "statusAuthorization");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "photoProfile");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "studentStatus");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "enabled");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "days");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "isClicked");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "permissions");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "guardians");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "grantedDrivers");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "driverChild");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "events");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "localQueueMode");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "scheduledDismissals");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "busName");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "isInABus");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "studentDays");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "gradeLevel");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "alternateId");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "studentSchoolArea");
            // Presized to the row count so the list does not regrow while filling.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read without a null check, unlike every other column.
                String string = query.getString(columnIndex);
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string7 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string8 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string9 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string10 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                // Boolean columns are stored as integers: NULL stays null, 0 becomes false, and
                // any other value, such as 1 or 2, becomes true.
                Integer valueOf = query.isNull(columnIndex11) ? null : Integer.valueOf(query.getInt(columnIndex11));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                String string11 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                dayConverter.getClass();
                // Text columns holding lists or objects are handed to the static Converters
                // helpers, with SQL NULL passed on as null.
                List list = Converters.toDayList(string11);
                Integer valueOf3 = query.isNull(columnIndex13) ? null : Integer.valueOf(query.getInt(columnIndex13));
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                String string12 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                permissionConverter.getClass();
                ApiResponsePermission permission = Converters.toPermission(string12);
                String string13 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                guardianConverter.getClass();
                List list2 = Converters.toDriverList(string13);
                List driverList =
                        Converters.toDriverList(query.isNull(columnIndex16) ? null : query.getString(columnIndex16));
                Integer valueOf5 = query.isNull(columnIndex17) ? null : Integer.valueOf(query.getInt(columnIndex17));
                Boolean valueOf6 = valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0);
                String string14 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                eventConverter.getClass();
                List eventList = Converters.toEventList(string14);
                // The null check comes first because parseQueueMode rejects null. A non-null value
                // outside its six names throws and aborts the whole read, though the finally block
                // still frees the cursor.
                QueueModeType queueModeType =
                        query.isNull(columnIndex19) ? null : parseQueueMode(query.getString(columnIndex19));
                List dismissalList =
                        Converters.toDismissalList(query.isNull(columnIndex20) ? null : query.getString(columnIndex20));
                String string15 = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                Integer valueOf7 = query.isNull(columnIndex22) ? null : Integer.valueOf(query.getInt(columnIndex22));
                Boolean valueOf8 = valueOf7 == null ? null : Boolean.valueOf(valueOf7.intValue() != 0);
                List studentDayList =
                        Converters.toStudentDayList(query.isNull(columnIndex23) ? null : query.getString(columnIndex23));
                String string16 = query.isNull(columnIndex24) ? null : query.getString(columnIndex24);
                String string17 = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                String string18 = query.isNull(columnIndex26) ? null : query.getString(columnIndex26);
                this.schoolAreaConverter.getClass();
                // Argument order must match Student's parameter order exactly, since most
                // neighbouring arguments share the type String and a swap would still compile.
                arrayList.add(new Student(string, string2, string3, string4, string5, string6, string7, string8,
                        string9, string10, valueOf2, list, valueOf4, permission, list2, driverList, valueOf6,
                        eventList, queueModeType, dismissalList, string15, valueOf8, studentDayList, string16,
                        string17, Converters.studentSchoolAreaFromString(string18)));
            }
            return arrayList;
        } finally {
            // The cursor is closed first, then the query is released back to Room's pool; both
            // steps also run when reading throws.
            query.close();
            create.release();
        }
    }

    // RoomSQLiteQuery.acquire with the argument count first.
    static RoomSQLiteQuery acquire(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }

    /**
     * Same result as parseQueueMode, under a second name.
     */
    public static QueueModeType queueModeFromString(String str) {
        return parseQueueMode(str);
    }

    /**
     * Maps a stored queue-mode name to QueueModeType by exact, case-sensitive match, so "BUS"
     * gives BUS while "bus" throws IllegalArgumentException. A null argument fails at getClass
     * with NullPointerException before the switch is reached.
     */
    public static QueueModeType parseQueueMode(String str) {
        str.getClass();
        switch (str) {
            case "DEFAULT":
                return QueueModeType.DEFAULT;
            case "AFTERCARE":
                return QueueModeType.AFTERCARE;
            case "EARLY_RELEASE":
                return QueueModeType.EARLY_RELEASE;
            case "BUS":
                return QueueModeType.BUS;
            case "WALK":
                return QueueModeType.WALK;
            case "ABSENT":
                return QueueModeType.ABSENT;
            default:
                throw new IllegalArgumentException(
                        "Can't convert value to enum, unknown value: " + str);
        }
    }
}
