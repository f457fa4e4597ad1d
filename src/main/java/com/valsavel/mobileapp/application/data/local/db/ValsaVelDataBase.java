package com.valsavel.mobileapp.application.data.local.db;

import androidx.room.RoomDatabase;

import app.database.queries.CarInformationDao;
import app.database.queries.DayStatusDao;
import app.database.queries.SchoolDao;
import app.database.queries.StudentDao;

/**
 * Room base type; ValsaVelDataBase_Impl supplies the four DAO accessors declared below.
 */
public abstract class ValsaVelDataBase extends RoomDatabase {

    public abstract SchoolDao schoolDao();
    public abstract StudentDao studentDao();
    public abstract DayStatusDao dayStatusDao();
    public abstract CarInformationDao carInformationDao();

    // The names the DI module asks for the same four DAOs by.
    public final SchoolDao getPassDao() { return schoolDao(); }
    public final StudentDao getVoucherDao() { return studentDao(); }
    public final DayStatusDao getHistoryDao() { return dayStatusDao(); }
    public final CarInformationDao getLocationDao() { return carInformationDao(); }

}
