/*
 * Reads the single car information row marked as selected from the Room table carinformation and
 * returns it as a CarInformation, or null when no row has isSelected set to 1. The query runs
 * synchronously on the calling thread, through the database held by the delegate, which must be a
 * CarInformationDao. getCarInformation is a second name for the same read.
 */
package app.dao;

import android.database.Cursor;

import app.database.queries.CarInformationDao;
import app.datasource.DataSourceCarInfo;

import com.valsavel.mobileapp.domain.model.CarInformation;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CarInformationQuery {

    /**
     * Cast to CarInformationDao on each read, so any other DataSourceCarInfo type fails with a
     * ClassCastException.
     */
    public final DataSourceCarInfo delegate;
    // The DAO under the name the main screen's car seeding reads.
    public final DataSourceCarInfo dao;

    public CarInformationQuery(DataSourceCarInfo delegate) {
        this.delegate = delegate;
        this.dao = delegate;
    }

    /** getSelectedCarInformation under the geofence flow's name. */
    public final CarInformation getCarInformation() {
        return getSelectedCarInformation();
    }

    public final CarInformation getSelectedCarInformation() {
        CarInformation carInformation;
        CarInformationDao carInformationDao = (CarInformationDao) delegate;
        // With LIMIT 1, only the first row the database returns is used when several rows are
        // marked selected.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM carinformation WHERE isSelected == 1 LIMIT 1", 0);
        RoomDatabase database = carInformationDao.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carColorType");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            if (cursor.moveToFirst()) {
                // A null id stays null, the color text goes through carColorFromString, and any
                // nonzero isSelected, such as 1 or 2, becomes true.
                carInformation = new CarInformation(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), CarInformationDao.carColorFromString(cursor.getString(colorIndex)), cursor.getInt(selectedIndex) != 0);
            } else {
                carInformation = null;
            }
            cursor.close();
            query.release();
            return carInformation;
        } catch (Throwable throwable) {
            cursor.close();
            query.release();
            throw throwable;
        }
    }
}
