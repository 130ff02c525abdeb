/*
 * Implements MeterBatteryDao on the given database with one REPLACE insert adapter.
 * insertMeterBattery writes a single entity inside its own transaction and returns nothing.
 */
package com.belmerix.bionimedatabase.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `MeterBattery` table. The insert runs in its own transaction and blocks the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterBatteryDao_Impl implements MeterBatteryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MeterBatteryEntity> __insertionAdapterOfMeterBatteryEntity;

    public MeterBatteryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMeterBatteryEntity = new EntityInsertionAdapter<MeterBatteryEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an unset id of 0 into NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `MeterBattery` (`errorRecordID`,`meterSN`,`voltage`,`currentDate`,`isSynced`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            // errorRecordID goes first and id last, at index 6, so an id of 0 passes through
            // nullif and receives a new id. isSynced is bound as a long.
            @Override
            public void bind(SupportSQLiteStatement stmt, MeterBatteryEntity value) {
                stmt.bindLong(1, value.getErrorRecordID());
                stmt.bindString(2, value.getMeterSN());
                stmt.bindDouble(3, value.getVoltage());
                stmt.bindString(4, value.getCurrentDate());
                stmt.bindLong(5, value.isSynced());
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public void insertMeterBattery(final MeterBatteryEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses insert rather than insertAndReturnId, so the caller never gets the row id of
            // the new battery row.
            __insertionAdapterOfMeterBatteryEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
