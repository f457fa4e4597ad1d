/*
 * Reads and writes school rows through Room. The constructor prepares an insert adapter and five
 * shared update and delete statements. Each of the four read methods acquires a pooled query, runs
 * it, turns every row into a School and releases the query in a finally block. All read methods
 * map columns in the same way, so a column added to the school table must be added to each
 * mapping. Event types go through the static helpers here, while dismissal and area values go
 * through Converters.
 */
package app.database.queries;

import android.database.Cursor;

import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolEventType;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import app.labels.InsertAdapter;

import app.datasource.DataSourceSchool;

import dates.DateUtils2;

import app.converters.Converters;

public final class SchoolDao implements DataSourceSchool {
    /**
     * Two separate Converters instances. dismissalConverter below refers to the first one, and the
     * row mappings call static Converters methods.
     */
    public final Converters __alternateDismissalTypeConverter;
    public final Converters __studentSchoolAreaConverter;
    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfSchool;
    public final SchoolQuery __preparedStmtOfAlternateDismissal;
    public final SchoolQuery __preparedStmtOfArrived;
    public final SchoolQuery __preparedStmtOfDeleteAll;
    public final SchoolQuery __preparedStmtOfEventType;
    public final SchoolQuery __preparedStmtOfStudentSchoolArea;
    // The names SchoolReleaseManager reads
    public final RoomDatabase database;
    public final Converters dismissalConverter;
    public final SchoolQuery clearStatement;

    /**
     * SchoolQuery kinds: 0 sets arrived, 1 sets alternateDismissal, 2 sets eventType together with
     * alternateDismissal, 3 sets studentSchoolArea, and 4 deletes every school.
     */
    public SchoolDao(RoomDatabase database) {
        this.__alternateDismissalTypeConverter = new Converters();
        this.__studentSchoolAreaConverter = new Converters();
        this.__db = database;
        this.database = database;
        this.dismissalConverter = this.__alternateDismissalTypeConverter;
        this.__insertionAdapterOfSchool = new InsertAdapter(this, database, 9);
        this.__preparedStmtOfArrived = new SchoolQuery(database, 0);
        this.__preparedStmtOfAlternateDismissal = new SchoolQuery(database, 1);
        this.__preparedStmtOfEventType = new SchoolQuery(database, 2);
        this.__preparedStmtOfStudentSchoolArea = new SchoolQuery(database, 3);
        this.__preparedStmtOfDeleteAll = new SchoolQuery(database, 4);
        this.clearStatement = this.__preparedStmtOfDeleteAll;
    }

    /**
     * Matches the three stored names exactly and case-sensitively; any other text throws
     * IllegalArgumentException. When that happens inside a row mapping, the whole read fails, not
     * only that row. A null argument throws NullPointerException from the switch, which is why
     * callers check for SQL NULL first.
     */
    public static SchoolEventType schoolEventFromString(String str) {
        return switch (str) {
            case "EMPTY" -> SchoolEventType.EMPTY;
            case "HALT_END" -> SchoolEventType.HALT_END;
            case "HALT_START" -> SchoolEventType.HALT_START;
            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        };
    }

    /**
     * Inverse of schoolEventFromString, so HALT_START is stored as "HALT_START". A null argument
     * throws NullPointerException from the switch.
     */
    public static String schoolEventToString(SchoolEventType schoolEventType) {
        switch (schoolEventType) {
            case HALT_START:
                return "HALT_START";
            case HALT_END:
                return "HALT_END";
            case EMPTY:
                return "EMPTY";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + schoolEventType);
        }
    }

    /**
     * Lists each school that has at least one student passing the filter. Each school appears
     * once, sorted by name.
     */
    public final ArrayList loadAuthorizedSchools() {
        // The queue-mode alternatives sit inside parentheses, so the authorization test applies to
        // each of them. A student with any other queue mode still qualifies when studentStatus is
        // empty and authorization is AUTHORIZED. LIKE without wildcards ignores ASCII case, so
        // "authorized" also passes. GROUP BY school.id collapses the duplicate rows the join
        // yields when a school has several matching students.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT school.* FROM school\n                 INNER JOIN student ON student.schoolId = school.id\n                 WHERE (localQueueMode IS NULL OR localQueueMode LIKE \"DEFAULT\" OR localQueueMode LIKE \"BUS\" OR studentStatus LIKE '')\n                 AND statusAuthorization LIKE \"AUTHORIZED\"\n                 GROUP BY school.id\n                 ORDER BY name\n              ", 0);
        // Room's guard against running this blocking read inside a suspending transaction. It
        // fails before any query is sent.
        this.__db.assertNotSuspendingTransaction();
        // false reads the cursor directly instead of copying it into memory first, and null passes
        // no cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are resolved once before the loop. A missing column throws
            // IllegalArgumentException here, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int alternateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateName");
            int alternateLocationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateLocationName");
            int schoolPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolPhone");
            int schoolAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolAddress");
            int arrivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrived");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int alternateDismissalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateDismissal");
            int studentSchoolAreaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentSchoolArea");
            // Sized to the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                School school = new School();
                school.setId(cursor.getString(idIndex));
                school.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                school.setAlternateName(cursor.isNull(alternateNameIndex) ? null : cursor.getString(alternateNameIndex));
                school.setAlternateLocationName(cursor.isNull(alternateLocationNameIndex) ? null : cursor.getString(alternateLocationNameIndex));
                school.setSchoolPhone(cursor.isNull(schoolPhoneIndex) ? null : cursor.getString(schoolPhoneIndex));
                school.setSchoolAddress(cursor.isNull(schoolAddressIndex) ? null : cursor.getString(schoolAddressIndex));
                // arrived is stored as an integer and kept three-valued: NULL stays null, 0
                // becomes false, and any other value, for example 2, becomes true.
                Integer arrivedValue = cursor.isNull(arrivedIndex) ? null : Integer.valueOf(cursor.getInt(arrivedIndex));
                school.setArrived(arrivedValue == null ? null : Boolean.valueOf(arrivedValue.intValue() != 0));
                // A non-null eventType outside the three known names throws from
                // schoolEventFromString and ends the whole read.
                school.setEventType(cursor.isNull(eventTypeIndex) ? null : schoolEventFromString(cursor.getString(eventTypeIndex)));
                // SQL NULL is passed to Converters as null for both dismissal and area. How those
                // values map is decided in Converters, not here.
                school.setAlternateDismissal(Converters.alternateDismissalFromString(cursor.isNull(alternateDismissalIndex) ? null : cursor.getString(alternateDismissalIndex)));
                school.setStudentSchoolArea(Converters.studentSchoolAreaFromString(cursor.isNull(studentSchoolAreaIndex) ? null : cursor.getString(studentSchoolAreaIndex)));
                arrayList.add(school);
            }
            return arrayList;
        } finally {
            // Runs whether the mapping finishes or throws. The cursor is closed before the query
            // is returned to Room's pool, so an exception from an unknown event type still frees
            // both.
            cursor.close();
            query.release();
        }
    }

    /**
     * Delegates unchanged to findSchoolById.
     */
    public final School getSchoolById(String id) {
        return findSchoolById(id);
    }

    public final School findSchoolById(String id) {
        // LIKE with LIMIT 1 returns the first matching row. Ids that differ only in ASCII case
        // match the same row, and a % or _ in the argument acts as a wildcard.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM school WHERE id LIKE ? LIMIT 1", 1);
        query.bindString(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int alternateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateName");
            int alternateLocationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateLocationName");
            int schoolPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolPhone");
            int schoolAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolAddress");
            int arrivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrived");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int alternateDismissalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateDismissal");
            int studentSchoolAreaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentSchoolArea");
            // Both start as null, so an empty result returns null and a NULL arrived column leaves
            // arrived null.
            School school = null;
            Boolean arrived = null;
            // moveToFirst is false when no row matched, which skips the mapping and returns null.
            if (cursor.moveToFirst()) {
                School entity = new School();
                entity.setId(cursor.getString(idIndex));
                entity.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                entity.setAlternateName(cursor.isNull(alternateNameIndex) ? null : cursor.getString(alternateNameIndex));
                entity.setAlternateLocationName(cursor.isNull(alternateLocationNameIndex) ? null : cursor.getString(alternateLocationNameIndex));
                entity.setSchoolPhone(cursor.isNull(schoolPhoneIndex) ? null : cursor.getString(schoolPhoneIndex));
                entity.setSchoolAddress(cursor.isNull(schoolAddressIndex) ? null : cursor.getString(schoolAddressIndex));
                Integer arrivedValue = cursor.isNull(arrivedIndex) ? null : Integer.valueOf(cursor.getInt(arrivedIndex));
                if (arrivedValue != null) {
                    // Same rule as the list queries: 0 gives false and any other stored integer
                    // gives true.
                    arrived = Boolean.valueOf(arrivedValue.intValue() != 0);
                }
                entity.setArrived(arrived);
                // An unknown eventType throws here instead of returning a partly filled School.
                entity.setEventType(cursor.isNull(eventTypeIndex) ? null : schoolEventFromString(cursor.getString(eventTypeIndex)));
                entity.setAlternateDismissal(Converters.alternateDismissalFromString(cursor.isNull(alternateDismissalIndex) ? null : cursor.getString(alternateDismissalIndex)));
                entity.setStudentSchoolArea(Converters.studentSchoolAreaFromString(cursor.isNull(studentSchoolAreaIndex) ? null : cursor.getString(studentSchoolAreaIndex)));
                school = entity;
            }
            return school;
        } finally {
            // Closes the cursor and returns the query to the pool, even when the lookup found
            // nothing or the mapping threw.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads every school with no join or filter. In ascending order SQLite puts NULL names before
     * all others.
     */
    public final ArrayList getAllSchools() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM school ORDER BY name", 0);
        // Same blocking-read guard as in loadAuthorizedSchools.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int alternateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateName");
            int alternateLocationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateLocationName");
            int schoolPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolPhone");
            int schoolAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolAddress");
            int arrivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrived");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int alternateDismissalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateDismissal");
            int studentSchoolAreaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentSchoolArea");
            // Rows are mapped exactly as in loadAuthorizedSchools, including the three-valued
            // arrived and the strict eventType parse.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                School school = new School();
                school.setId(cursor.getString(idIndex));
                school.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                school.setAlternateName(cursor.isNull(alternateNameIndex) ? null : cursor.getString(alternateNameIndex));
                school.setAlternateLocationName(cursor.isNull(alternateLocationNameIndex) ? null : cursor.getString(alternateLocationNameIndex));
                school.setSchoolPhone(cursor.isNull(schoolPhoneIndex) ? null : cursor.getString(schoolPhoneIndex));
                school.setSchoolAddress(cursor.isNull(schoolAddressIndex) ? null : cursor.getString(schoolAddressIndex));
                Integer arrivedValue = cursor.isNull(arrivedIndex) ? null : Integer.valueOf(cursor.getInt(arrivedIndex));
                school.setArrived(arrivedValue == null ? null : Boolean.valueOf(arrivedValue.intValue() != 0));
                school.setEventType(cursor.isNull(eventTypeIndex) ? null : schoolEventFromString(cursor.getString(eventTypeIndex)));
                school.setAlternateDismissal(Converters.alternateDismissalFromString(cursor.isNull(alternateDismissalIndex) ? null : cursor.getString(alternateDismissalIndex)));
                school.setStudentSchoolArea(Converters.studentSchoolAreaFromString(cursor.isNull(studentSchoolAreaIndex) ? null : cursor.getString(studentSchoolAreaIndex)));
                arrayList.add(school);
            }
            return arrayList;
        } finally {
            // Frees the cursor and the pooled query on both the normal and the exception path.
            cursor.close();
            query.release();
        }
    }

    /**
     * Works like loadAuthorizedSchools, but a school qualifies only through a student who also has
     * a day status row for the current day with isSelected equal to 1.
     */
    public final ArrayList getSchoolsForSelectedDays() {
        // The text from DateUtils2.currentDay is bound as the only parameter. It must match the
        // stored day text, ignoring ASCII case, for any row to qualify.
        final String day = DateUtils2.currentDay();
        // All conditions apply to one joined student row. A school is left out if its only
        // selected student is unauthorized and its only authorized student is not selected today.
        // GROUP BY keeps one row per school when several students or day rows match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT school.* FROM school\n                 INNER JOIN student ON student.schoolId = school.id\n                 INNER JOIN daystatus ON daystatus.studentId = student.id\n                 WHERE daystatus.day LiKE ? \n                 AND daystatus.isSelected = 1\n                 AND (localQueueMode IS NULL OR localQueueMode LIKE \"DEFAULT\" OR localQueueMode LIKE \"BUS\" OR studentStatus LIKE '')\n                 AND statusAuthorization LIKE \"AUTHORIZED\"\n                 GROUP BY school.id\n                 ORDER BY name\n              ", 1);
        // The day parameter is bound before the read guard and the query run, so it is in place
        // when DBUtil.query executes.
        query.bindString(1, day);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int alternateNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateName");
            int alternateLocationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateLocationName");
            int schoolPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolPhone");
            int schoolAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schoolAddress");
            int arrivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrived");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int alternateDismissalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alternateDismissal");
            int studentSchoolAreaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentSchoolArea");
            // Sized to the joined, grouped row count. No selected students today gives an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                School school = new School();
                school.setId(cursor.getString(idIndex));
                school.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                school.setAlternateName(cursor.isNull(alternateNameIndex) ? null : cursor.getString(alternateNameIndex));
                school.setAlternateLocationName(cursor.isNull(alternateLocationNameIndex) ? null : cursor.getString(alternateLocationNameIndex));
                school.setSchoolPhone(cursor.isNull(schoolPhoneIndex) ? null : cursor.getString(schoolPhoneIndex));
                school.setSchoolAddress(cursor.isNull(schoolAddressIndex) ? null : cursor.getString(schoolAddressIndex));
                Integer arrivedValue = cursor.isNull(arrivedIndex) ? null : Integer.valueOf(cursor.getInt(arrivedIndex));
                school.setArrived(arrivedValue == null ? null : Boolean.valueOf(arrivedValue.intValue() != 0));
                school.setEventType(cursor.isNull(eventTypeIndex) ? null : schoolEventFromString(cursor.getString(eventTypeIndex)));
                school.setAlternateDismissal(Converters.alternateDismissalFromString(cursor.isNull(alternateDismissalIndex) ? null : cursor.getString(alternateDismissalIndex)));
                school.setStudentSchoolArea(Converters.studentSchoolAreaFromString(cursor.isNull(studentSchoolAreaIndex) ? null : cursor.getString(studentSchoolAreaIndex)));
                arrayList.add(school);
            }
            return arrayList;
        } finally {
            // Same cleanup order as the other reads: the cursor closes first, then the query goes
            // back to the pool.
            cursor.close();
            query.release();
        }
    }
}
