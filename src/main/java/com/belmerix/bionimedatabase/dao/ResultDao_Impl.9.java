package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.belmerix.bionimedatabase.data.model.ResultEntity;

/**
 * Room implementation of ResultDao. It maps rows of the RESULT table onto ResultEntity through its
 * setters, one column at a time.
 */
public final class ResultDao_Impl implements ResultDao {
  /**
   * Database that every query in this class runs against. It also provides the transaction check
   * used before reading.
   */
  private final RoomDatabase __db;

  @Override
  public ResultEntity getLastResultByUTC(final String patientUID, final String meterSN) {
    // All matching rows are fetched, not just one, and only the first is read below. Rows with a
    // nonzero errCode or a deleteTag other than '0' are never returned. When several rows share
    // the same utcTime, which of them comes first is not fixed.
    final String _sql = "SELECT * FROM RESULT WHERE patientUID = ? AND meterSN = ? AND errCode = 0 AND deleteTag = '0' ORDER by utcTime DESC";
    // The pooled statement is acquired with two argument slots, one for each "?" in _sql. Adding a
    // placeholder means raising this count and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based: patientUID goes to slot 1 and meterSN to slot 2, in the order they
    // appear in the WHERE clause.
    int _argIndex = 1;
    // A null patientUID binds SQL NULL, and "patientUID = NULL" is never true. A null argument
    // therefore matches no row and the method returns null. The same applies to meterSN.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    _argIndex = 2;
    if (meterSN == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meterSN);
    }
    // Room check that makes this blocking read fail fast if a coroutine transaction is open but
    // this call is not running inside it.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly with no cancellation signal. The query runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name once, before any row is read. If the RESULT table
      // lacks any of these columns, this throws, so a renamed or dropped entity field needs a
      // matching schema change.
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
      final ResultEntity _result;
      // Only the first row is mapped. With no match the method returns null rather than throwing,
      // so callers must handle a missing result.
      if (_cursor.moveToFirst()) {
        // A fresh entity is built only when a row exists. Any field not set below keeps whatever
        // default ResultEntity gives it.
        _result = new ResultEntity();
        // String columns are checked with isNull first, so a stored NULL reaches the entity as
        // null and not as an empty string.
        final String _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        }
        _result.setPeriod(_tmpPeriod);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.setMessage(_tmpMessage);
        final int _tmpBatteryCapacity;
        // getInt on an SQL NULL yields 0, so for every primitive field below a NULL column is
        // indistinguishable from a stored 0. Only the String fields and hasMedicalOrder keep NULL
        // as null.
        _tmpBatteryCapacity = _cursor.getInt(_cursorIndexOfBatteryCapacity);
        _result.setBatteryCapacity(_tmpBatteryCapacity);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpDispatchID;
        if (_cursor.isNull(_cursorIndexOfDispatchID)) {
          _tmpDispatchID = null;
        } else {
          _tmpDispatchID = _cursor.getString(_cursorIndexOfDispatchID);
        }
        _result.setDispatchID(_tmpDispatchID);
        final String _tmpRule1;
        if (_cursor.isNull(_cursorIndexOfRule1)) {
          _tmpRule1 = null;
        } else {
          _tmpRule1 = _cursor.getString(_cursorIndexOfRule1);
        }
        _result.setRule1(_tmpRule1);
        final String _tmpRule2;
        if (_cursor.isNull(_cursorIndexOfRule2)) {
          _tmpRule2 = null;
        } else {
          _tmpRule2 = _cursor.getString(_cursorIndexOfRule2);
        }
        _result.setRule2(_tmpRule2);
        final String _tmpLRLF;
        if (_cursor.isNull(_cursorIndexOfLRLF)) {
          _tmpLRLF = null;
        } else {
          _tmpLRLF = _cursor.getString(_cursorIndexOfLRLF);
        }
        _result.setLRLF(_tmpLRLF);
        final String _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        }
        _result.setTemperature(_tmpTemperature);
        final String _tmpCurrent;
        if (_cursor.isNull(_cursorIndexOfCurrent)) {
          _tmpCurrent = null;
        } else {
          _tmpCurrent = _cursor.getString(_cursorIndexOfCurrent);
        }
        _result.setCurrent(_tmpCurrent);
        final String _tmpCurrent120;
        if (_cursor.isNull(_cursorIndexOfCurrent120)) {
          _tmpCurrent120 = null;
        } else {
          _tmpCurrent120 = _cursor.getString(_cursorIndexOfCurrent120);
        }
        _result.setCurrent120(_tmpCurrent120);
        final int _tmpUpdateStatus;
        _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
        _result.setUpdateStatus(_tmpUpdateStatus);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _result.setTestName(_tmpTestName);
        final int _tmpTestType;
        _tmpTestType = _cursor.getInt(_cursorIndexOfTestType);
        _result.setTestType(_tmpTestType);
        final String _tmpPatientUID;
        if (_cursor.isNull(_cursorIndexOfPatientUID)) {
          _tmpPatientUID = null;
        } else {
          _tmpPatientUID = _cursor.getString(_cursorIndexOfPatientUID);
        }
        // This equals the patientUID argument for any returned row, because it is part of the
        // filter. The same holds for meterSN below.
        _result.setPatientUID(_tmpPatientUID);
        final int _tmpCSLevel;
        _tmpCSLevel = _cursor.getInt(_cursorIndexOfCSLevel);
        _result.setCSLevel(_tmpCSLevel);
        final String _tmpStripLot;
        if (_cursor.isNull(_cursorIndexOfStripLot)) {
          _tmpStripLot = null;
        } else {
          _tmpStripLot = _cursor.getString(_cursorIndexOfStripLot);
        }
        _result.setStripLot(_tmpStripLot);
        final String _tmpOperatorID;
        if (_cursor.isNull(_cursorIndexOfOperatorID)) {
          _tmpOperatorID = null;
        } else {
          _tmpOperatorID = _cursor.getString(_cursorIndexOfOperatorID);
        }
        _result.setOperatorID(_tmpOperatorID);
        final String _tmpMeasureTime;
        if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
          _tmpMeasureTime = null;
        } else {
          _tmpMeasureTime = _cursor.getString(_cursorIndexOfMeasureTime);
        }
        _result.setMeasureTime(_tmpMeasureTime);
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        _result.setTimeZone(_tmpTimeZone);
        final int _tmpGlucoseValue;
        _tmpGlucoseValue = _cursor.getInt(_cursorIndexOfGlucoseValue);
        _result.setGlucoseValue(_tmpGlucoseValue);
        final int _tmpQCResult;
        _tmpQCResult = _cursor.getInt(_cursorIndexOfQCResult);
        _result.setQCResult(_tmpQCResult);
        final String _tmpQCFail;
        if (_cursor.isNull(_cursorIndexOfQCFail)) {
          _tmpQCFail = null;
        } else {
          _tmpQCFail = _cursor.getString(_cursorIndexOfQCFail);
        }
        _result.setQCFail(_tmpQCFail);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _result.setComments(_tmpComments);
        final String _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        }
        _result.setModifyTime(_tmpModifyTime);
        final String _tmpMeterSN;
        if (_cursor.isNull(_cursorIndexOfMeterSN)) {
          _tmpMeterSN = null;
        } else {
          _tmpMeterSN = _cursor.getString(_cursorIndexOfMeterSN);
        }
        _result.setMeterSN(_tmpMeterSN);
        final int _tmpStripErrorCode;
        _tmpStripErrorCode = _cursor.getInt(_cursorIndexOfStripErrorCode);
        _result.setStripErrorCode(_tmpStripErrorCode);
        final String _tmpResultFrom;
        if (_cursor.isNull(_cursorIndexOfResultFrom)) {
          _tmpResultFrom = null;
        } else {
          _tmpResultFrom = _cursor.getString(_cursorIndexOfResultFrom);
        }
        _result.setResultFrom(_tmpResultFrom);
        final long _tmpRuid;
        // ruid is read as a 64-bit long, unlike the int columns around it, so values above the int
        // range are kept intact.
        _tmpRuid = _cursor.getLong(_cursorIndexOfRuid);
        _result.setRuid(_tmpRuid);
        final int _tmpIsOutOfMaximum;
        _tmpIsOutOfMaximum = _cursor.getInt(_cursorIndexOfIsOutOfMaximum);
        _result.setIsOutOfMaximum(_tmpIsOutOfMaximum);
        final int _tmpIsOutOfMinimum;
        _tmpIsOutOfMinimum = _cursor.getInt(_cursorIndexOfIsOutOfMinimum);
        _result.setIsOutOfMinimum(_tmpIsOutOfMinimum);
        final String _tmpResultRange;
        if (_cursor.isNull(_cursorIndexOfResultRange)) {
          _tmpResultRange = null;
        } else {
          _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
        }
        _result.setResultRange(_tmpResultRange);
        final int _tmpMark;
        _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        _result.setMark(_tmpMark);
        final String _tmpDisplayTime;
        if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
          _tmpDisplayTime = null;
        } else {
          _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        }
        _result.setDisplayTime(_tmpDisplayTime);
        final int _tmpDisplayResult;
        _tmpDisplayResult = _cursor.getInt(_cursorIndexOfDisplayResult);
        _result.setDisplayResult(_tmpDisplayResult);
        final int _tmpDisplayMark;
        _tmpDisplayMark = _cursor.getInt(_cursorIndexOfDisplayMark);
        _result.setDisplayMark(_tmpDisplayMark);
        final int _tmpDisplayPeriod;
        _tmpDisplayPeriod = _cursor.getInt(_cursorIndexOfDisplayPeriod);
        _result.setDisplayPeriod(_tmpDisplayPeriod);
        final int _tmpCs;
        _tmpCs = _cursor.getInt(_cursorIndexOfCs);
        _result.setCs(_tmpCs);
        final int _tmpAvg;
        _tmpAvg = _cursor.getInt(_cursorIndexOfAvg);
        _result.setAvg(_tmpAvg);
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        _result.setTemp(_tmpTemp);
        final int _tmpSrc;
        _tmpSrc = _cursor.getInt(_cursorIndexOfSrc);
        _result.setSrc(_tmpSrc);
        final String _tmpUtcTime;
        if (_cursor.isNull(_cursorIndexOfUtcTime)) {
          _tmpUtcTime = null;
        } else {
          _tmpUtcTime = _cursor.getString(_cursorIndexOfUtcTime);
        }
        _result.setUtcTime(_tmpUtcTime);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final int _tmpAcHi;
        _tmpAcHi = _cursor.getInt(_cursorIndexOfAcHi);
        _result.setAcHi(_tmpAcHi);
        final int _tmpAcLo;
        _tmpAcLo = _cursor.getInt(_cursorIndexOfAcLo);
        _result.setAcLo(_tmpAcLo);
        final int _tmpPcHi;
        _tmpPcHi = _cursor.getInt(_cursorIndexOfPcHi);
        _result.setPcHi(_tmpPcHi);
        final int _tmpPcLo;
        _tmpPcLo = _cursor.getInt(_cursorIndexOfPcLo);
        _result.setPcLo(_tmpPcLo);
        final int _tmpBedHi;
        _tmpBedHi = _cursor.getInt(_cursorIndexOfBedHi);
        _result.setBedHi(_tmpBedHi);
        final int _tmpBedLo;
        _tmpBedLo = _cursor.getInt(_cursorIndexOfBedLo);
        _result.setBedLo(_tmpBedLo);
        final int _tmpDisplayHi;
        _tmpDisplayHi = _cursor.getInt(_cursorIndexOfDisplayHi);
        _result.setDisplayHi(_tmpDisplayHi);
        final int _tmpDisplayLo;
        _tmpDisplayLo = _cursor.getInt(_cursorIndexOfDisplayLo);
        _result.setDisplayLo(_tmpDisplayLo);
        final double _tmpLon;
        // A NULL coordinate also reads as 0.0 here, the same as a real zero longitude or latitude.
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final int _tmpErrCode;
        // Always 0 for a returned row, because the WHERE clause keeps only errCode = 0.
        _tmpErrCode = _cursor.getInt(_cursorIndexOfErrCode);
        _result.setErrCode(_tmpErrCode);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _result.setDeleteTag(_tmpDeleteTag);
        final int _tmpNote;
        _tmpNote = _cursor.getInt(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final int _tmpPhoto;
        _tmpPhoto = _cursor.getInt(_cursorIndexOfPhoto);
        _result.setPhoto(_tmpPhoto);
        final int _tmpComment;
        _tmpComment = _cursor.getInt(_cursorIndexOfComment);
        _result.setComment(_tmpComment);
        final int _tmpMedicine;
        _tmpMedicine = _cursor.getInt(_cursorIndexOfMedicine);
        _result.setMedicine(_tmpMedicine);
        final int _tmpInsulin;
        _tmpInsulin = _cursor.getInt(_cursorIndexOfInsulin);
        _result.setInsulin(_tmpInsulin);
        final int _tmpSport;
        _tmpSport = _cursor.getInt(_cursorIndexOfSport);
        _result.setSport(_tmpSport);
        final int _tmpCarbohydrates;
        _tmpCarbohydrates = _cursor.getInt(_cursorIndexOfCarbohydrates);
        _result.setCarbohydrates(_tmpCarbohydrates);
        final int _tmpHi;
        _tmpHi = _cursor.getInt(_cursorIndexOfHi);
        _result.setHi(_tmpHi);
        final int _tmpLo;
        _tmpLo = _cursor.getInt(_cursorIndexOfLo);
        _result.setLo(_tmpLo);
        final String _tmpUpdate;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmpUpdate = null;
        } else {
          _tmpUpdate = _cursor.getString(_cursorIndexOfUpdate);
        }
        _result.setUpdate(_tmpUpdate);
        final int _tmpPeriodCode;
        _tmpPeriodCode = _cursor.getInt(_cursorIndexOfPeriodCode);
        _result.setPeriodCode(_tmpPeriodCode);
        final int _tmpPeriodId;
        _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
        _result.setPeriodId(_tmpPeriodId);
        final Boolean _tmpHasMedicalOrder;
        // The Integer holder lets a NULL column be told apart from 0 before the value is turned
        // into a Boolean.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        }
        // hasMedicalOrder has three states. SQL NULL stays null, 0 becomes false, and any other
        // integer, not only 1, becomes true.
        _tmpHasMedicalOrder = _tmp == null ? null : _tmp != 0;
        _result.setHasMedicalOrder(_tmpHasMedicalOrder);
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        _result.setVestingDay(_tmpVestingDay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, so _statement must not be used
      // after this point.
      _statement.release();
    }
  }
}
