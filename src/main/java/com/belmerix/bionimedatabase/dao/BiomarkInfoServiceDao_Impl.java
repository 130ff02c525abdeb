/*
 * Runs the BiomarkInfo queries and writes through Room on the given database. The two adapters are
 * built once per DAO with their SQL. For each call they bind one entity's fields into the prepared
 * statement. The two reads take a pooled RoomSQLiteQuery, bind the arguments, turn each row into
 * an entity through readEntity, and release both the cursor and the statement in finally. Each
 * call fails fast through assertNotSuspendingTransaction when a coroutine transaction is open.
 */
package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.data.model.BiomarkInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `BiomarkInfo` table. Every write runs in its own transaction; reads and writes
 * block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BiomarkInfoServiceDao_Impl implements BiomarkInfoServiceDao {
    // Every statement, transaction and cursor in this class goes through this one database.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BiomarkInfoEntity> __insertionAdapterOfBiomarkInfoEntity;

    // Used only for updates; its WHERE clause matches by id.
    private final EntityDeletionOrUpdateAdapter<BiomarkInfoEntity> __updateAdapterOfBiomarkInfoEntity;

    public BiomarkInfoServiceDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBiomarkInfoEntity = new EntityInsertionAdapter<BiomarkInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an unset id of 0 into NULL, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `BiomarkInfo` (`id`,`patient_id`,`date_time`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Parameters follow the column list: id, patient_id, date_time, value. Null strings
            // are bound with bindNull rather than passed to bindString.
            @Override
            public void bind(SupportSQLiteStatement stmt, BiomarkInfoEntity value) {
                // An entity that was never stored has id 0, which the nullif in the query turns
                // into a new id; a nonzero id targets that row.
                stmt.bindLong(1, value.getId());
                if (value.getPatientId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPatientId());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateTime());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
            }
        };
        this.__updateAdapterOfBiomarkInfoEntity = new EntityDeletionOrUpdateAdapter<BiomarkInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is the only key in the WHERE clause. OR ABORT makes a constraint
                // violation throw and undo this statement.
                return "UPDATE OR ABORT `BiomarkInfo` SET `id` = ?,`patient_id` = ?,`date_time` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BiomarkInfoEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getPatientId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPatientId());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateTime());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getValue());
                }
                // The fifth placeholder is the WHERE id. It is the same id bound in SET, so an
                // update never moves a row to another id.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    @Override
    public long insertInfo(final BiomarkInfoEntity biomarkInfoEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the new row. With OR REPLACE, a row that conflicts on a unique
            // key, such as an equal nonzero id, is deleted first, and its id is then reused.
            final long _result = __insertionAdapterOfBiomarkInfoEntity.insertAndReturnId(biomarkInfoEntity);
            // Marked successful only after the insert returns. If the insert throws, this line is
            // skipped and endTransaction in finally rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Matches the row by id and returns the number of rows changed.
     */
    @Override
    public int updateInfo(final BiomarkInfoEntity biomarkInfoEntity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed: 1 when the id exists, 0 when it does not,
            // with no error.
            _total += __updateAdapterOfBiomarkInfoEntity.handle(biomarkInfoEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row of the patient stored under dateTime, or null when there is none.
     */
    @Override
    public BiomarkInfoEntity getInfo(final String patientId, final String dateTime) {
        // SQL "= NULL" is never true, so a null patientId or dateTime matches no row and the
        // method returns null.
        final String _sql = "SELECT * FROM BiomarkInfo WHERE patient_id = ? AND date_time = ?";
        // Takes a pooled statement sized for two arguments; release in finally hands it back to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (patientId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, patientId);
        }
        _argIndex = 2;
        if (dateTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dateTime);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first; null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws when a column is missing from the result instead of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final BiomarkInfoEntity _result;
            // The query has no ORDER BY, so if several rows share the patient and the date_time,
            // which one comes first depends on SQLite.
            if (_cursor.moveToFirst()) {
                _result = readEntity(_cursor, _cursorIndexOfId, _cursorIndexOfPatientId, _cursorIndexOfDateTime, _cursorIndexOfValue);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of the patient, latest date_time first; an empty list when there is none.
     */
    @Override
    public List<BiomarkInfoEntity> getLastInfo(final String patientId) {
        // date_time is a string, so DESC compares text: "9" sorts after "10". The order is newest
        // first only when the dates are written with fixed width, largest unit first.
        final String _sql = "SELECT * FROM BiomarkInfo WHERE patient_id = ? ORDER BY date_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (patientId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, patientId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Sized from the row count, so filling the list does not resize it.
            final List<BiomarkInfoEntity> _result = new ArrayList<BiomarkInfoEntity>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one;
            // with no rows the loop never runs and the list stays empty.
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor, _cursorIndexOfId, _cursorIndexOfPatientId, _cursorIndexOfDateTime, _cursorIndexOfValue));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Shared by both reads. Each nullable column is checked with isNull so that SQL NULL becomes
    // Java null.
    private BiomarkInfoEntity readEntity(final Cursor _cursor, final int _cursorIndexOfId,
            final int _cursorIndexOfPatientId, final int _cursorIndexOfDateTime, final int _cursorIndexOfValue) {
        final String _tmpPatientId;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
        } else {
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
            _tmpDateTime = null;
        } else {
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
        } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // The constructor takes no id, so the id is read and set afterwards.
        final BiomarkInfoEntity _item = new BiomarkInfoEntity(_tmpPatientId, _tmpDateTime, _tmpValue);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        return _item;
    }

    // The list is empty because every column binds as a plain long or String, with no type
    // converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
