package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.belmerix.bionimedatabase.data.model.ResultEntity;

/**
 * Room-backed implementation of ResultDao. Each query maps rows of the RESULT table onto
 * ResultEntity through its setters, one column at a time.
 */
public final class ResultDao_Impl implements ResultDao {
    /**
     * Database handle used for every query. All statements run against it and are checked against
     * its transaction state.
     */
    private final RoomDatabase __db;

    // Looks up a single result row by meter serial number and ruid; returns null when none matches.
    @Override
    public ResultEntity checkRuid(final String meterSN, final long ruid) {
        // SELECT * is safe here because values are fetched by column name, not by position, so the
        // table's column order does not matter.
        final String _sql = "SELECT * FROM RESULT WHERE meterSN = ? AND ruid = ?";
        // The argument count of 2 must match the two placeholders in _sql. If a condition is
        // added, this count and the binds below must change with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null meterSN is bound as SQL NULL. Under SQL rules, "meterSN = NULL" is never true, so
        // a null serial always yields no row and a null result, even for rows whose meterSN is
        // NULL.
        if (meterSN == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, meterSN);
        }
        _argIndex = 2;
        // ruid is bound as a 64-bit integer, matching the getLong read at 256, so large ids
        // compare without truncation.
        _statement.bindLong(_argIndex, ruid);
        // This blocking query is refused when called from inside a suspending transaction. Room
        // raises the error before the database is touched.
        __db.assertNotSuspendingTransaction();
        // The cursor is used as returned rather than copied. No cancellation signal is passed, so
        // the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved by name before any row is read. If the RESULT table
            // lacks any of these columns, the call throws here instead of returning a partial
            // entity.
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
            // "update" is an SQL keyword used as a column name. It is only looked up by name in
            // the cursor, so no quoting is needed in this method.
            final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
            final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "periodCode");
            final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
            final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
            final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
            // _result is assigned exactly once on each branch, which lets it stay final and be
            // returned from a single place.
            final ResultEntity _result;
            // Only the first row is mapped. If several rows share the same meterSN and ruid, the
            // rest are ignored. The query has no ORDER BY, so which of them comes first is not
            // fixed by this SQL.
            if (_cursor.moveToFirst()) {
                _result = new ResultEntity();
                // String columns are checked with isNull before getString, so an SQL NULL arrives
                // in the entity as a Java null rather than as some default text.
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
                // Integer columns read with getInt have no isNull check. A NULL stored there reads
                // as 0 and cannot be told apart from a real 0. The same holds for every other
                // primitive setter below.
                _result.setBatteryCapacity(_cursor.getInt(_cursorIndexOfBatteryCapacity));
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
                // updateStatus uses getInt with no NULL check, so a NULL status reads as 0.
                _result.setUpdateStatus(_cursor.getInt(_cursorIndexOfUpdateStatus));
                final String _tmpTestName;
                if (_cursor.isNull(_cursorIndexOfTestName)) {
                    _tmpTestName = null;
                } else {
                    _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
                }
                _result.setTestName(_tmpTestName);
                _result.setTestType(_cursor.getInt(_cursorIndexOfTestType));
                final String _tmpPatientUID;
                if (_cursor.isNull(_cursorIndexOfPatientUID)) {
                    _tmpPatientUID = null;
                } else {
                    _tmpPatientUID = _cursor.getString(_cursorIndexOfPatientUID);
                }
                _result.setPatientUID(_tmpPatientUID);
                _result.setCSLevel(_cursor.getInt(_cursorIndexOfCSLevel));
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
                // glucoseValue is stored and read as an integer, so no fractional part is kept in
                // the entity.
                _result.setGlucoseValue(_cursor.getInt(_cursorIndexOfGlucoseValue));
                _result.setQCResult(_cursor.getInt(_cursorIndexOfQCResult));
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
                // stripErrorCode and errCode at 305 follow the same rule as other integers: NULL
                // reads as 0.
                _result.setStripErrorCode(_cursor.getInt(_cursorIndexOfStripErrorCode));
                final String _tmpResultFrom;
                if (_cursor.isNull(_cursorIndexOfResultFrom)) {
                    _tmpResultFrom = null;
                } else {
                    _tmpResultFrom = _cursor.getString(_cursorIndexOfResultFrom);
                }
                _result.setResultFrom(_tmpResultFrom);
                // ruid is read with getLong to keep the full 64-bit range used when binding the
                // query argument.
                _result.setRuid(_cursor.getLong(_cursorIndexOfRuid));
                // isOutOfMaximum and isOutOfMinimum are read as plain ints, not Booleans. Any
                // nonzero value, as well as a NULL read as 0, passes through unchanged.
                _result.setIsOutOfMaximum(_cursor.getInt(_cursorIndexOfIsOutOfMaximum));
                _result.setIsOutOfMinimum(_cursor.getInt(_cursorIndexOfIsOutOfMinimum));
                final String _tmpResultRange;
                if (_cursor.isNull(_cursorIndexOfResultRange)) {
                    _tmpResultRange = null;
                } else {
                    _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
                }
                _result.setResultRange(_tmpResultRange);
                _result.setMark(_cursor.getInt(_cursorIndexOfMark));
                final String _tmpDisplayTime;
                if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
                    _tmpDisplayTime = null;
                } else {
                    _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
                }
                _result.setDisplayTime(_tmpDisplayTime);
                _result.setDisplayResult(_cursor.getInt(_cursorIndexOfDisplayResult));
                _result.setDisplayMark(_cursor.getInt(_cursorIndexOfDisplayMark));
                _result.setDisplayPeriod(_cursor.getInt(_cursorIndexOfDisplayPeriod));
                _result.setCs(_cursor.getInt(_cursorIndexOfCs));
                _result.setAvg(_cursor.getInt(_cursorIndexOfAvg));
                _result.setTemp(_cursor.getInt(_cursorIndexOfTemp));
                _result.setSrc(_cursor.getInt(_cursorIndexOfSrc));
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
                _result.setAcHi(_cursor.getInt(_cursorIndexOfAcHi));
                _result.setAcLo(_cursor.getInt(_cursorIndexOfAcLo));
                _result.setPcHi(_cursor.getInt(_cursorIndexOfPcHi));
                _result.setPcLo(_cursor.getInt(_cursorIndexOfPcLo));
                _result.setBedHi(_cursor.getInt(_cursorIndexOfBedHi));
                _result.setBedLo(_cursor.getInt(_cursorIndexOfBedLo));
                _result.setDisplayHi(_cursor.getInt(_cursorIndexOfDisplayHi));
                _result.setDisplayLo(_cursor.getInt(_cursorIndexOfDisplayLo));
                // lon and lat are read as doubles with no NULL check. A missing coordinate reads
                // as 0.0, which is also a valid coordinate.
                _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _result.setErrCode(_cursor.getInt(_cursorIndexOfErrCode));
                _result.setDeleteTag(_cursor.getInt(_cursorIndexOfDeleteTag));
                _result.setNote(_cursor.getInt(_cursorIndexOfNote));
                _result.setPhoto(_cursor.getInt(_cursorIndexOfPhoto));
                _result.setComment(_cursor.getInt(_cursorIndexOfComment));
                _result.setMedicine(_cursor.getInt(_cursorIndexOfMedicine));
                _result.setInsulin(_cursor.getInt(_cursorIndexOfInsulin));
                _result.setSport(_cursor.getInt(_cursorIndexOfSport));
                _result.setCarbohydrates(_cursor.getInt(_cursorIndexOfCarbohydrates));
                _result.setHi(_cursor.getInt(_cursorIndexOfHi));
                _result.setLo(_cursor.getInt(_cursorIndexOfLo));
                final String _tmpUpdate;
                if (_cursor.isNull(_cursorIndexOfUpdate)) {
                    _tmpUpdate = null;
                } else {
                    _tmpUpdate = _cursor.getString(_cursorIndexOfUpdate);
                }
                _result.setUpdate(_tmpUpdate);
                _result.setPeriodCode(_cursor.getInt(_cursorIndexOfPeriodCode));
                _result.setPeriodId(_cursor.getInt(_cursorIndexOfPeriodId));
                // A boxed Integer is used so that the NULL case survives until the Boolean
                // conversion at 331.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
                }
                // hasMedicalOrder is the only column read as a three-state value: SQL NULL becomes
                // a null Boolean, 0 becomes false, and any other integer becomes true. A stored 2
                // or -1 therefore reads back as true, not as an error.
                _result.setHasMedicalOrder(_tmp == null ? null : _tmp != 0);
                final String _tmpVestingDay;
                if (_cursor.isNull(_cursorIndexOfVestingDay)) {
                    _tmpVestingDay = null;
                } else {
                    _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
                }
                _result.setVestingDay(_tmpVestingDay);
            } else {
                // No matching row gives a null result instead of an exception or an empty entity.
                // Callers must check for null before using the return value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
