package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.belmerix.bionimedatabase.data.model.ResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of ResultDao. It maps rows of the RESULT table onto ResultEntity objects,
 * one setter call per column.
 */
public final class ResultDao_Impl implements ResultDao {
  private final RoomDatabase __db;

  @Override
  public List<ResultEntity> getResultList(final String patientUID) {
    // Only rows for this patient with deleteTag = 0 and cs = 0 are returned. utcTime is read as a
    // String, so ORDER BY compares text: newest-first holds only if every stored value uses the
    // same sortable layout ("10" sorts before "9" as text).
    final String _sql = "\n"
            + "        SELECT * FROM RESULT\n"
            + "        WHERE patientUID = ?\n"
            + "        AND deleteTag = 0\n"
            + "        AND cs = 0\n"
            + "        ORDER BY utcTime DESC";
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL,
    // which is one. Adding a placeholder without raising this count leaves the new parameter
    // unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null patientUID is bound as SQL NULL. The comparison "patientUID = NULL" is never true in
    // SQL, so a null argument always yields an empty list rather than rows with a NULL patientUID.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    // This blocking read throws if the calling thread is inside a suspending transaction, rather
    // than running outside it.
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned rather than copied into memory, and with no cancellation
    // signal the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up once, before the loop, so each row reads by position. Any
      // name that does not match a column of RESULT exactly throws here before any row is read,
      // including RULE1, RULE2, LRLF, CSLevel, QCResult and QCFail.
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
      // The list is sized from the cursor row count up front. With no matching rows the method
      // returns an empty list, never null.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      // Rows arrive in the query's utcTime DESC order, and the list keeps that order because items
      // are only appended.
      while(_cursor.moveToNext()) {
        final ResultEntity _item;
        // A fresh entity is built for every row, and every column is set through its setter.
        // Adding a column to the table therefore needs both an index lookup above and a matching
        // read here.
        _item = new ResultEntity();
        // String columns keep SQL NULL as Java null through the isNull check, instead of relying
        // on what getString returns for NULL.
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
        // Primitive columns are read without an isNull check. A NULL stored in an int column is
        // returned as 0 by the cursor, so callers cannot tell a missing value from a real zero
        // here.
        final int _tmpBatteryCapacity;
        _tmpBatteryCapacity = _cursor.getInt(_cursorIndexOfBatteryCapacity);
        _item.setBatteryCapacity(_tmpBatteryCapacity);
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
        final int _tmpUpdateStatus;
        _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
        _item.setUpdateStatus(_tmpUpdateStatus);
        final String _tmpTestName;
        if (_cursor.isNull(_cursorIndexOfTestName)) {
          _tmpTestName = null;
        } else {
          _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        }
        _item.setTestName(_tmpTestName);
        final int _tmpTestType;
        _tmpTestType = _cursor.getInt(_cursorIndexOfTestType);
        _item.setTestType(_tmpTestType);
        final String _tmpPatientUID;
        if (_cursor.isNull(_cursorIndexOfPatientUID)) {
          _tmpPatientUID = null;
        } else {
          _tmpPatientUID = _cursor.getString(_cursorIndexOfPatientUID);
        }
        _item.setPatientUID(_tmpPatientUID);
        final int _tmpCSLevel;
        _tmpCSLevel = _cursor.getInt(_cursorIndexOfCSLevel);
        _item.setCSLevel(_tmpCSLevel);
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
        final int _tmpGlucoseValue;
        _tmpGlucoseValue = _cursor.getInt(_cursorIndexOfGlucoseValue);
        _item.setGlucoseValue(_tmpGlucoseValue);
        final int _tmpQCResult;
        _tmpQCResult = _cursor.getInt(_cursorIndexOfQCResult);
        _item.setQCResult(_tmpQCResult);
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
        final int _tmpStripErrorCode;
        _tmpStripErrorCode = _cursor.getInt(_cursorIndexOfStripErrorCode);
        _item.setStripErrorCode(_tmpStripErrorCode);
        final String _tmpResultFrom;
        if (_cursor.isNull(_cursorIndexOfResultFrom)) {
          _tmpResultFrom = null;
        } else {
          _tmpResultFrom = _cursor.getString(_cursorIndexOfResultFrom);
        }
        _item.setResultFrom(_tmpResultFrom);
        // ruid is read with getLong, so values beyond the int range survive. Reading it with
        // getInt would truncate them.
        final long _tmpRuid;
        _tmpRuid = _cursor.getLong(_cursorIndexOfRuid);
        _item.setRuid(_tmpRuid);
        final int _tmpIsOutOfMaximum;
        _tmpIsOutOfMaximum = _cursor.getInt(_cursorIndexOfIsOutOfMaximum);
        _item.setIsOutOfMaximum(_tmpIsOutOfMaximum);
        final int _tmpIsOutOfMinimum;
        _tmpIsOutOfMinimum = _cursor.getInt(_cursorIndexOfIsOutOfMinimum);
        _item.setIsOutOfMinimum(_tmpIsOutOfMinimum);
        final String _tmpResultRange;
        if (_cursor.isNull(_cursorIndexOfResultRange)) {
          _tmpResultRange = null;
        } else {
          _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
        }
        _item.setResultRange(_tmpResultRange);
        final int _tmpMark;
        _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        _item.setMark(_tmpMark);
        final String _tmpDisplayTime;
        if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
          _tmpDisplayTime = null;
        } else {
          _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        }
        _item.setDisplayTime(_tmpDisplayTime);
        final int _tmpDisplayResult;
        _tmpDisplayResult = _cursor.getInt(_cursorIndexOfDisplayResult);
        _item.setDisplayResult(_tmpDisplayResult);
        final int _tmpDisplayMark;
        _tmpDisplayMark = _cursor.getInt(_cursorIndexOfDisplayMark);
        _item.setDisplayMark(_tmpDisplayMark);
        final int _tmpDisplayPeriod;
        _tmpDisplayPeriod = _cursor.getInt(_cursorIndexOfDisplayPeriod);
        _item.setDisplayPeriod(_tmpDisplayPeriod);
        final int _tmpCs;
        _tmpCs = _cursor.getInt(_cursorIndexOfCs);
        _item.setCs(_tmpCs);
        final int _tmpAvg;
        _tmpAvg = _cursor.getInt(_cursorIndexOfAvg);
        _item.setAvg(_tmpAvg);
        final int _tmpTemp;
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
        _item.setTemp(_tmpTemp);
        final int _tmpSrc;
        _tmpSrc = _cursor.getInt(_cursorIndexOfSrc);
        _item.setSrc(_tmpSrc);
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
        final int _tmpAcHi;
        _tmpAcHi = _cursor.getInt(_cursorIndexOfAcHi);
        _item.setAcHi(_tmpAcHi);
        final int _tmpAcLo;
        _tmpAcLo = _cursor.getInt(_cursorIndexOfAcLo);
        _item.setAcLo(_tmpAcLo);
        final int _tmpPcHi;
        _tmpPcHi = _cursor.getInt(_cursorIndexOfPcHi);
        _item.setPcHi(_tmpPcHi);
        final int _tmpPcLo;
        _tmpPcLo = _cursor.getInt(_cursorIndexOfPcLo);
        _item.setPcLo(_tmpPcLo);
        final int _tmpBedHi;
        _tmpBedHi = _cursor.getInt(_cursorIndexOfBedHi);
        _item.setBedHi(_tmpBedHi);
        final int _tmpBedLo;
        _tmpBedLo = _cursor.getInt(_cursorIndexOfBedLo);
        _item.setBedLo(_tmpBedLo);
        final int _tmpDisplayHi;
        _tmpDisplayHi = _cursor.getInt(_cursorIndexOfDisplayHi);
        _item.setDisplayHi(_tmpDisplayHi);
        final int _tmpDisplayLo;
        _tmpDisplayLo = _cursor.getInt(_cursorIndexOfDisplayLo);
        _item.setDisplayLo(_tmpDisplayLo);
        // The same applies to lon and lat: a NULL coordinate reads as 0.0, which cannot be told
        // apart from a real zero value.
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final int _tmpErrCode;
        _tmpErrCode = _cursor.getInt(_cursorIndexOfErrCode);
        _item.setErrCode(_tmpErrCode);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _item.setDeleteTag(_tmpDeleteTag);
        final int _tmpNote;
        _tmpNote = _cursor.getInt(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final int _tmpPhoto;
        _tmpPhoto = _cursor.getInt(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final int _tmpComment;
        _tmpComment = _cursor.getInt(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final int _tmpMedicine;
        _tmpMedicine = _cursor.getInt(_cursorIndexOfMedicine);
        _item.setMedicine(_tmpMedicine);
        final int _tmpInsulin;
        _tmpInsulin = _cursor.getInt(_cursorIndexOfInsulin);
        _item.setInsulin(_tmpInsulin);
        final int _tmpSport;
        _tmpSport = _cursor.getInt(_cursorIndexOfSport);
        _item.setSport(_tmpSport);
        final int _tmpCarbohydrates;
        _tmpCarbohydrates = _cursor.getInt(_cursorIndexOfCarbohydrates);
        _item.setCarbohydrates(_tmpCarbohydrates);
        final int _tmpHi;
        _tmpHi = _cursor.getInt(_cursorIndexOfHi);
        _item.setHi(_tmpHi);
        final int _tmpLo;
        _tmpLo = _cursor.getInt(_cursorIndexOfLo);
        _item.setLo(_tmpLo);
        final String _tmpUpdate;
        if (_cursor.isNull(_cursorIndexOfUpdate)) {
          _tmpUpdate = null;
        } else {
          _tmpUpdate = _cursor.getString(_cursorIndexOfUpdate);
        }
        _item.setUpdate(_tmpUpdate);
        final int _tmpPeriodCode;
        _tmpPeriodCode = _cursor.getInt(_cursorIndexOfPeriodCode);
        _item.setPeriodCode(_tmpPeriodCode);
        final int _tmpPeriodId;
        _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
        _item.setPeriodId(_tmpPeriodId);
        // hasMedicalOrder is the only nullable boolean. SQL NULL stays null, 0 becomes false, and
        // any other integer becomes true, so a stored 2 or -1 reads as true.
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
      _cursor.close();
      _statement.release();
    }
  }

}
