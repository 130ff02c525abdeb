/*
 * Declares the Room database holding ten entity tables at schema version 18 and keeps one lazily
 * built instance of it for the process. getDatabase builds that instance on first use, with
 * main-thread queries allowed and a chain of single-step migrations. The abstract DAO accessors,
 * implemented by Room's generated code, hand out DAOs bound to that instance. DatabaseManager and
 * DatabaseExport both reach the database only through getDatabase.
 */
package com.belmerix.bionimedatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belmerix.bionimedatabase.dao.BiomarkInfoServiceDao;
import com.belmerix.bionimedatabase.dao.ConfigurationDao;
import com.belmerix.bionimedatabase.dao.ErrorRecordDao;
import com.belmerix.bionimedatabase.dao.MeterBatteryDao;
import com.belmerix.bionimedatabase.dao.MeterDao;
import com.belmerix.bionimedatabase.dao.OperatorDao;
import com.belmerix.bionimedatabase.dao.PatientServiceDao;
import com.belmerix.bionimedatabase.dao.PeriodDao;
import com.belmerix.bionimedatabase.dao.RemarkDao;
import com.belmerix.bionimedatabase.dao.ResultDao;
import com.belmerix.bionimedatabase.data.model.BiomarkInfoEntity;
import com.belmerix.bionimedatabase.data.model.ConfigEntity;
import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity;
import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity;
import com.belmerix.bionimedatabase.data.model.MeterEntity;
import com.belmerix.bionimedatabase.data.model.OperatorEntity;
import com.belmerix.bionimedatabase.data.model.PatientEntity;
import com.belmerix.bionimedatabase.data.model.PeriodEntity;
import com.belmerix.bionimedatabase.data.model.RemarkEntity;
import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimedatabase.migration.PMDMigration;

/**
 * The version must rise whenever an entity's schema changes, together with a migration ending at
 * the new number; otherwise Room fails on open because the stored schema no longer matches.
 */
@Database(entities = {ConfigEntity.class, PatientEntity.class, OperatorEntity.class, ResultEntity.class, ErrorRecordEntity.class, MeterBatteryEntity.class,
        MeterEntity.class, PeriodEntity.class,
        RemarkEntity.class, BiomarkInfoEntity.class}, version = 18)
public abstract class MyRoomDatabase extends RoomDatabase {
    // Read only when the instance is first built, so changing it afterwards does not affect the
    // open database; DatabaseExport reads the same name back through the open helper.
    public static String DATABASE_NAME = "poct2.db";
    // Volatile for the double-checked locking below, so other threads never see a half-built
    // instance.
    private static volatile MyRoomDatabase myInstance = null;

    public static MyRoomDatabase getDatabase(Context context) {
        if (myInstance == null) {
            synchronized (MyRoomDatabase.class) {
                if (myInstance == null) {
                    // Uses the application context, so the singleton never holds the context the
                    // caller passed, such as an Activity.
                    myInstance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            MyRoomDatabase.class,
                            DATABASE_NAME)
                            .allowMainThreadQueries()

                            .addMigrations(PMDMigration.migrate1To2)
                            .addMigrations(PMDMigration.migrate2To3)
                            .addMigrations(PMDMigration.migrate3To4)
                            .addMigrations(PMDMigration.migrate4To5)
                            .addMigrations(PMDMigration.migrate5To6)
                            .addMigrations(PMDMigration.migrate6To7)
                            .addMigrations(PMDMigration.migrate7To8)
                            .addMigrations(PMDMigration.migrate8To9)
                            .addMigrations(PMDMigration.migrate9To10)
                            .addMigrations(PMDMigration.migrate10To11)
                            .addMigrations(PMDMigration.migration11To12)
                            .addMigrations(PMDMigration.migration12To13)
                            .addMigrations(PMDMigration.migration13To14)
                            .addMigrations(PMDMigration.migration14To15)
                            .addMigrations(PMDMigration.migration15To16)
                            .addMigrations(PMDMigration.migration16To17)
                            .addMigrations(PMDMigration.migration17To18)
                            .build();
                }
            }
        }
        return myInstance;
    }

    // Room generates these accessors, and each returned DAO works against this database instance.
    public abstract ConfigurationDao configurationDao();

    public abstract PatientServiceDao patientServiceDao();

    public abstract MeterDao meterDao();

    public abstract OperatorDao operatorDao();

    public abstract ResultDao resultDao();

    public abstract ErrorRecordDao errorRecordDao();

    public abstract MeterBatteryDao meterBatteryDao();

    public abstract RemarkDao remarkDao();

    public abstract BiomarkInfoServiceDao biomarkConfigurationServiceDao();

    public abstract PeriodDao periodDao();
}
