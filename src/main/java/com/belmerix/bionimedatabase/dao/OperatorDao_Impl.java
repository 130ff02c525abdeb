/*
 * Reads and writes rows of the Operator table through a Room database for OperatorEntity objects.
 * The constructor builds two write adapters once, and the DAO methods reuse them: inserts go
 * through the insertion adapter and updates through the update adapter, each inside a transaction
 * that is marked successful only after the statement finishes, so an exception rolls back every
 * entity of a varargs call. Reads acquire a pooled RoomSQLiteQuery, bind the argument, find column
 * indexes by name and rebuild entities, then close the cursor and release the query in a finally
 * block. Every DAO method asserts that it is not running inside a suspending transaction before
 * touching the database.
 */
package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.data.model.OperatorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class OperatorDao_Impl implements OperatorDao {
  /**
   * Database handle shared by every method for transactions, statement compilation and cursor
   * queries.
   */
  private final RoomDatabase db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so an entity that clashes on a key replaces the
   * stored row instead of failing the insert.
   */
  private final EntityInsertionAdapter<OperatorEntity> __insertionAdapterOfOperatorEntity;

  /**
   * Rewrites all six columns of the row whose serverID equals the entity's serverID.
   */
  private final EntityDeletionOrUpdateAdapter<OperatorEntity> __updateAdapterOfOperatorEntity;

  public OperatorDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfOperatorEntity = new EntityInsertionAdapter<OperatorEntity>(db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 6 that bind fills below, so the
        // two must change together.
        return "INSERT OR REPLACE INTO `Operator` (`serverID`,`account`,`name`,`identity`,`picture_url`,`picture_path`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final OperatorEntity value) {
        // Nullable strings go through bindNull because bindString does not take null; an entity
        // with a null serverID is stored with NULL in that column.
        if (value.getServerID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerID());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // identity is read as a primitive int, so it cannot be null and is bound directly as a
        // long.
        stmt.bindLong(4, value.getIdentity());
        if (value.getPictureUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPictureUrl());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicturePath());
        }
      }
    };
    this.__updateAdapterOfOperatorEntity = new EntityDeletionOrUpdateAdapter<OperatorEntity>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement, which raises an exception
        // and so rolls back the surrounding transaction in updateOperator.
        return "UPDATE OR ABORT `Operator` SET `serverID` = ?,`account` = ?,`name` = ?,`identity` = ?,`picture_url` = ?,`picture_path` = ? WHERE `serverID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final OperatorEntity value) {
        if (value.getServerID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerID());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getIdentity());
        if (value.getPictureUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPictureUrl());
        }
        if (value.getPicturePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPicturePath());
        }
        // serverID is bound a second time for the WHERE clause at position 7, so a row is found
        // only by the serverID it already has. With a null serverID the test `serverID = NULL`
        // matches no row and nothing is updated.
        if (value.getServerID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerID());
        }
      }
    };
  }

  @Override
  public List<Long> insertOperator(final OperatorEntity... operatorEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOperatorEntity.insertAndReturnIdsList(operatorEntity);
      // Marked successful before returning; endTransaction in the finally block then commits, or
      // rolls back if the insert threw.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateOperator(final OperatorEntity... operatorEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfOperatorEntity.handleMultiple(operatorEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<OperatorEntity> getOperatorList() {
    final String _sql = "SELECT * FROM Operator";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are looked up by column name once before the loop, and a missing column throws at
      // once instead of reading the wrong field.
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_path");
      // getCount is used only as the list's initial capacity.
      final List<OperatorEntity> _result = new ArrayList<OperatorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperatorEntity _item;
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIdentity;
        // No null check for identity: an SQLite cursor returns 0 from getInt when the stored value
        // is NULL.
        _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
        final String _tmpPictureUrl;
        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
          _tmpPictureUrl = null;
        } else {
          _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        // Arguments are passed positionally, so this order must follow the OperatorEntity
        // constructor's parameter order.
        _item = new OperatorEntity(_tmpServerID,_tmpAccount,_tmpName,_tmpIdentity,_tmpPictureUrl,_tmpPicturePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OperatorEntity getOperatorByAccount(final String account) {
    final String _sql = "SELECT * FROM Operator WHERE account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_path");
      final OperatorEntity _result;
      // moveToFirst is false on an empty result, which is what turns a miss into a null return.
      if(_cursor.moveToFirst()) {
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIdentity;
        _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
        final String _tmpPictureUrl;
        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
          _tmpPictureUrl = null;
        } else {
          _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        _result = new OperatorEntity(_tmpServerID,_tmpAccount,_tmpName,_tmpIdentity,_tmpPictureUrl,_tmpPicturePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OperatorEntity getOperatorByServerID(final String serverID) {
    final String _sql = "SELECT * FROM Operator WHERE serverID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverID);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
      final int _cursorIndexOfPicturePath = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_path");
      final OperatorEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIdentity;
        _tmpIdentity = _cursor.getInt(_cursorIndexOfIdentity);
        final String _tmpPictureUrl;
        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
          _tmpPictureUrl = null;
        } else {
          _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        }
        final String _tmpPicturePath;
        if (_cursor.isNull(_cursorIndexOfPicturePath)) {
          _tmpPicturePath = null;
        } else {
          _tmpPicturePath = _cursor.getString(_cursorIndexOfPicturePath);
        }
        _result = new OperatorEntity(_tmpServerID,_tmpAccount,_tmpName,_tmpIdentity,_tmpPictureUrl,_tmpPicturePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOperatorByAccounts(final String[] account) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Operator WHERE account IN (");
    final int _inputSize = account.length;
    // One placeholder per element, for example three accounts build `DELETE FROM Operator WHERE
    // account IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the array length, so the statement is compiled on each call rather
    // than held in a field.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    // SQLite parameters are numbered from 1, so the first account binds to 1 and the index grows
    // by one per element.
    int _argIndex = 1;
    for (String _item : account) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction begins; only the execution runs inside it.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
