/*
 * Defines this database's Room schema upgrades as one Migration object per step, from version 1
 * through 18, each running raw SQL on the open SupportSQLiteDatabase. Room chains the steps whose
 * start and end versions bridge the installed and target versions, so each step assumes the schema
 * left by the one before it. Most steps add columns, create tables or drop tables. Patient and
 * Result are instead rebuilt by create, copy, drop and rename, because SQLite's ALTER TABLE cannot
 * add NOT NULL to existing columns or change a primary key. After the last step, Room checks the
 * resulting schema against its entities.
 */
package com.belmerix.bionimedatabase.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object PMDMigration {

    @JvmField
    val migrate1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The added column is nullable and has no default, so every existing Reagent row reads
            // NULL in Last_Measure_Time until it is written.
            database.execSQL("ALTER TABLE Reagent ADD COLUMN Last_Measure_Time TEXT")
        }
    }

    @JvmField
    val migrate2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing Meter rows likewise get NULL in brand_number.
            database.execSQL("ALTER TABLE Meter ADD COLUMN brand_number TEXT")
        }
    }

    @JvmField
    val migrate3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Because the primary key is the pair (measureTime, meterSN), two rows may share one
            // of those values but not both. IF NOT EXISTS keeps the step from failing if the table
            // is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `KetoneResult` (`measureTime` TEXT NOT NULL, `Temperature` REAL NOT NULL, `CurrentTotal` REAL NOT NULL, `Pulse` TEXT NOT NULL, `ResultInfo` TEXT NOT NULL, `ruid` INTEGER NOT NULL, `ErrorCode` INTEGER NOT NULL, `meterSN` TEXT NOT NULL, PRIMARY KEY (measureTime, meterSN))")
        }
    }

    @JvmField
    val migrate4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // replace null to empty string
            database.execSQL("UPDATE Patient SET location='' WHERE location is NULL")
            database.execSQL("UPDATE Patient SET birth='' WHERE birth is NULL")
            database.execSQL("UPDATE Patient SET name='' WHERE name is NULL")
            database.execSQL("UPDATE Patient SET gender='' WHERE gender is NULL")
            database.execSQL("UPDATE Patient SET ic='' WHERE ic is NULL")
            database.execSQL("UPDATE Patient SET bedID='' WHERE bedID is NULL")
            database.execSQL("UPDATE Patient SET regularDailySchedule='' WHERE regularDailySchedule is NULL")
            database.execSQL("UPDATE Patient SET serverID='' WHERE serverID is NULL")
            database.execSQL("UPDATE Patient SET avatar='' WHERE avatar is NULL")
            database.execSQL("UPDATE Patient SET type='' WHERE type is NULL")
            database.execSQL("UPDATE Patient SET accountPhone='' WHERE accountPhone is NULL")
            database.execSQL("UPDATE Patient SET code='' WHERE code is NULL")
            database.execSQL("UPDATE Patient SET phone='' WHERE phone is NULL")

            // Renaming keeps the old rows readable for the copy below while freeing the name
            // Patient for the stricter definition. The blanking updates above must run first,
            // because an explicit NULL selected into a NOT NULL column aborts the INSERT.
            database.execSQL("ALTER TABLE Patient RENAME TO Patient_temp")

            // serverID becomes the primary key, so if two old rows share a serverID the copy below
            // fails with a constraint error and the migration aborts.
            database.execSQL("CREATE TABLE IF NOT EXISTS Patient (`location` TEXT NOT NULL, `birth` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, `age` INTEGER NOT NULL, `height` REAL NOT NULL, `weight` REAL NOT NULL, `ic` TEXT NOT NULL, `bedID` TEXT NOT NULL, `uid` INTEGER NOT NULL, `meterSNList` TEXT NOT NULL, `regularDailySchedule` TEXT NOT NULL, `serverID` TEXT NOT NULL, `type` TEXT NOT NULL, `account` TEXT NOT NULL, `accountPhone` TEXT NOT NULL, `code` TEXT NOT NULL, `phone` TEXT NOT NULL, `hba1c` REAL NOT NULL, `acLow` INTEGER NOT NULL, `acHigh` INTEGER NOT NULL, `pcLow` INTEGER NOT NULL, `pcHigh` INTEGER NOT NULL, `bedTimeLow` INTEGER NOT NULL, `bedTimeHigh` INTEGER NOT NULL, PRIMARY KEY(`serverID`))")

            // SQLite ignores case in table names, so PATIENT is the table just created. Values are
            // matched to columns by position in the two lists, so both lists must keep the same
            // order.
            database.execSQL("INSERT INTO PATIENT(location, birth, name, gender, age, height, weight, ic, bedID, uid, meterSNList, regularDailySchedule, serverID, type, account, accountPhone, code, phone, hba1c, acLow, acHigh, pcLow, pcHigh, bedTimeLow, bedTimeHigh) SELECT location, birth, name, gender, age, height, weight, ic, bedID, uid, meterSNList, regularDailySchedule, serverID, type, account, accountPhone, code, phone, hba1c, acLow, acHigh, pcLow, pcHigh, bedTimeLow, bedTimeHigh FROM Patient_temp")

            // The drop comes only after the copy, because at this point the old rows exist only in
            // Patient_temp.
            database.execSQL("DROP TABLE Patient_temp")

            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given, so
            // existing patients get 0 in isRelation and '' in careArea.
            database.execSQL("ALTER TABLE PATIENT ADD COLUMN isRelation INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("ALTER TABLE PATIENT ADD COLUMN careArea TEXT DEFAULT '' NOT NULL")
        }
    }

    @JvmField
    val migrate5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by planTime alone, so at most one QCPlan row exists per planTime value.
            database.execSQL("CREATE TABLE IF NOT EXISTS `QCPlan` (`planTime` TEXT NOT NULL, `terminateOperatorID` TEXT NOT NULL, `terminateTime` TEXT NOT NULL, `testType` INTEGER NOT NULL, `lastMeasureTime` TEXT NOT NULL, `CSLevelOne` INTEGER NOT NULL, `CSLevelTwo` INTEGER NOT NULL, `CSLevelThree` INTEGER NOT NULL, `CSLevelFour` INTEGER NOT NULL, `CSLevelFive` INTEGER NOT NULL, `totalMeasureTime` TEXT NOT NULL, PRIMARY KEY (`planTime`))")
        }
    }

    @JvmField
    val migrate6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Comment` (`ID` INTEGER NOT NULL, `Type` INTEGER NOT NULL, `Comment` TEXT NOT NULL, PRIMARY KEY (`ID`))")
        }
    }

    @JvmField
    val migrate7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the
            // highest row is deleted, at the cost of bookkeeping in sqlite_sequence.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ErrorRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meterSN` TEXT NOT NULL, `errorNumber` INTEGER NOT NULL, `glucose` INTEGER NOT NULL, `customCode` INTEGER NOT NULL, `formulaCode` INTEGER NOT NULL, `current` INTEGER NOT NULL, `thermal` REAL NOT NULL, `dateTime` TEXT NOT NULL, `isSynced` INTEGER NOT NULL)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `MeterBattery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `errorRecordID` INTEGER NOT NULL, `meterSN` TEXT NOT NULL, `voltage` REAL NOT NULL, `currentDate` TEXT NOT NULL, `isSynced` INTEGER NOT NULL)")

            // The composite key (medicalOrderID, number) lets one medicalOrderID appear with
            // several different numbers.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MedicalOrder` (`medicalOrderID` INTEGER NOT NULL, `patientID` TEXT NOT NULL, `number` TEXT NOT NULL, `displayNumber` TEXT NOT NULL, `autoGenerator` INTEGER NOT NULL, `defaultPeriod` TEXT NOT NULL, `terminateCode` TEXT NOT NULL, `terminateTime` TEXT NOT NULL, `createTime` TEXT NOT NULL, `expectedTime` TEXT NOT NULL, `expiredTime` TEXT NOT NULL, `generateType` INTEGER NOT NULL, `workDay` TEXT NOT NULL, `modifyTime` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY (`medicalOrderID`,`number`))")
        }
    }

    @JvmField
    val migrate8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // This step removes four tables along with all their rows, including KetoneResult,
            // QCPlan and MedicalOrder, which were created by earlier steps. IF EXISTS keeps the
            // step from failing when a table is absent.
            database.execSQL("DROP TABLE IF EXISTS MedicalOrder")
            database.execSQL("DROP TABLE IF EXISTS QCPlan")
            database.execSQL("DROP TABLE IF EXISTS KetoneResult")
            database.execSQL("DROP TABLE IF EXISTS Reagent")
        }
    }

    @JvmField
    val migrate9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both columns default to '', so existing patients get '' in fName and lName rather
            // than NULL.
            database.execSQL("ALTER TABLE PATIENT ADD COLUMN fName TEXT DEFAULT '' NOT NULL")
            database.execSQL("ALTER TABLE PATIENT ADD COLUMN lName TEXT DEFAULT '' NOT NULL")
        }
    }

    @JvmField
    val migrate10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Declaring id as INTEGER PRIMARY KEY makes it an alias for SQLite's rowid, so the
            // table is stored keyed by id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Remark` (`id` INTEGER PRIMARY KEY NOT NULL, `patientUid` TEXT NOT NULL, `posterUid` TEXT NOT NULL, `remarkHistory` TEXT NOT NULL, `images` TEXT NOT NULL, `files` TEXT NOT NULL, `deleteTag` INTEGER NOT NULL, `displayRemarkDate` TEXT NOT NULL, `postCreateDate` TEXT NOT NULL, `modifyDate` TEXT NOT NULL)")
        }
    }

    @JvmField
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing remarks get '' in posterName and 0 in professionType.
            database.execSQL("ALTER TABLE Remark ADD COLUMN posterName TEXT DEFAULT '' NOT NULL")
            database.execSQL("ALTER TABLE Remark ADD COLUMN professionType INTEGER DEFAULT 0 NOT NULL")
        }
    }

    @JvmField
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE PATIENT ADD COLUMN latestHbA1c TEXT DEFAULT '' NOT NULL")
        }
    }

    @JvmField
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // RESULT names the same Result table regardless of case. Existing results get periodId
            // 0, and the new Period table is keyed by ID.
            database.execSQL("ALTER TABLE RESULT ADD COLUMN periodId INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("CREATE TABLE IF NOT EXISTS `Period` (`ID` INTEGER PRIMARY KEY NOT NULL, `DisplayPeriod` TEXT NOT NULL, `PeriodCode` TEXT NOT NULL, `PeriodOrder` INTEGER NOT NULL, `Period` INTEGER NOT NULL, `Mark` INTEGER NOT NULL)")
        }
    }

    @JvmField
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Unlike the other added columns, hasMedicalOrder is nullable. Existing rows get 0,
            // but later inserts may store NULL, and the Result rebuild in 17To18 keeps the column
            // nullable to match.
            database.execSQL("ALTER TABLE RESULT ADD COLUMN hasMedicalOrder INTEGER DEFAULT 0")
            database.execSQL("ALTER TABLE Period ADD COLUMN defaultPeriod INTEGER DEFAULT 0 NOT NULL")
        }
    }


    @JvmField
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing results get '' in vestingDay.
            database.execSQL("ALTER TABLE RESULT ADD COLUMN vestingDay TEXT DEFAULT '' NOT NULL")
        }
    }

    @JvmField
    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both Meter columns are nullable with no default. Patient.deleteTag is NOT NULL, with
            // existing rows set to 0.
            database.execSQL("ALTER TABLE Meter ADD COLUMN register_clinic TEXT")
            database.execSQL("ALTER TABLE Meter ADD COLUMN register_time TEXT")
            database.execSQL("ALTER TABLE Patient ADD COLUMN deleteTag INTEGER DEFAULT 0 NOT NULL")
        }
    }

    // rebuilds the Result table with `key` as primary key
    @JvmField
    val migration17To18 = object : Migration(17, 18) {
        // The steps must stay in this order: the copy needs both tables, the drop must follow the
        // copy, and the rename works only once the name Result is free. An old row whose key,
        // measureTime or meterSN is NULL aborts the copy, since a NOT NULL default applies only
        // when the column is omitted. Duplicate key values also abort it. `update` is backquoted
        // because UPDATE is an SQL keyword, and rule2 matches RULE2 because SQLite ignores case in
        // column names.
        override fun migrate(database: SupportSQLiteDatabase) {

            // 1. 建新table
             database.execSQL("CREATE TABLE IF NOT EXISTS" +
                     " `Result_temp` " +
                     "(`period` TEXT, `message` TEXT, `batteryCapacity` INTEGER NOT NULL DEFAULT 0, " +
                     " `status` TEXT, `dispatchID` TEXT," +
                     " `RULE1` TEXT, `RULE2` TEXT, `LRLF` TEXT, `temperature` TEXT, `current` TEXT," +
                     " `current120` TEXT, `updateStatus` INTEGER NOT NULL DEFAULT 0, `testName` TEXT," +
                     " `testType` INTEGER NOT NULL DEFAULT 0,`patientUID` TEXT, `CSLevel` INTEGER NOT NULL DEFAULT 0," +
                     " `stripLot` TEXT,`operatorID` TEXT,`measureTime` TEXT NOT NULL DEFAULT '', `timeZone` TEXT," +
                     " `glucoseValue` INTEGER NOT NULL DEFAULT 0,`QCResult` INTEGER NOT NULL DEFAULT 0, `QCFail` TEXT, `comments` TEXT," +
                     " `modifyTime` TEXT,`meterSN` TEXT NOT NULL DEFAULT '', `stripErrorCode` INTEGER NOT NULL DEFAULT 0, `resultFrom` TEXT," +
                     " `ruid` INTEGER NOT NULL DEFAULT 0, `isOutOfMaximum` INTEGER NOT NULL DEFAULT 0, `isOutOfMinimum` INTEGER NOT NULL DEFAULT 0, `resultRange` TEXT," +
                     " `mark` INTEGER NOT NULL DEFAULT 0, `displayTime` TEXT, `displayResult` INTEGER NOT NULL DEFAULT 0, `displayMark` INTEGER NOT NULL DEFAULT 0," +
                     " `displayPeriod` INTEGER NOT NULL DEFAULT 0, `cs` INTEGER NOT NULL DEFAULT 0, `avg` INTEGER NOT NULL DEFAULT 0, `temp` INTEGER NOT NULL DEFAULT 0," +
                     " `src` INTEGER NOT NULL DEFAULT 0, `utcTime` TEXT,`key` TEXT NOT NULL DEFAULT '',`acHi` INTEGER NOT NULL DEFAULT 0, `acLo` INTEGER NOT NULL DEFAULT 0, `pcHi` INTEGER NOT NULL DEFAULT 0," +
                     " `pcLo` INTEGER NOT NULL DEFAULT 0, `bedHi` INTEGER NOT NULL DEFAULT 0, `bedLo` INTEGER NOT NULL DEFAULT 0, `displayHi` INTEGER NOT NULL DEFAULT 0, `displayLo` INTEGER NOT NULL DEFAULT 0," +
                     " `lon` REAL NOT NULL DEFAULT 0.0, `lat` REAL NOT NULL DEFAULT 0.0, `errCode` INTEGER NOT NULL DEFAULT 0, `deleteTag` INTEGER NOT NULL DEFAULT 0,`note` INTEGER NOT NULL DEFAULT 0,`photo` INTEGER NOT NULL DEFAULT 0," +
                     " `comment` INTEGER NOT NULL DEFAULT 0,`medicine` INTEGER NOT NULL DEFAULT 0, `insulin` INTEGER NOT NULL DEFAULT 0,`sport` INTEGER NOT NULL DEFAULT 0," +
                     " `carbohydrates` INTEGER NOT NULL DEFAULT 0,`hi` INTEGER NOT NULL DEFAULT 0, `lo` INTEGER NOT NULL DEFAULT 0,`update` TEXT,`periodCode` INTEGER NOT NULL DEFAULT 0,`periodId` INTEGER NOT NULL DEFAULT 0,`hasMedicalOrder` INTEGER," +
                     " `vestingDay` TEXT NOT NULL DEFAULT '', PRIMARY KEY (`key`))")

            // 2. 將舊結果值抄寫到新表格
            database.execSQL("INSERT INTO Result_temp (period, message, batteryCapacity, status, dispatchID, RULE1, rule2, LRLF, temperature, current, current120, updateStatus, testName, testType, patientUID, CSLevel, stripLot, operatorID, measureTime, timeZone, glucoseValue, QCResult, QCFail, comments, modifyTime, meterSN, stripErrorCode, resultFrom, ruid, isOutOfMaximum, isOutOfMinimum, resultRange, mark, displayTime, displayResult, displayMark, displayPeriod, cs, avg, temp, src, utcTime, key, acHi, acLo, pcHi, pcLo, bedHi, bedLo, displayHi, displayLo, lon, lat, errCode, deleteTag, note, photo, comment, medicine, insulin, sport, carbohydrates, hi, lo, `update`, periodCode, periodId, hasMedicalOrder, vestingDay) SELECT period, message, batteryCapacity, status, dispatchID, RULE1, RULE2, LRLF, temperature, current, current120, updateStatus, testName, testType, patientUID, CSLevel, stripLot, operatorID, measureTime, timeZone, glucoseValue, QCResult, QCFail, comments, modifyTime, meterSN, stripErrorCode, resultFrom, ruid, isOutOfMaximum, isOutOfMinimum, resultRange, mark, displayTime, displayResult, displayMark, displayPeriod, cs, avg, temp, src, utcTime, key, acHi, acLo, pcHi, pcLo, bedHi, bedLo, displayHi, displayLo, lon, lat, errCode, deleteTag, note, photo, comment, medicine, insulin, sport, carbohydrates, hi, lo, `update`, periodCode, periodId, hasMedicalOrder, vestingDay FROM Result")

            // 3. 舊表格drop
            database.execSQL("DROP TABLE Result")

            // 4. 新表格改名
            database.execSQL("ALTER TABLE Result_temp RENAME TO Result")
        }
    }

}
