/*
 * Defines the Room database behind AppDatabase: five SQLite tables at schema version 2, named for
 * temperature, report, monitor, month and image records. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates those tables and passes lifecycle events on to the
 * registered callbacks. onOpen must store the database and start the invalidation tracker before
 * callbacks or queries use it. createInvalidationTracker lists the same five tables so observers
 * hear about writes, and clearAllTables empties them in one transaction. Four DAOs are built
 * lazily, each cached in a volatile field under a lock on this instance, and serve as the app's
 * entry points into the tables.
 */
package com.dc.tc101_ancel.mvp.db;

import app.report.dao.ImageReportDao;
import app.report.dao.ImageReportDaoImpl;
import app.report.dao.ReportInfoDao;
import app.report.dao.ReportInfoDaoImpl;
import app.report.dao.TempBeanDao;
import app.report.dao.TempMonitorDao;
import app.report.dao.TempMonitorDaoImpl;
import app.report.dao.TempReportDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The five table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. A table that is added or renamed must change in
 * all five places, or opening, observation or clearing falls out of step with the schema.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter. Being volatile lets the getter's
   * unlocked first read see an instance that another thread has fully built.
   */
  public volatile TempBeanDao tempBeanDao;

  public volatile ReportInfoDao reportInfoDao;

  public volatile TempMonitorDao tempMonitorDao;

  public volatile ImageReportDao imageReportDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2, which RoomOpenHelper compares with the file's stored
    // version to choose between create, migrate and plain open. The first trailing string is the
    // identity hash checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with onValidateSchema. For example,
        // report_id is a plain nullable INTEGER, matching Column("report_id", "INTEGER", false, 0)
        // below, while every is* flag is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `normal_temp` TEXT, `max` TEXT, `min` TEXT, `average` TEXT, `center` TEXT, `explain` TEXT, `isNormal` INTEGER NOT NULL, `isMax` INTEGER NOT NULL, `isMin` INTEGER NOT NULL, `isAverage` INTEGER NOT NULL, `isCenter` INTEGER NOT NULL, `isExplain` INTEGER NOT NULL, `report_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportInfoBean` (`report_id` INTEGER NOT NULL, `isName` INTEGER NOT NULL, `report_name` TEXT, `isAuthor` INTEGER NOT NULL, `report_author` TEXT, `isDate` INTEGER NOT NULL, `report_date` TEXT, `isPlace` INTEGER NOT NULL, `report_place` TEXT, `isWatermark` INTEGER NOT NULL, `report_water_mark` TEXT, `report_number` TEXT NOT NULL, `image_path` TEXT, `report_time` INTEGER NOT NULL, `ambient_humidity` TEXT, `isAmbientHumidity` INTEGER, `ambient_temp` TEXT, `isAmbientTemp` INTEGER, `emissivity` TEXT, `isEmissivity` INTEGER, `distance` TEXT, `isDistance` INTEGER, PRIMARY KEY(`report_id`))");
        // startTime is the sole primary key, so two monitor rows with the same startTime collide
        // on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempMonitorBean` (`type` INTEGER NOT NULL, `beanList` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `yyyyCN` TEXT NOT NULL, `yyyyMMCN` TEXT NOT NULL, PRIMARY KEY(`startTime`))");
        // Only month forms the key, so there is at most one row per month value, whatever its year
        // column holds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthItemStatus` (`month` TEXT NOT NULL, `year` TEXT NOT NULL, PRIMARY KEY(`month`))");
        // name is the key. Of the four blob columns, only waterMark may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageReportBean` (`bitmap` BLOB NOT NULL, `imageSrc` BLOB NOT NULL, `temp` BLOB NOT NULL, `waterMark` BLOB, `name` TEXT NOT NULL, `min` REAL NOT NULL, `max` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rangeMin` REAL NOT NULL, `rangeMax` REAL NOT NULL, `rotate` TEXT NOT NULL, `pseudoMode` TEXT NOT NULL, `environmentTemp` TEXT, `environmentDistance` TEXT, `environmentEmissivity` TEXT, `customMaxColor` INTEGER, `customMiddleColor` INTEGER, `customMinColor` INTEGER, `isColorCustom` INTEGER, `isUseCustomPseudo` INTEGER, `isUseGray` INTEGER, `maxTemp` REAL, `minTemp` REAL, `tempUnit` INTEGER, PRIMARY KEY(`name`))");
        // room_master_table is created alongside the entity tables so the identity row below has a
        // place on first creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under id 42. Its hash must equal the first
        // string passed to RoomOpenHelper, or later opens fail the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8618e742c0f5acda52b1baa1e115b5cc')");
      }

      // Drops the five entity tables and then notifies each callback of the destructive migration,
      // so callbacks run only once the data is gone. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TempBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportInfoBean`");
        _db.execSQL("DROP TABLE IF EXISTS `TempMonitorBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MonthItemStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `ImageReportBean`");
        // mCallbacks may be null when none were registered, which is why the same guard recurs in
        // onCreate and onOpen. The size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is brand new, after createAllTables has built the schema, and only
      // forwards the event to callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker initialised before callbacks run.
        // That way a callback that queries or observes finds a live database with tracking already
        // in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs. onPostMigrate, called after
        // the migration steps, does nothing here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so a failure reports
      // one table only. A passing result requires all five to match exactly.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is built from name, type, notNull, primary-key position, default and origin.
        // Key position 1 marks the single key column and 0 marks the rest, and the capacity of 15
        // equals the column count. For example, id is INTEGER, not null, key position 1, mirroring
        // "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL".
        final HashMap<String, TableInfo.Column> _columnsTempBean = new HashMap<String, TableInfo.Column>(15);
        _columnsTempBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("normal_temp", new TableInfo.Column("normal_temp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("max", new TableInfo.Column("max", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("min", new TableInfo.Column("min", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("average", new TableInfo.Column("average", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("center", new TableInfo.Column("center", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("explain", new TableInfo.Column("explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("isNormal", new TableInfo.Column("isNormal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("isMax", new TableInfo.Column("isMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("isMin", new TableInfo.Column("isMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("isAverage", new TableInfo.Column("isAverage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("isCenter", new TableInfo.Column("isCenter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("isExplain", new TableInfo.Column("isExplain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempBean.put("report_id", new TableInfo.Column("report_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean that an on-disk table carrying any foreign key or
        // index no longer compares equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempBean = new TableInfo("TempBean", _columnsTempBean, _foreignKeysTempBean, _indicesTempBean);
        // TableInfo.read describes the table as it exists in the open file. equals then compares
        // it with the expected columns, foreign keys and indices.
        final TableInfo _existingTempBean = TableInfo.read(_db, "TempBean");
        if (!_infoTempBean.equals(_existingTempBean)) {
          // The message names the table and entity class and prints both descriptions side by
          // side. RoomOpenHelper turns a false result into an exception that stops the open.
          return new RoomOpenHelper.ValidationResult(false, "TempBean(com.dc.tc101_ancel.mvp.model.bean.TempBean).\n"
                  + " Expected:\n" + _infoTempBean + "\n"
                  + " Found:\n" + _existingTempBean);
        }
        // Capacity 22 matches the column count. isName, isAuthor, isDate, isPlace and isWatermark
        // are not null, whereas isAmbientHumidity, isAmbientTemp, isEmissivity and isDistance
        // allow null. Each flag's notNull argument must mirror its DDL.
        final HashMap<String, TableInfo.Column> _columnsReportInfoBean = new HashMap<String, TableInfo.Column>(22);
        _columnsReportInfoBean.put("report_id", new TableInfo.Column("report_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isName", new TableInfo.Column("isName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("report_name", new TableInfo.Column("report_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isAuthor", new TableInfo.Column("isAuthor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("report_author", new TableInfo.Column("report_author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isDate", new TableInfo.Column("isDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("report_date", new TableInfo.Column("report_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isPlace", new TableInfo.Column("isPlace", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("report_place", new TableInfo.Column("report_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isWatermark", new TableInfo.Column("isWatermark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("report_water_mark", new TableInfo.Column("report_water_mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // report_number is the only TEXT column in this table declared NOT NULL, so its notNull
        // argument is true unlike its neighbours.
        _columnsReportInfoBean.put("report_number", new TableInfo.Column("report_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("report_time", new TableInfo.Column("report_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("ambient_humidity", new TableInfo.Column("ambient_humidity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isAmbientHumidity", new TableInfo.Column("isAmbientHumidity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("ambient_temp", new TableInfo.Column("ambient_temp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isAmbientTemp", new TableInfo.Column("isAmbientTemp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("emissivity", new TableInfo.Column("emissivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isEmissivity", new TableInfo.Column("isEmissivity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfoBean.put("isDistance", new TableInfo.Column("isDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportInfoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportInfoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportInfoBean = new TableInfo("ReportInfoBean", _columnsReportInfoBean, _foreignKeysReportInfoBean, _indicesReportInfoBean);
        final TableInfo _existingReportInfoBean = TableInfo.read(_db, "ReportInfoBean");
        if (!_infoReportInfoBean.equals(_existingReportInfoBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ReportInfoBean(com.dc.tc101_ancel.mvp.model.bean.ReportInfoBean).\n"
                  + " Expected:\n" + _infoReportInfoBean + "\n"
                  + " Found:\n" + _existingReportInfoBean);
        }
        // startTime carries key position 1 though it is the third column, because the position
        // counts within the key, not within the table.
        final HashMap<String, TableInfo.Column> _columnsTempMonitorBean = new HashMap<String, TableInfo.Column>(6);
        _columnsTempMonitorBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMonitorBean.put("beanList", new TableInfo.Column("beanList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMonitorBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMonitorBean.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMonitorBean.put("yyyyCN", new TableInfo.Column("yyyyCN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempMonitorBean.put("yyyyMMCN", new TableInfo.Column("yyyyMMCN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempMonitorBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempMonitorBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempMonitorBean = new TableInfo("TempMonitorBean", _columnsTempMonitorBean, _foreignKeysTempMonitorBean, _indicesTempMonitorBean);
        final TableInfo _existingTempMonitorBean = TableInfo.read(_db, "TempMonitorBean");
        if (!_infoTempMonitorBean.equals(_existingTempMonitorBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TempMonitorBean(com.dc.tc101_ancel.mvp.model.bean.TempMonitorBean).\n"
                  + " Expected:\n" + _infoTempMonitorBean + "\n"
                  + " Found:\n" + _existingTempMonitorBean);
        }
        // Both columns are not null TEXT, with month at key position 1 and year at 0, as in the
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsMonthItemStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsMonthItemStatus.put("month", new TableInfo.Column("month", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthItemStatus.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthItemStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthItemStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonthItemStatus = new TableInfo("MonthItemStatus", _columnsMonthItemStatus, _foreignKeysMonthItemStatus, _indicesMonthItemStatus);
        final TableInfo _existingMonthItemStatus = TableInfo.read(_db, "MonthItemStatus");
        if (!_infoMonthItemStatus.equals(_existingMonthItemStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "MonthItemStatus(com.dc.tc101_ancel.mvp.model.bean.MonthItemStatus).\n"
                  + " Expected:\n" + _infoMonthItemStatus + "\n"
                  + " Found:\n" + _existingMonthItemStatus);
        }
        // Capacity 25 matches the column count. REAL marks the floating-point fields: min, max,
        // rangeMin and rangeMax are not null, while maxTemp and minTemp may be null.
        final HashMap<String, TableInfo.Column> _columnsImageReportBean = new HashMap<String, TableInfo.Column>(25);
        _columnsImageReportBean.put("bitmap", new TableInfo.Column("bitmap", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("imageSrc", new TableInfo.Column("imageSrc", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("temp", new TableInfo.Column("temp", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("waterMark", new TableInfo.Column("waterMark", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // name is the only column with key position 1 here, matching PRIMARY KEY(`name`).
        _columnsImageReportBean.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("min", new TableInfo.Column("min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("max", new TableInfo.Column("max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("rangeMin", new TableInfo.Column("rangeMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("rangeMax", new TableInfo.Column("rangeMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("rotate", new TableInfo.Column("rotate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("pseudoMode", new TableInfo.Column("pseudoMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("environmentTemp", new TableInfo.Column("environmentTemp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("environmentDistance", new TableInfo.Column("environmentDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("environmentEmissivity", new TableInfo.Column("environmentEmissivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("customMaxColor", new TableInfo.Column("customMaxColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("customMiddleColor", new TableInfo.Column("customMiddleColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("customMinColor", new TableInfo.Column("customMinColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("isColorCustom", new TableInfo.Column("isColorCustom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("isUseCustomPseudo", new TableInfo.Column("isUseCustomPseudo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("isUseGray", new TableInfo.Column("isUseGray", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("maxTemp", new TableInfo.Column("maxTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("minTemp", new TableInfo.Column("minTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReportBean.put("tempUnit", new TableInfo.Column("tempUnit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageReportBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageReportBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageReportBean = new TableInfo("ImageReportBean", _columnsImageReportBean, _foreignKeysImageReportBean, _indicesImageReportBean);
        final TableInfo _existingImageReportBean = TableInfo.read(_db, "ImageReportBean");
        if (!_infoImageReportBean.equals(_existingImageReportBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageReportBean(com.dc.tc101_ancel.mvp.model.bean.ImageReportBean).\n"
                  + " Expected:\n" + _infoImageReportBean + "\n"
                  + " Found:\n" + _existingImageReportBean);
        }
        // Reached only when all five tables have matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8618e742c0f5acda52b1baa1e115b5cc", "5d37d95f8140b77a537b21b113584a70");
    // The file name comes from the configuration, and SupportSQLiteOpenHelper treats a null name
    // as an in-memory database. The callback built above is what receives create, upgrade and open
    // events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory held in the configuration builds the helper, so the callback runs on whichever
    // SQLite implementation that factory wraps.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the five named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any listed table notifies observers of that table. A table left off this list
    // would never trigger refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TempBean","ReportInfoBean","TempMonitorBean","MonthItemStatus","ImageReportBean");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because deleting, checkpointing and vacuuming are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction, so either all five tables are emptied or none are. The
    // order is free because no foreign keys link the tables.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TempBean`");
      _db.execSQL("DELETE FROM `ReportInfoBean`");
      _db.execSQL("DELETE FROM `TempMonitorBean`");
      _db.execSQL("DELETE FROM `MonthItemStatus`");
      _db.execSQL("DELETE FROM `ImageReportBean`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete threw, and the checkpoint and VACUUM follow in either
      // case.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file. The cursor is closed
      // at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite forbids VACUUM inside a transaction. If a caller's outer transaction is still open,
      // endTransaction leaves it open and space is not reclaimed now.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check them against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TempBeanDao's entry comes from TempReportDaoImpl, the class getTempBeanDao instantiates.
    _typeConvertersMap.put(TempBeanDao.class, TempReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReportInfoDao.class, ReportInfoDaoImpl.emptyList());
    _typeConvertersMap.put(TempMonitorDao.class, TempMonitorDaoImpl.emptyList());
    _typeConvertersMap.put(ImageReportDao.class, ImageReportDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so the list is empty and contributes no migration steps.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Uses double-checked locking. The unlocked read serves the common case, and the second check
   * inside synchronized(this) stops two racing threads from both building an instance. All four
   * getters lock the same monitor.
   */
  @Override
  public ImageReportDao getImageReportDao() {
    if (imageReportDao != null) {
      return imageReportDao;
    } else {
      synchronized(this) {
        if(imageReportDao == null) {
          imageReportDao = new ImageReportDaoImpl(this);
        }
        return imageReportDao;
      }
    }
  }

  /**
   * Follows the same pattern as getImageReportDao, but the instance built is a TempReportDaoImpl.
   */
  @Override
  public TempBeanDao getTempBeanDao() {
    if (tempBeanDao != null) {
      return tempBeanDao;
    } else {
      synchronized(this) {
        if(tempBeanDao == null) {
          tempBeanDao = new TempReportDaoImpl(this);
        }
        return tempBeanDao;
      }
    }
  }

  /**
   * Follows the same double-checked pattern, caching one ReportInfoDaoImpl per database instance.
   */
  @Override
  public ReportInfoDao getReportInfoDao() {
    if (reportInfoDao != null) {
      return reportInfoDao;
    } else {
      synchronized(this) {
        if(reportInfoDao == null) {
          reportInfoDao = new ReportInfoDaoImpl(this);
        }
        return reportInfoDao;
      }
    }
  }

  /**
   * Follows the same double-checked pattern, caching one TempMonitorDaoImpl per database instance.
   */
  @Override
  public TempMonitorDao getTempMonitorDao() {
    if (tempMonitorDao != null) {
      return tempMonitorDao;
    } else {
      synchronized(this) {
        if(tempMonitorDao == null) {
          tempMonitorDao = new TempMonitorDaoImpl(this);
        }
        return tempMonitorDao;
      }
    }
  }
}
