package com.valsavel.mobileapp.application.data.local.db;

import android.content.Context;

import d5.DatabaseConfiguration;
import d5.InvalidationTracker;
import d5.RoomOpenHelper;

import i5.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.queries.CarInformationDao;
import app.database.queries.DayStatusDao;
import app.database.queries.SchoolDao;
import app.database.queries.StudentDao;

import core.Intrinsics;

import x5.SchemaCallback;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValsaVelDataBase_Impl extends ValsaVelDataBase {
  public volatile SchoolDao _schoolDao;

  public volatile StudentDao _studentDao;

  public volatile DayStatusDao _dayStatusDao;

  public volatile CarInformationDao _carInformationDao;

  // The two hash strings identify the schema to Room; they must change whenever the tables change,
  // or opening an existing database fails the check.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(config, new SchemaCallback(this, 32, 1),
        "5d9120892ae45250eb8e5e83fc09a0aa", "2cbfb0356e7fc2578b335306598c4662");
    final Context _context = config.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
        _context, config.name, _openHelperDelegate, false, false);
    // The configured factory builds the real SQLite helper; this class only wires Room's open
    // callback into it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Only these four tables are watched for changes. Every new table must be added to this list, or
  // observers of it never get updates. There are no shadow tables or views.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DayStatus","School","Student","CarInformation");
  }

  // An empty list means none of the DAOs needs a type converter.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchoolDao.class, Collections.emptyList());
    _typeConvertersMap.put(StudentDao.class, Collections.emptyList());
    _typeConvertersMap.put(DayStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(CarInformationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations are declared, so both results are always empty.
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  // The first check skips the lock once the DAO exists. The second check, inside the lock, makes
  // sure two racing threads still create only one instance. The field is volatile so other threads
  // never see a half-built DAO.
  @Override
  public final SchoolDao schoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao(this);
        }
        return _schoolDao;
      }
    }
  }

  // Same double-checked lazy creation as schoolDao.
  @Override
  public final StudentDao studentDao() {
    if (_studentDao != null) {
      return _studentDao;
    } else {
      synchronized(this) {
        if(_studentDao == null) {
          _studentDao = new StudentDao(this);
        }
        return _studentDao;
      }
    }
  }

  // Same double-checked lazy creation as schoolDao.
  @Override
  public final DayStatusDao dayStatusDao() {
    if (_dayStatusDao != null) {
      return _dayStatusDao;
    } else {
      synchronized(this) {
        if(_dayStatusDao == null) {
          _dayStatusDao = new DayStatusDao(this);
        }
        return _dayStatusDao;
      }
    }
  }

  // Same double-checked lazy creation as schoolDao.
  @Override
  public final CarInformationDao carInformationDao() {
    if (_carInformationDao != null) {
      return _carInformationDao;
    } else {
      synchronized(this) {
        if(_carInformationDao == null) {
          _carInformationDao = new CarInformationDao(this);
        }
        return _carInformationDao;
      }
    }
  }
}
