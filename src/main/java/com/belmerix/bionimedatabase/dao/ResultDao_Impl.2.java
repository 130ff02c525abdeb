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
import com.belmerix.bionimedatabase.data.model.ResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultDao over one RoomDatabase. Every write runs in its own transaction. If a caller
 * already holds a transaction, these calls nest inside it, and a failed inner call makes the outer
 * transaction roll back too.
 */
@SuppressWarnings("unchecked")
public final class ResultDao_Impl implements ResultDao {
  private final RoomDatabase __db;

  /**
   * Used only by the single-entity insertResult overload.
   */
  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity;

  /**
   * Used only by the list insertResult overload, so each insert overload has its own adapter.
   */
  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity_1;

  private final EntityDeletionOrUpdateAdapter<ResultEntity> __updateAdapterOfResultEntity;

  /**
   * The three shared statements below are pooled: acquire() hands out one compiled statement, and
   * release() must return it, or later callers compile a fresh one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateResultStatus;

  private final SharedSQLiteStatement __preparedStmtOfGetSoftSecurityDuplicateResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDuplicateByCheckAPIResult;

  @Override
  public long insertResult(final ResultEntity resultEntity) {
    // Throws if this thread is inside a suspending Room transaction it does not own, instead of
    // blocking on it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfResultEntity.insertAndReturnId(resultEntity);
      // Marks the transaction successful only after the insert returns; an exception skips this
      // line, so endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertResult(final List<? extends ResultEntity> resultEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the order of the list; an empty list gives an empty
      // array.
      final long[] _result = __insertionAdapterOfResultEntity_1.insertAndReturnIdsArray(resultEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResult(final ResultEntity... resultEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty varargs array updates nothing but still opens and commits an empty transaction.
      __updateAdapterOfResultEntity.handleMultiple(resultEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the statement changed, 0 when no row matched.
   */
  @Override
  public int updateResultStatus(final int updateStatus, final String modifyTime,
      final String message, final String measureTime, final String meterSN) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResultStatus.acquire();
    // Bind indexes are 1-based and must follow the order of the ? placeholders in the shared
    // statement's SQL; reordering these blocks silently swaps the values.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateStatus);
    _argIndex = 2;
    // A null argument is bound as SQL NULL rather than as an empty string.
    if (modifyTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifyTime);
    }
    _argIndex = 3;
    if (message == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, message);
    }
    _argIndex = 4;
    if (measureTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, measureTime);
    }
    _argIndex = 5;
    if (meterSN == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, meterSN);
    }
    // Binding happens before the transaction opens, so a failure while binding never leaves a
    // transaction open.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the statement is released, so another caller cannot pick up
      // this statement while it is still part of this transaction.
      __db.endTransaction();
      __preparedStmtOfUpdateResultStatus.release(_stmt);
    }
  }

  /**
   * Despite the "get" prefix, this runs a write statement and returns the count of rows it
   * changed; no cursor is read.
   */
  @Override
  public int getSoftSecurityDuplicateResult() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfGetSoftSecurityDuplicateResult.acquire();
    __db.beginTransaction();
    try {
      // With no arguments bound, the statement runs exactly as compiled.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfGetSoftSecurityDuplicateResult.release(_stmt);
    }
  }

  @Override
  public int deleteDuplicateByCheckAPIResult(final String key, final String serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDuplicateByCheckAPIResult.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the pooled statement goes back even when the delete throws.
      __preparedStmtOfDeleteDuplicateByCheckAPIResult.release(_stmt);
    }
  }

  @Override
  public List<ResultEntity> getResultList(final String patientUID, final String currentDateTime) {
    final String _sql = "SELECT * FROM RESULT WHERE patientUID = ? AND displayTime < ? AND (errCode = 0 OR errCode = 2 OR stripErrorCode = 0) AND deleteTag = 0 ORDER BY utcTime DESC";
    // The 2 is the number of bound arguments and must match the ? count in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // patientUID = NULL is never true in SQLite, so a null patientUID or currentDateTime gives an
    // empty list rather than all rows.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    _argIndex = 2;
    if (currentDateTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      // If displayTime and utcTime hold text, both the < filter and the ORDER BY compare character
      // by character. Values must therefore be fixed-width to sort in time order; for example
      // "9:00" sorts after "10:00".
      _statement.bindString(_argIndex, currentDateTime);
    }
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first. null: the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once before the loop. If any of these columns is missing
      // from RESULT, this throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDispatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchID");
      final int _cursorIndexOfRule1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RULE1");
      final int _cursorIndexOfRule2 = CursorUtil.getColumnIndexOrThrow(_cursor, "RULE2");
      final int _cursorIndexOfLRLF = CursorUtil.getColumnIndexOrThrow(_cursor, "LRLF");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _cursorIndexOfCurrent120 = CursorUtil.getColumnIndexOrThrow(_cursor, "current120");
      final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStatus");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestType = CursorUtil.getColumnIndexOrThrow(_cursor, "testType");
      final int _cursorIndexOfPatientUID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUID");
      final int _cursorIndexOfCSLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "CSLevel");
      final int _cursorIndexOfStripLot = CursorUtil.getColumnIndexOrThrow(_cursor, "stripLot");
      final int _cursorIndexOfOperatorID = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorID");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfGlucoseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValue");
      final int _cursorIndexOfQCResult = CursorUtil.getColumnIndexOrThrow(_cursor, "QCResult");
      final int _cursorIndexOfQCFail = CursorUtil.getColumnIndexOrThrow(_cursor, "QCFail");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfMeterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSN");
      final int _cursorIndexOfStripErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "stripErrorCode");
      final int _cursorIndexOfResultFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "resultFrom");
      final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
      final int _cursorIndexOfIsOutOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfMaximum");
      final int _cursorIndexOfIsOutOfMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfMinimum");
      final int _cursorIndexOfResultRange = CursorUtil.getColumnIndexOrThrow(_cursor, "resultRange");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTime");
      final int _cursorIndexOfDisplayResult = CursorUtil.getColumnIndexOrThrow(_cursor, "displayResult");
      final int _cursorIndexOfDisplayMark = CursorUtil.getColumnIndexOrThrow(_cursor, "displayMark");
      final int _cursorIndexOfDisplayPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPeriod");
      final int _cursorIndexOfCs = CursorUtil.getColumnIndexOrThrow(_cursor, "cs");
      final int _cursorIndexOfAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "avg");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
      final int _cursorIndexOfUtcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTime");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfAcHi = CursorUtil.getColumnIndexOrThrow(_cursor, "acHi");
      final int _cursorIndexOfAcLo = CursorUtil.getColumnIndexOrThrow(_cursor, "acLo");
      final int _cursorIndexOfPcHi = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHi");
      final int _cursorIndexOfPcLo = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLo");
      final int _cursorIndexOfBedHi = CursorUtil.getColumnIndexOrThrow(_cursor, "bedHi");
      final int _cursorIndexOfBedLo = CursorUtil.getColumnIndexOrThrow(_cursor, "bedLo");
      final int _cursorIndexOfDisplayHi = CursorUtil.getColumnIndexOrThrow(_cursor, "displayHi");
      final int _cursorIndexOfDisplayLo = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLo");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfErrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errCode");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMedicine = CursorUtil.getColumnIndexOrThrow(_cursor, "medicine");
      final int _cursorIndexOfInsulin = CursorUtil.getColumnIndexOrThrow(_cursor, "insulin");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfCarbohydrates = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrates");
      final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
      final int _cursorIndexOfLo = CursorUtil.getColumnIndexOrThrow(_cursor, "lo");
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "periodCode");
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
      final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
      // Sized from the row count so the list never grows while rows are added.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResultEntity _item;
        _item = new ResultEntity();
        final String _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        }
        _item.setPeriod(_tmpPeriod);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        // Primitive columns are read without an isNull check, so SQL NULL comes back as 0 (0.0 for
        // lon and lat). A stored NULL and a stored 0 cannot be told apart afterwards.
        _item.setBatteryCapacity(_cursor.getInt(_cursorIndexOfBatteryCapacity));
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpDispatchID;
        if (_cursor.isNull(_cursorIndexOfDispatchID)) {
          _tmpDispatchID = null;
        } else {
          _tmpDispatchID = _cursor.getString(_cursorIndexOfDispatchID);
        }
        _item.setDispatchID(_tmpDispatchID);
        final String _tmpRule1;
        if (_cursor.isNull(_cursorIndexOfRule1)) {
          _tmpRule1 = null;
        } else {
          _tmpRule1 = _cursor.getString(_cursorIndexOfRule1);
        }
        _item.setRule1(_tmpRule1);
        final String _tmpRule2;
        if (_cursor.isNull(_cursorIndexOfRule2)) {
          _tmpRule2 = null;
        } else {
          _tmpRule2 = _cursor.getString(_cursorIndexOfRule2);
        }
        _item.setRule2(_tmpRule2);
        final String _tmpLRLF;
        if (_cursor.isNull(_cursorIndexOfLRLF)) {
          _tmpLRLF = null;
        } else {
          _tmpLRLF = _cursor.getString(_cursorIndexOfLRLF);
        }
        _item.setLRLF(_tmpLRLF);
        final String _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        }
        _item.setTemperature(_tmpTemperature);
        final String _tmpCurrent;
        if (_cursor.isNull(_cursorIndexOfCurrent)) {
          _tmpCurrent = null;
        } else {
          _tmpCurrent = _cursor.getString(_cursorIndexOfCurrent);
        }
        _item.setCurrent(_tmpCurrent);
        final String _tmpCurrent120;
        if (_cursor.isNull(_cursorIndexOfCurrent120)) {
          _tmpCurrent120 = null;
        } else {
          _tmpCurrent120 = _cursor.getString(_cursorIndexOfCurrent120);
        }
        _item.setCurrent120(_tmpCurrent120);
        _item.setUpdateStatus(_cursor.getInt(_cursorIndexOfUpdateStatus));
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _item.setTestName(_tmpTestName);
        _item.setTestType(_cursor.getInt(_cursorIndexOfTestType));
        final String _tmpPatientUID;
        if (_cursor.isNull(_cursorIndexOfPatientUID)) {
          _tmpPatientUID = null;
        } else {
          _tmpPatientUID = _cursor.getString(_cursorIndexOfPatientUID);
        }
        _item.setPatientUID(_tmpPatientUID);
        _item.setCSLevel(_cursor.getInt(_cursorIndexOfCSLevel));
        final String _tmpStripLot;
        if (_cursor.isNull(_cursorIndexOfStripLot)) {
          _tmpStripLot = null;
        } else {
          _tmpStripLot = _cursor.getString(_cursorIndexOfStripLot);
        }
        _item.setStripLot(_tmpStripLot);
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        _item.setOperatorID(_tmpOperatorID);
        final String _tmpMeasureTime;
        if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
          _tmpMeasureTime = null;
        } else {
          _tmpMeasureTime = _cursor.getString(_cursorIndexOfMeasureTime);
        }
        _item.setMeasureTime(_tmpMeasureTime);
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _item.setTimeZone(_tmpTimeZone);
        _item.setGlucoseValue(_cursor.getInt(_cursorIndexOfGlucoseValue));
        _item.setQCResult(_cursor.getInt(_cursorIndexOfQCResult));
        final String _tmpQCFail;
        if (_cursor.isNull(_cursorIndexOfQCFail)) {
          _tmpQCFail = null;
        } else {
          _tmpQCFail = _cursor.getString(_cursorIndexOfQCFail);
        }
        _item.setQCFail(_tmpQCFail);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(_tmpComments);
        final String _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        }
        _item.setModifyTime(_tmpModifyTime);
        final String _tmpMeterSN;
        if (_cursor.isNull(_cursorIndexOfMeterSN)) {
          _tmpMeterSN = null;
        } else {
          _tmpMeterSN = _cursor.getString(_cursorIndexOfMeterSN);
        }
        _item.setMeterSN(_tmpMeterSN);
        _item.setStripErrorCode(_cursor.getInt(_cursorIndexOfStripErrorCode));
        final String _tmpResultFrom;
        if (_cursor.isNull(_cursorIndexOfResultFrom)) {
          _tmpResultFrom = null;
        } else {
          _tmpResultFrom = _cursor.getString(_cursorIndexOfResultFrom);
        }
        _item.setResultFrom(_tmpResultFrom);
        // ruid is read as a long, the only 64-bit integer column here.
        _item.setRuid(_cursor.getLong(_cursorIndexOfRuid));
        _item.setIsOutOfMaximum(_cursor.getInt(_cursorIndexOfIsOutOfMaximum));
        _item.setIsOutOfMinimum(_cursor.getInt(_cursorIndexOfIsOutOfMinimum));
        final String _tmpResultRange;
        if (_cursor.isNull(_cursorIndexOfResultRange)) {
          _tmpResultRange = null;
        } else {
          _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
        }
        _item.setResultRange(_tmpResultRange);
        _item.setMark(_cursor.getInt(_cursorIndexOfMark));
        final String _tmpDisplayTime;
        if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
          _tmpDisplayTime = null;
        } else {
          _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        }
        _item.setDisplayTime(_tmpDisplayTime);
        _item.setDisplayResult(_cursor.getInt(_cursorIndexOfDisplayResult));
        _item.setDisplayMark(_cursor.getInt(_cursorIndexOfDisplayMark));
        _item.setDisplayPeriod(_cursor.getInt(_cursorIndexOfDisplayPeriod));
        _item.setCs(_cursor.getInt(_cursorIndexOfCs));
        _item.setAvg(_cursor.getInt(_cursorIndexOfAvg));
        _item.setTemp(_cursor.getInt(_cursorIndexOfTemp));
        _item.setSrc(_cursor.getInt(_cursorIndexOfSrc));
        final String _tmpUtcTime;
        if (_cursor.isNull(_cursorIndexOfUtcTime)) {
          _tmpUtcTime = null;
        } else {
          _tmpUtcTime = _cursor.getString(_cursorIndexOfUtcTime);
        }
        _item.setUtcTime(_tmpUtcTime);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        _item.setAcHi(_cursor.getInt(_cursorIndexOfAcHi));
        _item.setAcLo(_cursor.getInt(_cursorIndexOfAcLo));
        _item.setPcHi(_cursor.getInt(_cursorIndexOfPcHi));
        _item.setPcLo(_cursor.getInt(_cursorIndexOfPcLo));
        _item.setBedHi(_cursor.getInt(_cursorIndexOfBedHi));
        _item.setBedLo(_cursor.getInt(_cursorIndexOfBedLo));
        _item.setDisplayHi(_cursor.getInt(_cursorIndexOfDisplayHi));
        _item.setDisplayLo(_cursor.getInt(_cursorIndexOfDisplayLo));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setErrCode(_cursor.getInt(_cursorIndexOfErrCode));
        _item.setDeleteTag(_cursor.getInt(_cursorIndexOfDeleteTag));
        _item.setNote(_cursor.getInt(_cursorIndexOfNote));
        _item.setPhoto(_cursor.getInt(_cursorIndexOfPhoto));
        _item.setComment(_cursor.getInt(_cursorIndexOfComment));
        _item.setMedicine(_cursor.getInt(_cursorIndexOfMedicine));
        _item.setInsulin(_cursor.getInt(_cursorIndexOfInsulin));
        _item.setSport(_cursor.getInt(_cursorIndexOfSport));
        _item.setCarbohydrates(_cursor.getInt(_cursorIndexOfCarbohydrates));
        _item.setHi(_cursor.getInt(_cursorIndexOfHi));
        _item.setLo(_cursor.getInt(_cursorIndexOfLo));
        final String _tmpUpdate;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmpUpdate = null;
        } else {
          _tmpUpdate = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item.setUpdate(_tmpUpdate);
        _item.setPeriodCode(_cursor.getInt(_cursorIndexOfPeriodCode));
        _item.setPeriodId(_cursor.getInt(_cursorIndexOfPeriodId));
        // hasMedicalOrder keeps three states: NULL stays null, 0 becomes false, and any other
        // integer becomes true (for example, 2 becomes true).
        final Boolean _tmpHasMedicalOrder;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        }
        if (_tmp == null) {
          _tmpHasMedicalOrder = null;
        } else {
          _tmpHasMedicalOrder = _tmp != 0;
        }
        _item.setHasMedicalOrder(_tmpHasMedicalOrder);
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        _item.setVestingDay(_tmpVestingDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool, and both happen
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
