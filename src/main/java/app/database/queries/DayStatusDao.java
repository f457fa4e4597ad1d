/*
 * Holds the day status insert adapter and three shared statements on one Room database. Kind 0
 * updates one student's selection for one day, kind 1 deletes that student's rows, and kind 2
 * deletes every row.
 */
package app.database.queries;

import androidx.room.RoomDatabase;

import app.labels.InsertAdapter;

import app.datasource.DataSourceDayStatus;

public final class DayStatusDao implements DataSourceDayStatus {
    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfDayStatus;
    public final DayStatusQuery __preparedStmtOfDeleteAll;
    public final DayStatusQuery __preparedStmtOfDeleteByStudent;
    public final DayStatusQuery __preparedStmtOfUpdateStatus;

    public DayStatusDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDayStatus = new InsertAdapter(this, database, 8);
        this.__preparedStmtOfUpdateStatus = new DayStatusQuery(database, 0);
        this.__preparedStmtOfDeleteByStudent = new DayStatusQuery(database, 1);
        this.__preparedStmtOfDeleteAll = new DayStatusQuery(database, 2);
    }
}
