package app.dao;

import android.database.Cursor;

import app.analytics.CameraFeatures;
import app.analytics.InsertHelper;
import app.database.queries.DayStatusDao;
import app.datasource.DataSourceDayStatus;

import com.valsavel.mobileapp.domain.model.DayStatus;

import d5.x_2;
import d5.z_2;

import i5.i_2;

import java.util.ArrayList;

import l.d_2;

import la.y_2;

import core.a_2;

/**
 * Reads and writes per-student day rows through the DayStatusDao behind the delegate.
 */
public final class DayStatusRepository {

    public final DataSourceDayStatus delegate;

    public DayStatusRepository(DataSourceDayStatus delegate) {
        this.delegate = delegate;
    }

    /**
     * The student id is matched with LIKE, so '%' or '_' inside it act as wildcards. Returns an
     * empty list, never null, when nothing matches.
     */
    public final ArrayList getDayStatusesByStudent(String studentId) {
        a_2.j(studentId, "studentId");
        DayStatusDao dayStatusDao = (DayStatusDao) delegate;
        z_2 query = z_2.j(1, "SELECT * FROM daystatus WHERE studentId LIKE ?");
        query.bindString(1, studentId);
        x_2 database = dayStatusDao.daystatusTable;
        database.b();
        Cursor cursor = CameraFeatures.query(database, query);
        try {
            int idIndex = y_2.q(cursor, "id");
            int studentIdIndex = y_2.q(cursor, "studentId");
            int dayIndex = y_2.q(cursor, "day");
            int selectedIndex = y_2.q(cursor, "isSelected");
            ArrayList statuses = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer selected = null;
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String rowStudentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
                String day = cursor.isNull(dayIndex) ? null : cursor.getString(dayIndex);
                Integer selectedValue = cursor.isNull(selectedIndex) ? null : Integer.valueOf(cursor.getInt(selectedIndex));
                if (selectedValue != null) {
                    selected = selectedValue;
                }
                // A null isSelected column stays null rather than false; any non-zero value reads
                // as true.
                statuses.add(new DayStatus(id, rowStudentId, day, selected == null ? null : Boolean.valueOf(selected.intValue() != 0)));
            }
            cursor.close();
            query.p();
            return statuses;
        } catch (Throwable throwable) {
            cursor.close();
            query.p();
            throw throwable;
        }
    }

    /**
     * All rows are inserted between c() and p(). l() in finally runs whether or not insertAll
     * throws, so p() is reached only when every insert succeeds.
     */
    public final void insertDayStatuses(ArrayList dayStatuses) {
        DayStatusDao dayStatusDao = (DayStatusDao) delegate;
        x_2 database = dayStatusDao.daystatusTable;
        database.c();
        try {
            InsertHelper.insertAll(dayStatusDao, dayStatuses);
            database.p();
        } finally {
            database.l();
        }
    }

    public final void updateDayStatus(String studentId, String day, boolean isSelected) {
        DayStatusDao dayStatusDao = (DayStatusDao) delegate;
        x_2 database = dayStatusDao.daystatusTable;
        database.b();
        d_2 updateStatement = dayStatusDao.updateStatusStatement;
        i_2 statement = updateStatement.c();
        // Bind order must match the statement's placeholders: flag as 1 or 0, then student id,
        // then day.
        statement.bindLong(1, isSelected ? 1L : 0L);
        statement.bindString(2, studentId);
        statement.bindString(3, day);
        try {
            database.c();
            try {
                statement.executeUpdateDelete();
                database.p();
            } finally {
                database.l();
            }
        } finally {
            // The statement goes back to updateStatement even when execution or the surrounding
            // calls throw.
            updateStatement.p(statement);
        }
    }
}
