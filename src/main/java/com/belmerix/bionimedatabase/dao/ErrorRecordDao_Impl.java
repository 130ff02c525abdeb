/*
 * Implements ErrorRecordDao with one REPLACE insert adapter built in the constructor on the given
 * database. insertErrorRecord runs that insert inside its own transaction and returns the row id
 * from SQLite.
 */
package com.belmerix.bionimedatabase.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `ErrorRecord` table. The insert runs in its own transaction and blocks the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorRecordDao_Impl implements ErrorRecordDao {
    private final RoomDatabase __db;

    // Uses INSERT OR REPLACE, so a record with an id already stored overwrites that row.
    private final EntityInsertionAdapter<ErrorRecordEntity> __insertionAdapterOfErrorRecordEntity;

    public ErrorRecordDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfErrorRecordEntity = new EntityInsertionAdapter<ErrorRecordEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an unset id of 0 into NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `ErrorRecord` (`meterSN`,`errorNumber`,`glucose`,`customCode`,`formulaCode`,`current`,`thermal`,`dateTime`,`isSynced`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Values follow the column list order, so id comes last at index 10, where nullif maps
            // 0 to a new id. isSynced is bound as a long and thermal as a double.
            @Override
            public void bind(SupportSQLiteStatement stmt, ErrorRecordEntity value) {
                stmt.bindString(1, value.getMeterSN());
                stmt.bindLong(2, value.getErrorNumber());
                stmt.bindLong(3, value.getGlucose());
                stmt.bindLong(4, value.getCustomCode());
                stmt.bindLong(5, value.getFormulaCode());
                stmt.bindLong(6, value.getCurrent());
                stmt.bindDouble(7, value.getThermal());
                stmt.bindString(8, value.getDateTime());
                stmt.bindLong(9, value.isSynced());
                stmt.bindLong(10, value.getId());
            }
        };
    }

    /**
     * Returns the row id of the inserted row.
     */
    @Override
    public long insertErrorRecord(final ErrorRecordEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            final long _result = __insertionAdapterOfErrorRecordEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
