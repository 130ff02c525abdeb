/*
 * Implements ConfigurationDao on a RoomDatabase. The constructor builds three statement holders on
 * the same database: an insert adapter, an update adapter keyed on ID, and a shared statement that
 * updates by section and name. Each write method runs one statement between beginTransaction and
 * endTransaction and calls setTransactionSuccessful only after it succeeds, so a throwing
 * statement is rolled back. getConfigEntity binds section and name into a pooled query, copies the
 * first cursor row into a ConfigEntity, and releases the cursor and the query in finally.
 */
package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.data.model.ConfigEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `Configuration` table. Every write runs in its own transaction; reads and
 * writes block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationDao_Impl implements ConfigurationDao {
    // The database that every adapter and statement is bound to; it also supplies the transaction
    // calls that wrap each write.
    private final RoomDatabase __db;

    // Its SQL is INSERT OR REPLACE, so a row that clashes on ID or on a unique constraint is
    // deleted and the new row is inserted in its place.
    private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

    // Matches rows by ID only; section, name and value play no part in finding the row.
    private final EntityDeletionOrUpdateAdapter<ConfigEntity> __updateAdapterOfConfigEntity;

    // One compiled statement reused across calls; every acquire must be paired with a release, or
    // later calls compile fresh statements.
    private final SharedSQLiteStatement __preparedStmtOfUpdateIfExist;

    public ConfigurationDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an unset id of 0 into NULL, so SQLite assigns the next ID.
                return "INSERT OR REPLACE INTO `Configuration` (`ID`,`Section`,`Name`,`value`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Indices follow the column list in createQuery. ConfigEntity declares section, name
            // and value as non-null Kotlin Strings, so no bindNull branch is needed; an id of 0
            // reaches nullif and becomes a new ID.
            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getSection());
                stmt.bindString(3, value.getName());
                stmt.bindString(4, value.getValue());
            }
        };
        this.__updateAdapterOfConfigEntity = new EntityDeletionOrUpdateAdapter<ConfigEntity>(__db) {
            @Override
            public String createQuery() {
                // ID is bound twice, at index 1 and index 5, so the row is matched by its own ID
                // and rewritten with all four columns. OR ABORT makes a constraint clash throw,
                // which skips setTransactionSuccessful.
                return "UPDATE OR ABORT `Configuration` SET `ID` = ?,`Section` = ?,`Name` = ?,`value` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getSection());
                stmt.bindString(3, value.getName());
                stmt.bindString(4, value.getValue());
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfUpdateIfExist = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bound in this order: value, then section and name for the match.
                return "UPDATE Configuration SET value = ? WHERE Section = ? AND Name = ?";
            }
        };
    }

    /**
     * Returns the row id of the new row.
     */
    @Override
    public long insertConfig(final ConfigEntity configEntity) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With REPLACE an entity whose id is already stored keeps it: id 5 replaces row 5 and
            // returns 5, while id 0 returns the ID SQLite assigns.
            final long _result = __insertionAdapterOfConfigEntity.insertAndReturnId(configEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Matches the row by ID and returns the number of rows changed.
     */
    @Override
    public int updateConfig(final ConfigEntity configEntity) {
        __db.assertNotSuspendingTransaction();
        // Starts at 0 so that an entity whose ID matches no row returns 0.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfConfigEntity.handle(configEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows whose value was set; 0 when nothing is stored under section and
     * name.
     */
    @Override
    public int updateIfExist(final String section, final String name, final String value) {
        __db.assertNotSuspendingTransaction();
        // Hands out the shared statement, or a separate one while the shared statement is in use
        // on another call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIfExist.acquire();
        int _argIndex = 1;
        // A null is bound as SQL NULL, but "Section = NULL" never matches, so a null section or
        // name changes 0 rows.
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        _argIndex = 2;
        if (section == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, section);
        }
        _argIndex = 3;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
            // Returns the count of matched rows; 2 if two rows share the same section and name,
            // since nothing here keeps the pair unique.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction and inside finally, so the statement goes back even
            // when executeUpdateDelete throws.
            __preparedStmtOfUpdateIfExist.release(_stmt);
        }
    }

    /**
     * Returns the first row stored under section and name, or null when there is none.
     */
    @Override
    public ConfigEntity getConfigEntity(final String section, final String name) {
        final String _sql = "SELECT * FROM Configuration WHERE Section = ? AND Name = ?";
        // Takes a pooled query sized for exactly two arguments, which must match the two
        // placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (section == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, section);
        }
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name; a missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "Section");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final ConfigEntity _result;
            // Only the first row is read, so extra rows under the same section and name are
            // ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _result = new ConfigEntity(_tmpSection, _tmpName, _tmpValue);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // id is not a constructor parameter of ConfigEntity, so it is set after
                // construction; equals still ignores it.
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to Room's pool; it must come after the cursor is closed.
            _statement.release();
        }
    }

    // Empty: none of the columns needs a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
