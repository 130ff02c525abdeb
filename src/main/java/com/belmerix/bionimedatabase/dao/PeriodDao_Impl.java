/*
 * Reads and writes rows of the Period table through a Room database for PeriodEntity objects. The
 * constructor builds insert, delete and update adapters plus one shared statement that clears the
 * table, and the DAO methods run each of them inside a transaction that is committed only if the
 * statement finishes. The boolean defaultPeriod is stored as 1 or 0 and read back as true for any
 * nonzero value. Reads build each entity with the no-argument constructor and setters, and close
 * the cursor and release the pooled query in finally blocks.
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

import com.belmerix.bionimedatabase.data.model.PeriodEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PeriodDao_Impl implements PeriodDao {
  private final RoomDatabase db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so inserting an entity whose ID clashes with a
   * stored key replaces that row.
   */
  private final EntityInsertionAdapter<PeriodEntity> __insertionAdapterOfPeriodEntity;

  /**
   * Deletes by ID alone; the other fields of the entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PeriodEntity> __deletionAdapterOfPeriodEntity;

  /**
   * Rewrites all seven columns of the row whose ID equals the entity's ID.
   */
  private final EntityDeletionOrUpdateAdapter<PeriodEntity> __updateAdapterOfPeriodEntity;

  /**
   * One compiled DELETE statement shared across calls; deleteAllPeriod must acquire it and release
   * it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPeriod;

  public PeriodDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfPeriodEntity = new EntityInsertionAdapter<PeriodEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Period` (`ID`,`DisplayPeriod`,`PeriodCode`,`PeriodOrder`,`Period`,`Mark`,`defaultPeriod`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PeriodEntity value) {
        // id is a primitive int, so it is bound directly with no null check, as are the three int
        // columns below.
        stmt.bindLong(1, value.getId());
        if (value.getDisplayPeriod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayPeriod());
        }
        if (value.getPeriodCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriodCode());
        }
        stmt.bindLong(4, value.getPeriodOrder());
        stmt.bindLong(5, value.getPeriod());
        stmt.bindLong(6, value.getMark());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.getDefaultPeriod() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfPeriodEntity = new EntityDeletionOrUpdateAdapter<PeriodEntity>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Period` WHERE `ID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PeriodEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPeriodEntity = new EntityDeletionOrUpdateAdapter<PeriodEntity>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Period` SET `ID` = ?,`DisplayPeriod` = ?,`PeriodCode` = ?,`PeriodOrder` = ?,`Period` = ?,`Mark` = ?,`defaultPeriod` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PeriodEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDisplayPeriod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayPeriod());
        }
        if (value.getPeriodCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriodCode());
        }
        stmt.bindLong(4, value.getPeriodOrder());
        stmt.bindLong(5, value.getPeriod());
        stmt.bindLong(6, value.getMark());
        final int _tmp;
        _tmp = value.getDefaultPeriod() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The ID at position 8 selects the row, so an entity's ID cannot be changed through this
        // update.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllPeriod = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Period";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertPeriod(final PeriodEntity... periodEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPeriodEntity.insertAndReturnIdsList(periodEntity);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deletePeriod(final PeriodEntity periodEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfPeriodEntity.handle(periodEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updatePeriod(final PeriodEntity... periodEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = __updateAdapterOfPeriodEntity.handleMultiple(periodEntity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllPeriod() {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after endTransaction in
    // the finally block, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPeriod.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllPeriod.release(_stmt);
    }
  }

  @Override
  public PeriodEntity getPeriod(final String periodCode) {
    final String _sql = "SELECT * FROM Period WHERE PeriodCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (periodCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, periodCode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDisplayPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayPeriod");
      final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PeriodCode");
      final int _cursorIndexOfPeriodOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "PeriodOrder");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfDefaultPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPeriod");
      final PeriodEntity _result;
      if(_cursor.moveToFirst()) {
        // The entity is built with the no-argument constructor and filled by setters, one column
        // at a time.
        _result = new PeriodEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDisplayPeriod;
        if (_cursor.isNull(_cursorIndexOfDisplayPeriod)) {
          _tmpDisplayPeriod = null;
        } else {
          _tmpDisplayPeriod = _cursor.getString(_cursorIndexOfDisplayPeriod);
        }
        _result.setDisplayPeriod(_tmpDisplayPeriod);
        final String _tmpPeriodCode;
        if (_cursor.isNull(_cursorIndexOfPeriodCode)) {
          _tmpPeriodCode = null;
        } else {
          _tmpPeriodCode = _cursor.getString(_cursorIndexOfPeriodCode);
        }
        _result.setPeriodCode(_tmpPeriodCode);
        final int _tmpPeriodOrder;
        _tmpPeriodOrder = _cursor.getInt(_cursorIndexOfPeriodOrder);
        _result.setPeriodOrder(_tmpPeriodOrder);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        _result.setPeriod(_tmpPeriod);
        final int _tmpMark;
        _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        _result.setMark(_tmpMark);
        final boolean _tmpDefaultPeriod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultPeriod);
        // Any nonzero stored value reads as true, for example 2 becomes true and 0 becomes false.
        _tmpDefaultPeriod = _tmp != 0;
        _result.setDefaultPeriod(_tmpDefaultPeriod);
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
  public List<PeriodEntity> getDynamicPeriodList() {
    final String _sql = "SELECT * FROM Period WHERE defaultPeriod = 1 ORDER BY PeriodOrder, id LIMIT 9";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDisplayPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayPeriod");
      final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PeriodCode");
      final int _cursorIndexOfPeriodOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "PeriodOrder");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "Period");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "Mark");
      final int _cursorIndexOfDefaultPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPeriod");
      final List<PeriodEntity> _result = new ArrayList<PeriodEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PeriodEntity _item;
        _item = new PeriodEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDisplayPeriod;
        if (_cursor.isNull(_cursorIndexOfDisplayPeriod)) {
          _tmpDisplayPeriod = null;
        } else {
          _tmpDisplayPeriod = _cursor.getString(_cursorIndexOfDisplayPeriod);
        }
        _item.setDisplayPeriod(_tmpDisplayPeriod);
        final String _tmpPeriodCode;
        if (_cursor.isNull(_cursorIndexOfPeriodCode)) {
          _tmpPeriodCode = null;
        } else {
          _tmpPeriodCode = _cursor.getString(_cursorIndexOfPeriodCode);
        }
        _item.setPeriodCode(_tmpPeriodCode);
        final int _tmpPeriodOrder;
        _tmpPeriodOrder = _cursor.getInt(_cursorIndexOfPeriodOrder);
        _item.setPeriodOrder(_tmpPeriodOrder);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final int _tmpMark;
        _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        _item.setMark(_tmpMark);
        final boolean _tmpDefaultPeriod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultPeriod);
        _tmpDefaultPeriod = _tmp != 0;
        _item.setDefaultPeriod(_tmpDefaultPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getPeriodStringById(final int periodId) {
    // Only the display text is selected, so the value is read from column index 0 instead of by
    // name.
    final String _sql = "SELECT displayPeriod FROM Period WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, periodId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // A missing row and a stored NULL both return null, so a caller cannot tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
