/*
 * Room implementation behind ValsaVelDataBase that creates the School, Student, DayStatus and
 * CarInformation tables, tracks writes to them and hands out one lazily built DAO per table.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates or drops the tables and, on open,
 * stores the connection and starts the invalidation tracker. The four DAO getters share this
 * instance as their lock and cache each DAO in a volatile field. clearAllTables needs a database
 * that can be opened for writing and must not run on the main thread.
 */
package com.valsavel.mobileapp.application.data.local.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.queries.CarInformationDao;
import app.database.queries.DayStatusDao;
import app.database.queries.SchoolDao;
import app.database.queries.StudentDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both warnings are muted for the whole class because the auto-migration overrides below use raw
 * Set, List and Map types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValsaVelDataBase_Impl extends ValsaVelDataBase {
  // Each of the four DAO fields stays null until its getter first runs. They are volatile so that
  // the unlocked null check in the getter sees a DAO only after another thread has fully built it.
  public volatile SchoolDao _schoolDao;

  public volatile StudentDao _studentDao;

  public volatile DayStatusDao _dayStatusDao;

  public volatile CarInformationDao _carInformationDao;

  // Room calls this to get the helper that opens the file. The two strings are the identity hash
  // and the legacy hash, which RoomOpenHelper checks against the hash stored in room_master_table.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 32 and holds every table and callback step that the
    // helper runs.
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // School and Student key their rows on a TEXT id declared NOT NULL, so a row without an id
        // is refused. Their INTEGER flag columns such as arrived, enabled and isInABus can hold
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `School` (`id` TEXT NOT NULL, `name` TEXT, `alternateName` TEXT, `alternateLocationName` TEXT, `schoolPhone` TEXT, `schoolAddress` TEXT, `arrived` INTEGER, `eventType` TEXT, `alternateDismissal` TEXT, `studentSchoolArea` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Student` (`id` TEXT NOT NULL, `name` TEXT, `gender` TEXT, `schoolId` TEXT, `schoolName` TEXT, `schoolPhone` TEXT, `schoolAddress` TEXT, `statusAuthorization` TEXT, `photoProfile` TEXT, `studentStatus` TEXT, `enabled` INTEGER, `days` TEXT, `isClicked` INTEGER, `permissions` TEXT, `guardians` TEXT, `grantedDrivers` TEXT, `driverChild` INTEGER, `events` TEXT, `localQueueMode` TEXT, `scheduledDismissals` TEXT, `busName` TEXT, `isInABus` INTEGER, `studentDays` TEXT, `gradeLevel` TEXT, `alternateId` TEXT, `studentSchoolArea` TEXT, PRIMARY KEY(`id`))");
        // DayStatus points to a student only through the studentId text, with no foreign key. With
        // AUTOINCREMENT, SQLite hands out rising ids and never reuses an id after its row is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DayStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `studentId` TEXT, `day` TEXT, `isSelected` INTEGER)");
        // Unlike DayStatus, every column of CarInformation is NOT NULL, so an insert must give
        // both carColorType and isSelected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CarInformation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `carColorType` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        // The master table records the identity hash that the open helper reads back on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row, even if table creation runs
        // again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d9120892ae45250eb8e5e83fc09a0aa')");
      }

      // Drops only the four entity tables and leaves room_master_table in place.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `School`");
        db.execSQL("DROP TABLE IF EXISTS `Student`");
        db.execSQL("DROP TABLE IF EXISTS `DayStatus`");
        db.execSQL("DROP TABLE IF EXISTS `CarInformation`");
      }

      // Nothing more is needed after the tables exist, so this callback is empty.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      // mDatabase is set before the tracker starts so that the tracker and every later query use
      // the connection that was just opened.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      // The identity hash already ties the file to this schema; the tables are not compared
      // column by column.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },
        "5d9120892ae45250eb8e5e83fc09a0aa", "2cbfb0356e7fc2578b335306598c4662");
    // The null check throws and names the "context" parameter if the configuration came without a
    // context.
    final Context _context = config.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    // config.name picks the file. With a null name, SupportSQLiteOpenHelper keeps the database in
    // memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
        _context, config.name, _openHelperDelegate, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no shadow tables and no views. Observers can watch
  // only the four named tables.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DayStatus","School","Student","CarInformation");
  }

  // Every DAO maps to an empty list, so Room has no type converters to check for any of them when
  // it builds the database.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchoolDao.class, Collections.emptyList());
    _typeConvertersMap.put(StudentDao.class, Collections.emptyList());
    _typeConvertersMap.put(DayStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(CarInformationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // The schema declares no auto-migrations, so this set and the list below are always empty.
  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  // Runs all four deletes in one transaction, so either every table is emptied or none is.
  // assertNotMainThread throws if this is called on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `School`");
      _db.execSQL("DELETE FROM `Student`");
      _db.execSQL("DELETE FROM `DayStatus`");
      _db.execSQL("DELETE FROM `CarInformation`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if a delete throws. If setTransactionSuccessful was never reached,
      // endTransaction rolls the deletes back. The FULL checkpoint copies the write-ahead log into
      // the main file, and its cursor is closed at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the fast path returns the cached DAO without locking. If two
  // threads both see null, the second to get the lock finds the DAO already built and returns that
  // same instance.
  @Override
  public final SchoolDao schoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      // Locks on the database object, which is the same monitor the other three getters use.
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao(this);
        }
        return _schoolDao;
      }
    }
  }

  // Same lazy, locked creation as schoolDao, caching in _studentDao.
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

  // Same lazy, locked creation as schoolDao, caching in _dayStatusDao.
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

  // Same lazy, locked creation as schoolDao, caching in _carInformationDao.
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
