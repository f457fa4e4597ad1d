/*
 * Reads, inserts and updates rows of the Room table daystatus, one student at a time, through the
 * DayStatusDao that the delegate must be. getDayStatusesByStudent maps each row to a DayStatus.
 * insertDayStatuses writes a batch in one transaction. updateDayStatus sets the selected flag of
 * one student's day through a shared prepared statement. getDays and updateDay are second names
 * for the read and the update, and all calls run synchronously on the caller's thread.
 */
package app.dao;

import android.database.Cursor;

import app.database.queries.DayStatusDao;
import app.datasource.DataSourceDayStatus;

import com.valsavel.mobileapp.domain.model.DayStatus;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DayStatusRepository {

    public final DataSourceDayStatus delegate;

    public DayStatusRepository(DataSourceDayStatus delegate) {
        this.delegate = delegate;
    }

    public final ArrayList getDayStatusesByStudent(String studentId) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        DayStatusDao dayStatusDao = (DayStatusDao) delegate;
        // The match uses LIKE, so a studentId that holds % or _ is treated as a pattern and can
        // match other students' rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM daystatus WHERE studentId LIKE ?", 1);
        query.bindString(1, studentId);
        RoomDatabase database = dayStatusDao.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studentId");
            int dayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // Sized from the row count; an unknown student gives an empty list, not null.
            ArrayList statuses = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer selected = null;
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String rowStudentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
                String day = cursor.isNull(dayIndex) ? null : cursor.getString(dayIndex);
                Integer selectedValue = cursor.isNull(selectedIndex) ? null : Integer.valueOf(cursor.getInt(selectedIndex));
                // A null isSelected column stays null; otherwise 0 gives false and any other value
                // true, so a stored 1 yields Boolean.TRUE.
                if (selectedValue != null) {
                    selected = selectedValue;
                }
                statuses.add(new DayStatus(id, rowStudentId, day, selected == null ? null : Boolean.valueOf(selected.intValue() != 0)));
            }
            cursor.close();
            query.release();
            return statuses;
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
    }

    public final void insertDayStatuses(ArrayList dayStatuses) {
        DayStatusDao dayStatusDao = (DayStatusDao) delegate;
        RoomDatabase database = dayStatusDao.__db;
        // All rows go in under one transaction. If the adapter throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        database.beginTransaction();
        try {
            dayStatusDao.__insertionAdapterOfDayStatus.insert(dayStatuses);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void updateDay(String studentId, String day, boolean isSelected) {
        updateDayStatus(studentId, day, isSelected);
    }

    public final ArrayList getDays(String studentId) {
        return getDayStatusesByStudent(studentId);
    }

    public final void updateDayStatus(String studentId, String day, boolean isSelected) {
        DayStatusDao dayStatusDao = (DayStatusDao) delegate;
        RoomDatabase database = dayStatusDao.__db;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement updateStatement = dayStatusDao.__preparedStmtOfUpdateStatus;
        SupportSQLiteStatement statement = updateStatement.acquire();
        // Bind positions must follow the placeholder order of the shared update statement: 1 is
        // the flag as 1 or 0, 2 is the student id and 3 is the day.
        statement.bindLong(1, isSelected ? 1L : 0L);
        statement.bindString(2, studentId);
        statement.bindString(3, day);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement goes back to the shared statement even when the update or the
            // transaction throws.
            updateStatement.release(statement);
        }
    }
}
