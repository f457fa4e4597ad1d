package app.dao;

import android.database.Cursor;

import app.analytics.CameraFeatures;
import app.database.queries.CarInformationDao;
import app.datasource.DataSourceCarInfo;

import com.valsavel.mobileapp.domain.model.CarInformation;

import d5.x_2;
import d5.z_2;

import la.y_2;

public final class CarInformationQuery {

    public final DataSourceCarInfo delegate;

    public CarInformationQuery(DataSourceCarInfo delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the first row with isSelected equal to 1, or null when no row is flagged. LIMIT 1
     * keeps at most one row even if several are flagged.
     */
    public final CarInformation getSelectedCarInformation() {
        CarInformation carInformation;
        CarInformationDao carInformationDao = (CarInformationDao) delegate;
        z_2 query = z_2.j(0, "SELECT * FROM carinformation WHERE isSelected == 1 LIMIT 1");
        x_2 database = carInformationDao.carinformationTable;
        database.b();
        Cursor cursor = CameraFeatures.query(database, query);
        try {
            int idIndex = y_2.q(cursor, "id");
            int colorIndex = y_2.q(cursor, "carColorType");
            int selectedIndex = y_2.q(cursor, "isSelected");
            if (cursor.moveToFirst()) {
                // A null id column stays null, and any non-zero isSelected value reads as true.
                carInformation = new CarInformation(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)), CarInformationDao.carColorFromString(cursor.getString(colorIndex)), cursor.getInt(selectedIndex) != 0);
            } else {
                carInformation = null;
            }
            cursor.close();
            query.p();
            return carInformation;
        } catch (Throwable throwable) {
            cursor.close();
            query.p();
            throw throwable;
        }
    }
}
