/*
 * Defines the SQLite schema behind MyRoomDatabase for the Room library and hands out the
 * data-access objects that read and write it. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates the eleven tables on a new file, drops them on a destructive migration, and after
 * migration checks every table's columns against the expected layout before the database is handed
 * to callers. The same eleven table names also feed the invalidation tracker and clearAllTables. A
 * table added to the schema therefore has to appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables together. The DAO accessors build
 * their implementation on first call, pass this database into it, and cache it in a volatile field
 * shared by all threads.
 */
package com.belmerix.bionimedatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belmerix.bionimedatabase.dao.BiomarkInfoServiceDao;
import com.belmerix.bionimedatabase.dao.BiomarkInfoServiceDao_Impl;
import com.belmerix.bionimedatabase.dao.ConfigurationDao;
import com.belmerix.bionimedatabase.dao.ConfigurationDao_Impl;
import com.belmerix.bionimedatabase.dao.ErrorRecordDao;
import com.belmerix.bionimedatabase.dao.ErrorRecordDao_Impl;
import com.belmerix.bionimedatabase.dao.MeterBatteryDao;
import com.belmerix.bionimedatabase.dao.MeterBatteryDao_Impl;
import com.belmerix.bionimedatabase.dao.MeterDao;
import com.belmerix.bionimedatabase.dao.MeterDao_Impl;
import com.belmerix.bionimedatabase.dao.OperatorDao;
import com.belmerix.bionimedatabase.dao.OperatorDao_Impl;
import com.belmerix.bionimedatabase.dao.PatientServiceDao;
import com.belmerix.bionimedatabase.dao.PatientServiceDao_Impl;
import com.belmerix.bionimedatabase.dao.PeriodDao;
import com.belmerix.bionimedatabase.dao.PeriodDao_Impl;
import com.belmerix.bionimedatabase.dao.RemarkDao;
import com.belmerix.bionimedatabase.dao.RemarkDao_Impl;
import com.belmerix.bionimedatabase.dao.ResultDao;
import com.belmerix.bionimedatabase.dao.ResultDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database that implements the abstract hooks of MyRoomDatabase (open helper,
 * invalidation tracker, table clearing, converter map) and the DAO getters declared there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  // Cached DAO, null until biomarkConfigurationServiceDao first runs. It is volatile so that a
  // thread seeing it non-null also sees the fully built object, which the accessor's unlocked
  // first check relies on.
  private volatile BiomarkInfoServiceDao _biomarkInfoServiceDao;

  // Same lazy, volatile caching as above. It is assigned only inside synchronized(this) in
  // operatorDao.
  private volatile OperatorDao _operatorDao;

  // This field and the ones below follow the same pattern: each is assigned at most once, under
  // the lock on this database, by its matching accessor, and is never reset.
  private volatile PatientServiceDao _patientServiceDao;

  private volatile ResultDao _resultDao;

  private volatile ConfigurationDao _configurationDao;

  private volatile ErrorRecordDao _errorRecordDao;

  private volatile MeterBatteryDao _meterBatteryDao;

  private volatile MeterDao _meterDao;

  private volatile RemarkDao _remarkDao;

  private volatile PeriodDao _periodDao;

  // Builds the SQLite open helper that Room uses for its connections. The callback created here is
  // where table creation, migration checks and open-time setup happen, so schema setup runs as
  // part of opening the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 18 is the schema version. RoomOpenHelper compares it with the version stored in the
    // file and runs the configured migrations when the file is older. The identity hash passed at
    // the end is also written into room_master_table by createAllTables. On open, Room compares
    // the stored value with it to detect a schema change made without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs when the file is new, and again after dropAllTables during a destructive migration.
      // IF NOT EXISTS turns each statement into a no-op for a table that is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite record the highest id ever used in sqlite_sequence, so ids
        // are not reused after deletes. The three TEXT columns have no NOT NULL and accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BiomarkInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patient_id` TEXT, `date_time` TEXT, `value` TEXT)");
        // Keyed by the text column serverID, which must be supplied on insert. identity is a
        // required integer, while account, name and the two picture columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Operator` (`serverID` TEXT NOT NULL, `account` TEXT, `name` TEXT, `identity` INTEGER NOT NULL, `picture_url` TEXT, `picture_path` TEXT, PRIMARY KEY(`serverID`))");
        // All 31 columns are NOT NULL, so an insert with null in any of them, text columns
        // included, fails the constraint. The row is keyed by serverID, and onValidateSchema lists
        // the same 31 columns with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Patient` (`location` TEXT NOT NULL, `birth` TEXT NOT NULL, `fName` TEXT NOT NULL, `lName` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, `age` INTEGER NOT NULL, `height` REAL NOT NULL, `weight` REAL NOT NULL, `ic` TEXT NOT NULL, `bedID` TEXT NOT NULL, `uid` INTEGER NOT NULL, `meterSNList` TEXT NOT NULL, `regularDailySchedule` TEXT NOT NULL, `serverID` TEXT NOT NULL, `type` TEXT NOT NULL, `account` TEXT NOT NULL, `accountPhone` TEXT NOT NULL, `code` TEXT NOT NULL, `phone` TEXT NOT NULL, `hba1c` REAL NOT NULL, `acLow` INTEGER NOT NULL, `acHigh` INTEGER NOT NULL, `pcLow` INTEGER NOT NULL, `pcHigh` INTEGER NOT NULL, `bedTimeLow` INTEGER NOT NULL, `bedTimeHigh` INTEGER NOT NULL, `isRelation` INTEGER NOT NULL, `careArea` TEXT NOT NULL, `latestHbA1c` TEXT NOT NULL, `deleteTag` INTEGER NOT NULL, PRIMARY KEY(`serverID`))");
        // Apart from the autoincrement id, all 67 other columns are nullable TEXT, so every value
        // is stored and returned as a string whatever it contains. That makes 68 columns in all,
        // which matches the map capacity in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlucosesRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `today_hba1c` TEXT, `last_hba1c` TEXT, `tow_ago_hba1c` TEXT, `avg_glucose` TEXT, `avg_hypo` TEXT, `avg_inrange` TEXT, `avg_hyper` TEXT, `avg_high_hypo` TEXT, `avg_low_hypo` TEXT, `avg_high_inrange` TEXT, `avg_low_inrange` TEXT, `avg_high_hyper` TEXT, `avg_low_hyper` TEXT, `high_midnight` TEXT, `low_midnight` TEXT, `num_midnight` TEXT, `normal_midnight` TEXT, `hyper_midnight` TEXT, `hypos_midnight` TEXT, `high_wakeup` TEXT, `low_wakeup` TEXT, `num_wakeup` TEXT, `normal_wakeup` TEXT, `hyper_wakeup` TEXT, `hypos_wakeup` TEXT, `high_breakfastBefore` TEXT, `low_breakfastBefore` TEXT, `num_breakfastBefore` TEXT, `normal_breakfastBefore` TEXT, `hyper_breakfastBefore` TEXT, `hypos_breakfastBefore` TEXT, `high_breakfastAfter` TEXT, `low_breakfastAfter` TEXT, `num_breakfastAfter` TEXT, `normal_breakfastAfter` TEXT, `hyper_breakfastAfter` TEXT, `hypos_breakfastAfter` TEXT, `high_lunchBefore` TEXT, `low_lunchBefore` TEXT, `num_lunchBefore` TEXT, `normal_lunchBefore` TEXT, `hyper_lunchBefore` TEXT, `hypos_lunchBefore` TEXT, `high_lunchAfter` TEXT, `low_lunchAfter` TEXT, `num_lunchAfter` TEXT, `normal_lunchAfter` TEXT, `hyper_lunchAfter` TEXT, `hypos_lunchAfter` TEXT, `high_dinnerBefore` TEXT, `low_dinnerBefore` TEXT, `num_dinnerBefore` TEXT, `normal_dinnerBefore` TEXT, `hyper_dinnerBefore` TEXT, `hypos_dinnerBefore` TEXT, `high_dinnerAfter` TEXT, `low_dinnerAfter` TEXT, `num_dinnerAfter` TEXT, `normal_dinnerAfter` TEXT, `hyper_dinnerAfter` TEXT, `hypos_dinnerAfter` TEXT, `high_bedTime` TEXT, `low_bedTime` TEXT, `num_bedTime` TEXT, `normal_bedTime` TEXT, `hyper_bedTime` TEXT, `hypos_bedTime` TEXT)");
        // The primary key is the text column key, not an integer id, so two rows cannot share a
        // key. key and update are SQL keywords, and backticks let them serve as column names.
        // hasMedicalOrder is the only INTEGER column here without NOT NULL, so it can hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Result` (`period` TEXT, `message` TEXT, `batteryCapacity` INTEGER NOT NULL, `status` TEXT, `dispatchID` TEXT, `RULE1` TEXT, `RULE2` TEXT, `LRLF` TEXT, `temperature` TEXT, `current` TEXT, `current120` TEXT, `updateStatus` INTEGER NOT NULL, `testName` TEXT, `testType` INTEGER NOT NULL, `patientUID` TEXT, `CSLevel` INTEGER NOT NULL, `stripLot` TEXT, `operatorID` TEXT, `measureTime` TEXT NOT NULL, `timeZone` TEXT, `glucoseValue` INTEGER NOT NULL, `QCResult` INTEGER NOT NULL, `QCFail` TEXT, `comments` TEXT, `modifyTime` TEXT, `meterSN` TEXT NOT NULL, `stripErrorCode` INTEGER NOT NULL, `resultFrom` TEXT, `ruid` INTEGER NOT NULL, `isOutOfMaximum` INTEGER NOT NULL, `isOutOfMinimum` INTEGER NOT NULL, `resultRange` TEXT, `mark` INTEGER NOT NULL, `displayTime` TEXT, `displayResult` INTEGER NOT NULL, `displayMark` INTEGER NOT NULL, `displayPeriod` INTEGER NOT NULL, `cs` INTEGER NOT NULL, `avg` INTEGER NOT NULL, `temp` INTEGER NOT NULL, `src` INTEGER NOT NULL, `utcTime` TEXT, `key` TEXT NOT NULL, `acHi` INTEGER NOT NULL, `acLo` INTEGER NOT NULL, `pcHi` INTEGER NOT NULL, `pcLo` INTEGER NOT NULL, `bedHi` INTEGER NOT NULL, `bedLo` INTEGER NOT NULL, `displayHi` INTEGER NOT NULL, `displayLo` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `errCode` INTEGER NOT NULL, `deleteTag` INTEGER NOT NULL, `note` INTEGER NOT NULL, `photo` INTEGER NOT NULL, `comment` INTEGER NOT NULL, `medicine` INTEGER NOT NULL, `insulin` INTEGER NOT NULL, `sport` INTEGER NOT NULL, `carbohydrates` INTEGER NOT NULL, `hi` INTEGER NOT NULL, `lo` INTEGER NOT NULL, `update` TEXT, `periodCode` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `hasMedicalOrder` INTEGER, `vestingDay` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // ID autoincrements, and Section, Name and value are all required text. No unique index
        // covers Section and Name, so the same pair can appear in more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Section` TEXT NOT NULL, `Name` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // Keyed by the text column sn. muid and ruid are required integers, and the remaining
        // eight columns are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Meter` (`sn` TEXT NOT NULL, `muid` INTEGER NOT NULL, `ruid` INTEGER NOT NULL, `puid` TEXT, `meter_model` TEXT, `firmware_version` TEXT, `warranty_time` TEXT, `product_name` TEXT, `brand_number` TEXT, `register_clinic` TEXT, `register_time` TEXT, PRIMARY KEY(`sn`))");
        // id is declared last but is still the autoincrement primary key. Column order in the
        // CREATE statement does not affect validation, because TableInfo compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorRecord` (`meterSN` TEXT NOT NULL, `errorNumber` INTEGER NOT NULL, `glucose` INTEGER NOT NULL, `customCode` INTEGER NOT NULL, `formulaCode` INTEGER NOT NULL, `current` INTEGER NOT NULL, `thermal` REAL NOT NULL, `dateTime` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // errorRecordID is a plain required integer with no foreign key to any table. SQLite
        // therefore enforces nothing about its value, and no delete elsewhere cascades to these
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeterBattery` (`errorRecordID` INTEGER NOT NULL, `meterSN` TEXT NOT NULL, `voltage` REAL NOT NULL, `currentDate` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // id is the primary key without AUTOINCREMENT, so SQLite keeps no sqlite_sequence entry
        // for this table. Every column, images and files included, is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Remark` (`id` INTEGER NOT NULL, `patientUid` TEXT NOT NULL, `posterUid` TEXT NOT NULL, `posterName` TEXT NOT NULL, `remarkHistory` TEXT NOT NULL, `images` TEXT NOT NULL, `files` TEXT NOT NULL, `deleteTag` INTEGER NOT NULL, `displayRemarkDate` TEXT NOT NULL, `postCreateDate` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, `professionType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every column is required. ID is an integer key without AUTOINCREMENT, DisplayPeriod and
        // PeriodCode are text, and the other four columns are integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Period` (`ID` INTEGER NOT NULL, `DisplayPeriod` TEXT NOT NULL, `PeriodCode` TEXT NOT NULL, `PeriodOrder` INTEGER NOT NULL, `Period` INTEGER NOT NULL, `Mark` INTEGER NOT NULL, `defaultPeriod` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Room's own bookkeeping table, not an entity. It holds the schema identity hash that
        // RoomOpenHelper reads when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so re-running creation
        // overwrites the hash rather than adding a second row. The string must equal the identity
        // hash passed to RoomOpenHelper, or opening the file reports a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9ce09d7edc575f035358607935b8955')");
      }

      // Room calls this for a destructive migration, when no migration path exists and the builder
      // allowed falling back. It removes every entity table but leaves room_master_table in place,
      // and createAllTables later overwrites that table's row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets each drop succeed even when the table is absent from the file, so a
        // partly created schema can still be cleared.
        _db.execSQL("DROP TABLE IF EXISTS `BiomarkInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Operator`");
        _db.execSQL("DROP TABLE IF EXISTS `Patient`");
        _db.execSQL("DROP TABLE IF EXISTS `GlucosesRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `Result`");
        _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `Meter`");
        _db.execSQL("DROP TABLE IF EXISTS `ErrorRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `MeterBattery`");
        _db.execSQL("DROP TABLE IF EXISTS `Remark`");
        _db.execSQL("DROP TABLE IF EXISTS `Period`");
        // mCallbacks holds the callbacks registered on the Room builder and may be null, hence the
        // check. Each callback hears about the destructive migration only after all tables are
        // gone.
        if (mCallbacks != null) {
          // The index loop reads the size once. A callback added to the list during the loop is
          // not called in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file. Builder callbacks therefore
      // see the finished tables and can insert starting rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null-guarded, index-based loop as in dropAllTables, here forwarding the creation
        // event.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation, migration and schema validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class so RoomDatabase methods can reach it. It is
        // set first so the tracker setup and the callbacks below work against an initialized
        // database.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs. The
        // tracker is then ready when the first query or observer uses the database.
        internalInitInvalidationTracker(_db);
        // Builder callbacks run last, so they can query a fully prepared database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the configured migrations are applied to an older file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers so migration statements can change tables
        // without those triggers firing. This schema declares no FTS tables, so none are recreated
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that the file's actual tables match what the entities expect, one table at a time,
      // and returns a failure describing the first mismatch. RoomOpenHelper reports a failed
      // result as an error instead of using the database. A true result is reached only when all
      // eleven tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected BiomarkInfo layout, keyed by column name. The initial capacity of 4 equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsBiomarkInfo = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, SQLite type, notNull, position in the primary key (0
        // means not part of it, 1 means first key column), default value, and where the
        // description came from. id has notNull true because of NOT NULL, and position 1 because
        // it is the sole key.
        _columnsBiomarkInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the TEXT column declared without NOT NULL. A file where this
        // column was created NOT NULL would fail validation.
        _columnsBiomarkInfo.put("patient_id", new TableInfo.Column("patient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiomarkInfo.put("date_time", new TableInfo.Column("date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiomarkInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the table declares no foreign keys or indices. A foreign key present
        // in the file would make the two descriptions unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiomarkInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiomarkInfo = new HashSet<TableInfo.Index>(0);
        // Bundles name, columns, foreign keys and indices into the expected description that
        // equals compares against.
        final TableInfo _infoBiomarkInfo = new TableInfo("BiomarkInfo", _columnsBiomarkInfo, _foreignKeysBiomarkInfo, _indicesBiomarkInfo);
        // Reads the live table description from the file. A table missing from the file comes back
        // with no columns, so it cannot equal the expected one.
        final TableInfo _existingBiomarkInfo = TableInfo.read(_db, "BiomarkInfo");
        // Equality compares the column maps by name, so column order in the file does not matter,
        // but a changed type, nullability or key position does. For example, if patient_id were
        // NOT NULL in the file, its notNull would be true there and false here, and this branch
        // returns.
        if (!_infoBiomarkInfo.equals(_existingBiomarkInfo)) {
          // The message names the table and entity class, then prints the expected and found
          // descriptions on separate lines so the two can be compared. Returning here skips the
          // checks for all later tables.
          return new RoomOpenHelper.ValidationResult(false, "BiomarkInfo(com.belmerix.bionimedatabase.data.model.BiomarkInfoEntity).\n"
                  + " Expected:\n" + _infoBiomarkInfo + "\n"
                  + " Found:\n" + _existingBiomarkInfo);
        }
        // The Operator check follows the same build, read and compare steps. serverID is the key
        // at position 1.
        final HashMap<String, TableInfo.Column> _columnsOperator = new HashMap<String, TableInfo.Column>(6);
        _columnsOperator.put("serverID", new TableInfo.Column("serverID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperator.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperator.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // identity is the only Operator column besides serverID with notNull true, matching its
        // NOT NULL INTEGER declaration.
        _columnsOperator.put("identity", new TableInfo.Column("identity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperator.put("picture_url", new TableInfo.Column("picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperator.put("picture_path", new TableInfo.Column("picture_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperator = new TableInfo("Operator", _columnsOperator, _foreignKeysOperator, _indicesOperator);
        final TableInfo _existingOperator = TableInfo.read(_db, "Operator");
        if (!_infoOperator.equals(_existingOperator)) {
          return new RoomOpenHelper.ValidationResult(false, "Operator(com.belmerix.bionimedatabase.data.model.OperatorEntity).\n"
                  + " Expected:\n" + _infoOperator + "\n"
                  + " Found:\n" + _existingOperator);
        }
        // All 31 Patient columns are notNull true. Only serverID has key position 1, so the others
        // are plain required columns.
        final HashMap<String, TableInfo.Column> _columnsPatient = new HashMap<String, TableInfo.Column>(31);
        _columnsPatient.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("birth", new TableInfo.Column("birth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("fName", new TableInfo.Column("fName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("lName", new TableInfo.Column("lName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("ic", new TableInfo.Column("ic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("bedID", new TableInfo.Column("bedID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("meterSNList", new TableInfo.Column("meterSNList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("regularDailySchedule", new TableInfo.Column("regularDailySchedule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The primary key sits in the middle of the column list. Position 1 marks it wherever it
        // appears.
        _columnsPatient.put("serverID", new TableInfo.Column("serverID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("accountPhone", new TableInfo.Column("accountPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("hba1c", new TableInfo.Column("hba1c", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("acLow", new TableInfo.Column("acLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("acHigh", new TableInfo.Column("acHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("pcLow", new TableInfo.Column("pcLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("pcHigh", new TableInfo.Column("pcHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("bedTimeLow", new TableInfo.Column("bedTimeLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("bedTimeHigh", new TableInfo.Column("bedTimeHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("isRelation", new TableInfo.Column("isRelation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("careArea", new TableInfo.Column("careArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("latestHbA1c", new TableInfo.Column("latestHbA1c", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatient.put("deleteTag", new TableInfo.Column("deleteTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatient = new TableInfo("Patient", _columnsPatient, _foreignKeysPatient, _indicesPatient);
        final TableInfo _existingPatient = TableInfo.read(_db, "Patient");
        if (!_infoPatient.equals(_existingPatient)) {
          return new RoomOpenHelper.ValidationResult(false, "Patient(com.belmerix.bionimedatabase.data.model.PatientEntity).\n"
                  + " Expected:\n" + _infoPatient + "\n"
                  + " Found:\n" + _existingPatient);
        }
        // Capacity 68 equals the GlucosesRecord column count: id plus 67 nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsGlucosesRecord = new HashMap<String, TableInfo.Column>(68);
        // This is the only notNull column in the table. Every other entry below is TEXT with
        // notNull false.
        _columnsGlucosesRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("today_hba1c", new TableInfo.Column("today_hba1c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("last_hba1c", new TableInfo.Column("last_hba1c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("tow_ago_hba1c", new TableInfo.Column("tow_ago_hba1c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_glucose", new TableInfo.Column("avg_glucose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_hypo", new TableInfo.Column("avg_hypo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_inrange", new TableInfo.Column("avg_inrange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_hyper", new TableInfo.Column("avg_hyper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_high_hypo", new TableInfo.Column("avg_high_hypo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_low_hypo", new TableInfo.Column("avg_low_hypo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_high_inrange", new TableInfo.Column("avg_high_inrange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_low_inrange", new TableInfo.Column("avg_low_inrange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_high_hyper", new TableInfo.Column("avg_high_hyper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("avg_low_hyper", new TableInfo.Column("avg_low_hyper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_midnight", new TableInfo.Column("high_midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_midnight", new TableInfo.Column("low_midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_midnight", new TableInfo.Column("num_midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_midnight", new TableInfo.Column("normal_midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_midnight", new TableInfo.Column("hyper_midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_midnight", new TableInfo.Column("hypos_midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_wakeup", new TableInfo.Column("high_wakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_wakeup", new TableInfo.Column("low_wakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_wakeup", new TableInfo.Column("num_wakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_wakeup", new TableInfo.Column("normal_wakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_wakeup", new TableInfo.Column("hyper_wakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_wakeup", new TableInfo.Column("hypos_wakeup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_breakfastBefore", new TableInfo.Column("high_breakfastBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_breakfastBefore", new TableInfo.Column("low_breakfastBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_breakfastBefore", new TableInfo.Column("num_breakfastBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_breakfastBefore", new TableInfo.Column("normal_breakfastBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_breakfastBefore", new TableInfo.Column("hyper_breakfastBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_breakfastBefore", new TableInfo.Column("hypos_breakfastBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_breakfastAfter", new TableInfo.Column("high_breakfastAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_breakfastAfter", new TableInfo.Column("low_breakfastAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_breakfastAfter", new TableInfo.Column("num_breakfastAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_breakfastAfter", new TableInfo.Column("normal_breakfastAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_breakfastAfter", new TableInfo.Column("hyper_breakfastAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_breakfastAfter", new TableInfo.Column("hypos_breakfastAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_lunchBefore", new TableInfo.Column("high_lunchBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_lunchBefore", new TableInfo.Column("low_lunchBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_lunchBefore", new TableInfo.Column("num_lunchBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_lunchBefore", new TableInfo.Column("normal_lunchBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_lunchBefore", new TableInfo.Column("hyper_lunchBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_lunchBefore", new TableInfo.Column("hypos_lunchBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_lunchAfter", new TableInfo.Column("high_lunchAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_lunchAfter", new TableInfo.Column("low_lunchAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_lunchAfter", new TableInfo.Column("num_lunchAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_lunchAfter", new TableInfo.Column("normal_lunchAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_lunchAfter", new TableInfo.Column("hyper_lunchAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_lunchAfter", new TableInfo.Column("hypos_lunchAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_dinnerBefore", new TableInfo.Column("high_dinnerBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_dinnerBefore", new TableInfo.Column("low_dinnerBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_dinnerBefore", new TableInfo.Column("num_dinnerBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_dinnerBefore", new TableInfo.Column("normal_dinnerBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_dinnerBefore", new TableInfo.Column("hyper_dinnerBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_dinnerBefore", new TableInfo.Column("hypos_dinnerBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_dinnerAfter", new TableInfo.Column("high_dinnerAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_dinnerAfter", new TableInfo.Column("low_dinnerAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_dinnerAfter", new TableInfo.Column("num_dinnerAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_dinnerAfter", new TableInfo.Column("normal_dinnerAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_dinnerAfter", new TableInfo.Column("hyper_dinnerAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_dinnerAfter", new TableInfo.Column("hypos_dinnerAfter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("high_bedTime", new TableInfo.Column("high_bedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("low_bedTime", new TableInfo.Column("low_bedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("num_bedTime", new TableInfo.Column("num_bedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("normal_bedTime", new TableInfo.Column("normal_bedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hyper_bedTime", new TableInfo.Column("hyper_bedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlucosesRecord.put("hypos_bedTime", new TableInfo.Column("hypos_bedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlucosesRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlucosesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlucosesRecord = new TableInfo("GlucosesRecord", _columnsGlucosesRecord, _foreignKeysGlucosesRecord, _indicesGlucosesRecord);
        final TableInfo _existingGlucosesRecord = TableInfo.read(_db, "GlucosesRecord");
        if (!_infoGlucosesRecord.equals(_existingGlucosesRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "GlucosesRecord(com.belmerix.bionimedatabase.data.model.GlucosesRecordEntity).\n"
                  + " Expected:\n" + _infoGlucosesRecord + "\n"
                  + " Found:\n" + _existingGlucosesRecord);
        }
        // Result expects 69 columns. A file with one more or one fewer fails, because the two
        // column maps must hold the same names.
        final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(69);
        _columnsResult.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("batteryCapacity", new TableInfo.Column("batteryCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("dispatchID", new TableInfo.Column("dispatchID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("RULE1", new TableInfo.Column("RULE1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("RULE2", new TableInfo.Column("RULE2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("LRLF", new TableInfo.Column("LRLF", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("current", new TableInfo.Column("current", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("current120", new TableInfo.Column("current120", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("updateStatus", new TableInfo.Column("updateStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("testName", new TableInfo.Column("testName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("testType", new TableInfo.Column("testType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("patientUID", new TableInfo.Column("patientUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("CSLevel", new TableInfo.Column("CSLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("stripLot", new TableInfo.Column("stripLot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("operatorID", new TableInfo.Column("operatorID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("measureTime", new TableInfo.Column("measureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("glucoseValue", new TableInfo.Column("glucoseValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("QCResult", new TableInfo.Column("QCResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("QCFail", new TableInfo.Column("QCFail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("meterSN", new TableInfo.Column("meterSN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("stripErrorCode", new TableInfo.Column("stripErrorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("resultFrom", new TableInfo.Column("resultFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("ruid", new TableInfo.Column("ruid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("isOutOfMaximum", new TableInfo.Column("isOutOfMaximum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("isOutOfMinimum", new TableInfo.Column("isOutOfMinimum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("resultRange", new TableInfo.Column("resultRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("mark", new TableInfo.Column("mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("displayTime", new TableInfo.Column("displayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("displayResult", new TableInfo.Column("displayResult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("displayMark", new TableInfo.Column("displayMark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("displayPeriod", new TableInfo.Column("displayPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("cs", new TableInfo.Column("cs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("avg", new TableInfo.Column("avg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("temp", new TableInfo.Column("temp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("src", new TableInfo.Column("src", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("utcTime", new TableInfo.Column("utcTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // key is the Result primary key: TEXT, notNull true, position 1.
        _columnsResult.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("acHi", new TableInfo.Column("acHi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("acLo", new TableInfo.Column("acLo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("pcHi", new TableInfo.Column("pcHi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("pcLo", new TableInfo.Column("pcLo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("bedHi", new TableInfo.Column("bedHi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("bedLo", new TableInfo.Column("bedLo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("displayHi", new TableInfo.Column("displayHi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("displayLo", new TableInfo.Column("displayLo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("errCode", new TableInfo.Column("errCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("deleteTag", new TableInfo.Column("deleteTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("note", new TableInfo.Column("note", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("photo", new TableInfo.Column("photo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("comment", new TableInfo.Column("comment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("medicine", new TableInfo.Column("medicine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("insulin", new TableInfo.Column("insulin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("sport", new TableInfo.Column("sport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("carbohydrates", new TableInfo.Column("carbohydrates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("hi", new TableInfo.Column("hi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("lo", new TableInfo.Column("lo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("periodCode", new TableInfo.Column("periodCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("periodId", new TableInfo.Column("periodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hasMedicalOrder is the one INTEGER column in Result with notNull false, so the file must
        // allow null there.
        _columnsResult.put("hasMedicalOrder", new TableInfo.Column("hasMedicalOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("vestingDay", new TableInfo.Column("vestingDay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResult = new TableInfo("Result", _columnsResult, _foreignKeysResult, _indicesResult);
        final TableInfo _existingResult = TableInfo.read(_db, "Result");
        if (!_infoResult.equals(_existingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "Result(com.belmerix.bionimedatabase.data.model.ResultEntity).\n"
                  + " Expected:\n" + _infoResult + "\n"
                  + " Found:\n" + _existingResult);
        }
        // Configuration mixes upper-case ID, Section and Name with lower-case value. The map keys
        // are case-sensitive, so they must match the names as stored in the file.
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(4);
        _columnsConfiguration.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("Section", new TableInfo.Column("Section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguration.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        if (!_infoConfiguration.equals(_existingConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "Configuration(com.belmerix.bionimedatabase.data.model.ConfigEntity).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        // Meter expects 11 columns keyed by sn. Only sn, muid and ruid are notNull.
        final HashMap<String, TableInfo.Column> _columnsMeter = new HashMap<String, TableInfo.Column>(11);
        _columnsMeter.put("sn", new TableInfo.Column("sn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("muid", new TableInfo.Column("muid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("ruid", new TableInfo.Column("ruid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("puid", new TableInfo.Column("puid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("meter_model", new TableInfo.Column("meter_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("firmware_version", new TableInfo.Column("firmware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("warranty_time", new TableInfo.Column("warranty_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("brand_number", new TableInfo.Column("brand_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("register_clinic", new TableInfo.Column("register_clinic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeter.put("register_time", new TableInfo.Column("register_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeter = new TableInfo("Meter", _columnsMeter, _foreignKeysMeter, _indicesMeter);
        final TableInfo _existingMeter = TableInfo.read(_db, "Meter");
        if (!_infoMeter.equals(_existingMeter)) {
          return new RoomOpenHelper.ValidationResult(false, "Meter(com.belmerix.bionimedatabase.data.model.MeterEntity).\n"
                  + " Expected:\n" + _infoMeter + "\n"
                  + " Found:\n" + _existingMeter);
        }
        // ErrorRecord lists id last, matching its CREATE statement, although order has no effect
        // on the comparison.
        final HashMap<String, TableInfo.Column> _columnsErrorRecord = new HashMap<String, TableInfo.Column>(10);
        _columnsErrorRecord.put("meterSN", new TableInfo.Column("meterSN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("errorNumber", new TableInfo.Column("errorNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("glucose", new TableInfo.Column("glucose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("customCode", new TableInfo.Column("customCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("formulaCode", new TableInfo.Column("formulaCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("thermal", new TableInfo.Column("thermal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id has key position 1 and notNull true, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL.
        _columnsErrorRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorRecord = new TableInfo("ErrorRecord", _columnsErrorRecord, _foreignKeysErrorRecord, _indicesErrorRecord);
        final TableInfo _existingErrorRecord = TableInfo.read(_db, "ErrorRecord");
        if (!_infoErrorRecord.equals(_existingErrorRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorRecord(com.belmerix.bionimedatabase.data.model.ErrorRecordEntity).\n"
                  + " Expected:\n" + _infoErrorRecord + "\n"
                  + " Found:\n" + _existingErrorRecord);
        }
        // All six MeterBattery columns are notNull, and id is the key.
        final HashMap<String, TableInfo.Column> _columnsMeterBattery = new HashMap<String, TableInfo.Column>(6);
        _columnsMeterBattery.put("errorRecordID", new TableInfo.Column("errorRecordID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeterBattery.put("meterSN", new TableInfo.Column("meterSN", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeterBattery.put("voltage", new TableInfo.Column("voltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeterBattery.put("currentDate", new TableInfo.Column("currentDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeterBattery.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeterBattery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeterBattery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeterBattery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeterBattery = new TableInfo("MeterBattery", _columnsMeterBattery, _foreignKeysMeterBattery, _indicesMeterBattery);
        final TableInfo _existingMeterBattery = TableInfo.read(_db, "MeterBattery");
        if (!_infoMeterBattery.equals(_existingMeterBattery)) {
          return new RoomOpenHelper.ValidationResult(false, "MeterBattery(com.belmerix.bionimedatabase.data.model.MeterBatteryEntity).\n"
                  + " Expected:\n" + _infoMeterBattery + "\n"
                  + " Found:\n" + _existingMeterBattery);
        }
        // Remark expects twelve notNull columns with id as the key. images and files are required
        // TEXT like the other text columns.
        final HashMap<String, TableInfo.Column> _columnsRemark = new HashMap<String, TableInfo.Column>(12);
        _columnsRemark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("patientUid", new TableInfo.Column("patientUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("posterUid", new TableInfo.Column("posterUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("posterName", new TableInfo.Column("posterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("remarkHistory", new TableInfo.Column("remarkHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("deleteTag", new TableInfo.Column("deleteTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("displayRemarkDate", new TableInfo.Column("displayRemarkDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("postCreateDate", new TableInfo.Column("postCreateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("professionType", new TableInfo.Column("professionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemark = new TableInfo("Remark", _columnsRemark, _foreignKeysRemark, _indicesRemark);
        final TableInfo _existingRemark = TableInfo.read(_db, "Remark");
        if (!_infoRemark.equals(_existingRemark)) {
          return new RoomOpenHelper.ValidationResult(false, "Remark(com.belmerix.bionimedatabase.data.model.RemarkEntity).\n"
                  + " Expected:\n" + _infoRemark + "\n"
                  + " Found:\n" + _existingRemark);
        }
        // Period is the last table checked. Reaching it means every earlier table matched.
        final HashMap<String, TableInfo.Column> _columnsPeriod = new HashMap<String, TableInfo.Column>(7);
        _columnsPeriod.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod.put("DisplayPeriod", new TableInfo.Column("DisplayPeriod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod.put("PeriodCode", new TableInfo.Column("PeriodCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod.put("PeriodOrder", new TableInfo.Column("PeriodOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod.put("Period", new TableInfo.Column("Period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod.put("Mark", new TableInfo.Column("Mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeriod.put("defaultPeriod", new TableInfo.Column("defaultPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeriod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeriod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeriod = new TableInfo("Period", _columnsPeriod, _foreignKeysPeriod, _indicesPeriod);
        final TableInfo _existingPeriod = TableInfo.read(_db, "Period");
        if (!_infoPeriod.equals(_existingPeriod)) {
          return new RoomOpenHelper.ValidationResult(false, "Period(com.belmerix.bionimedatabase.data.model.PeriodEntity).\n"
                  + " Expected:\n" + _infoPeriod + "\n"
                  + " Found:\n" + _existingPeriod);
        }
        // Reached only when every table matched. A success carries no message, so null is passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty because there are no FTS triggers or views to restore after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d9ce09d7edc575f035358607935b8955", "6bbb0ab8a13ac67e71dcc41d3363afc8");
    // The helper configuration carries the context, the database name from the Room builder and
    // the callback above. With the framework SQLiteOpenHelper, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the actual SQLite implementation is chosen
    // there. This method only passes the configuration through.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables to watch, so observable queries re-run when those tables are written
  // through this database.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables to map onto their parent tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views, so no view depends on any of these tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly. Writes to a table left out of this
    // list would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BiomarkInfo","Operator","Patient","GlucosesRecord","Result","Configuration","Meter","ErrorRecord","MeterBattery","Remark","Period");
  }

  // Deletes every row in all eleven tables in one transaction, then checkpoints and compacts the
  // file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Takes the writable connection first. The same _db is used inside the transaction and for the
    // checkpoint and VACUUM after it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through RoomDatabase rather than directly on _db, so Room's own
      // transaction handling applies. The eleven deletes then commit or roll back together.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables. For AUTOINCREMENT tables the sqlite_sequence
      // entry stays, so if BiomarkInfo's highest id was 57, the next insert after clearing gets
      // 58, not 1. There are no foreign keys, so the order of deletes does not matter.
      _db.execSQL("DELETE FROM `BiomarkInfo`");
      _db.execSQL("DELETE FROM `Operator`");
      _db.execSQL("DELETE FROM `Patient`");
      _db.execSQL("DELETE FROM `GlucosesRecord`");
      _db.execSQL("DELETE FROM `Result`");
      _db.execSQL("DELETE FROM `Configuration`");
      _db.execSQL("DELETE FROM `Meter`");
      _db.execSQL("DELETE FROM `ErrorRecord`");
      _db.execSQL("DELETE FROM `MeterBattery`");
      _db.execSQL("DELETE FROM `Remark`");
      _db.execSQL("DELETE FROM `Period`");
      // Marks the transaction for commit. If any DELETE throws first, this step is skipped and
      // endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and the
      // code below still runs after a failure.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file so VACUUM can reclaim
      // the freed pages. The returned cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only ended the nested one, so compaction is skipped and the file keeps its
      // size.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, dropping the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation needs. Room checks
  // that list against the converters supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Holds ten entries, one for each DAO accessor below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from a static method on the implementation class, so this call needs no DAO
    // instance to have been created.
    _typeConvertersMap.put(BiomarkInfoServiceDao.class, BiomarkInfoServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperatorDao.class, OperatorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatientServiceDao.class, PatientServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorRecordDao.class, ErrorRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeterBatteryDao.class, MeterBatteryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeterDao.class, MeterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemarkDao.class, RemarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PeriodDao.class, PeriodDao_Impl.getRequiredConverters());
    // A new map is built on every call, and nothing is cached.
    return _typeConvertersMap;
  }

  // Returns the BiomarkInfoServiceDao, creating it on first use with double-checked locking. Later
  // calls return that same instance.
  @Override
  public BiomarkInfoServiceDao biomarkConfigurationServiceDao() {
    // Fast path without locking once the field is set. Because the field is volatile, this read
    // sees a fully constructed object.
    if (_biomarkInfoServiceDao != null) {
      return _biomarkInfoServiceDao;
    } else {
      // Locks on this database, the same monitor every DAO accessor uses, so two threads racing
      // here end up with a single instance.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_biomarkInfoServiceDao == null) {
          // The DAO receives this database, so its queries go through the same open helper,
          // transactions and invalidation tracker.
          _biomarkInfoServiceDao = new BiomarkInfoServiceDao_Impl(this);
        }
        // Returned while still holding the lock, so the value is whichever instance this thread or
        // the earlier winner stored.
        return _biomarkInfoServiceDao;
      }
    }
  }

  // Same lazy, locked creation as biomarkConfigurationServiceDao, caching OperatorDao_Impl in
  // _operatorDao.
  @Override
  public OperatorDao operatorDao() {
    if (_operatorDao != null) {
      return _operatorDao;
    } else {
      synchronized(this) {
        if(_operatorDao == null) {
          _operatorDao = new OperatorDao_Impl(this);
        }
        return _operatorDao;
      }
    }
  }

  // Caches PatientServiceDao_Impl the same way. A thread waiting on the lock here can also be
  // delayed by any other DAO accessor, since all share this monitor.
  @Override
  public PatientServiceDao patientServiceDao() {
    if (_patientServiceDao != null) {
      return _patientServiceDao;
    } else {
      synchronized(this) {
        if(_patientServiceDao == null) {
          _patientServiceDao = new PatientServiceDao_Impl(this);
        }
        return _patientServiceDao;
      }
    }
  }

  // Lazily creates and caches ResultDao_Impl. After the first call the unsynchronized branch
  // returns it without locking.
  @Override
  public ResultDao resultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }

  // Lazily creates ConfigurationDao_Impl under the shared lock and keeps it for the lifetime of
  // this database object.
  @Override
  public ConfigurationDao configurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  // Lazily creates ErrorRecordDao_Impl. The second null check inside the lock prevents a duplicate
  // instance under concurrent first calls.
  @Override
  public ErrorRecordDao errorRecordDao() {
    if (_errorRecordDao != null) {
      return _errorRecordDao;
    } else {
      synchronized(this) {
        if(_errorRecordDao == null) {
          _errorRecordDao = new ErrorRecordDao_Impl(this);
        }
        return _errorRecordDao;
      }
    }
  }

  // Lazily creates MeterBatteryDao_Impl using the same double-checked pattern.
  @Override
  public MeterBatteryDao meterBatteryDao() {
    if (_meterBatteryDao != null) {
      return _meterBatteryDao;
    } else {
      synchronized(this) {
        if(_meterBatteryDao == null) {
          _meterBatteryDao = new MeterBatteryDao_Impl(this);
        }
        return _meterBatteryDao;
      }
    }
  }

  // Lazily creates MeterDao_Impl, bound to this database on construction.
  @Override
  public MeterDao meterDao() {
    if (_meterDao != null) {
      return _meterDao;
    } else {
      synchronized(this) {
        if(_meterDao == null) {
          _meterDao = new MeterDao_Impl(this);
        }
        return _meterDao;
      }
    }
  }

  // Lazily creates RemarkDao_Impl and caches it in _remarkDao.
  @Override
  public RemarkDao remarkDao() {
    if (_remarkDao != null) {
      return _remarkDao;
    } else {
      synchronized(this) {
        if(_remarkDao == null) {
          _remarkDao = new RemarkDao_Impl(this);
        }
        return _remarkDao;
      }
    }
  }

  // Lazily creates PeriodDao_Impl. Like the other accessors, it never replaces a cached instance
  // once one exists.
  @Override
  public PeriodDao periodDao() {
    if (_periodDao != null) {
      return _periodDao;
    } else {
      synchronized(this) {
        if(_periodDao == null) {
          _periodDao = new PeriodDao_Impl(this);
        }
        // Read and returned inside the lock. A thread that lost the race gets the instance the
        // first thread stored.
        return _periodDao;
      }
    }
  }
}
