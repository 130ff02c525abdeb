package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.belmerix.bionimedatabase.data.model.ReadingsRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method binds patientUID, runs its query synchronously on the calling thread and maps every
 * row into a new ReadingsRawData. Rows with deleteTag other than 0 are always excluded.
 */
public final class ResultDao_Impl implements ResultDao {

  private final RoomDatabase __db;

  /**
   * Returns only rows whose src is 2 or 4, ordered by measureTime descending. measureTime is read
   * as text, so that order is a text comparison and is newest-first only if the stored format
   * sorts chronologically.
   */
  @Override
  public List<ReadingsRawData> getReadingsRawDataList(final String patientUID) {
    // The LEFT JOIN keeps results whose periodId matches no Period row; for those,
    // periodDisplayName comes back null. Unlike the other two queries, cs is not filtered, so rows
    // with any cs value are included.
    final String _sql = "\n"
            + "         SELECT Result.glucoseValue, Result.measureTime, Result.meterSN,\n"
            + "         Result.updateStatus as resultUpdateStatus, Result.hi, Result.lo,\n"
            + "         Result.displayHi, Result.displayLo, Result.resultRange, Result.message, Result.comments,\n"
            + "         Result.src as source, Result.hasMedicalOrder, Result.displayPeriod as period,\n"
            + "         Result.displayMark as mark, Period.DisplayPeriod as periodDisplayName, \n"
            + "         Result.vestingDay\n"
            + "         FROM RESULT LEFT JOIN Period ON Period.id = Result.periodId\n"
            + "         WHERE Result.patientUID = ?\n"
            + "         AND Result.deleteTag = 0\n"
            + "         AND (Result.src = 2 OR Result.src = 4)\n"
            + "         ORDER BY Result.measureTime DESC";
    // The statement comes from a shared pool sized for one bind argument. It must be handed back
    // with release() in the finally block and not used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind parameters are numbered from 1.
    int _argIndex = 1;
    // Binding NULL makes the WHERE test "patientUID = NULL", which SQL never treats as true, so a
    // null patientUID yields an empty list rather than an error.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    // This is a blocking query; the call throws if made while a suspending transaction is open on
    // this database.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and the cursor is read directly instead of being copied
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Several of these names are SQL aliases (resultUpdateStatus, source, period, mark,
      // periodDisplayName). Renaming an alias in the query without changing it here makes this
      // lookup throw before any row is read.
      final int _cursorIndexOfGlucoseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValue");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfMeterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSN");
      final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUpdateStatus");
      final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
      final int _cursorIndexOfLo = CursorUtil.getColumnIndexOrThrow(_cursor, "lo");
      final int _cursorIndexOfDisplayHi = CursorUtil.getColumnIndexOrThrow(_cursor, "displayHi");
      final int _cursorIndexOfDisplayLo = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLo");
      final int _cursorIndexOfResultRange = CursorUtil.getColumnIndexOrThrow(_cursor, "resultRange");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfDisplayPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDisplayName");
      final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
      // Sized from the cursor's row count. A query with no matches returns an empty list, never
      // null.
      final List<ReadingsRawData> _result = new ArrayList<ReadingsRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadingsRawData _item;
        final Integer _tmpGlucoseValue;
        if (_cursor.isNull(_cursorIndexOfGlucoseValue)) {
          _tmpGlucoseValue = null;
        } else {
          _tmpGlucoseValue = _cursor.getInt(_cursorIndexOfGlucoseValue);
        }
        final String _tmpMeasureTime;
        if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
          _tmpMeasureTime = null;
        } else {
          _tmpMeasureTime = _cursor.getString(_cursorIndexOfMeasureTime);
        }
        final String _tmpMeterSN;
        if (_cursor.isNull(_cursorIndexOfMeterSN)) {
          _tmpMeterSN = null;
        } else {
          _tmpMeterSN = _cursor.getString(_cursorIndexOfMeterSN);
        }
        final Integer _tmpUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _tmpUpdateStatus = null;
        } else {
          _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
        }
        // The columns hi, lo, displayHi, displayLo and source are read as primitives without an
        // isNull check, so a NULL in one of them never reaches the caller as null.
        final int _tmpHi;
        _tmpHi = _cursor.getInt(_cursorIndexOfHi);
        final int _tmpLo;
        _tmpLo = _cursor.getInt(_cursorIndexOfLo);
        final int _tmpDisplayHi;
        _tmpDisplayHi = _cursor.getInt(_cursorIndexOfDisplayHi);
        final int _tmpDisplayLo;
        _tmpDisplayLo = _cursor.getInt(_cursorIndexOfDisplayLo);
        final String _tmpResultRange;
        if (_cursor.isNull(_cursorIndexOfResultRange)) {
          _tmpResultRange = null;
        } else {
          _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final boolean _tmpHasMedicalOrder;
        // Any non-zero stored value counts as true, not only 1.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        _tmpHasMedicalOrder = _tmp != 0;
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        final Integer _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        }
        final String _tmpDisplayPeriod;
        if (_cursor.isNull(_cursorIndexOfDisplayPeriod)) {
          _tmpDisplayPeriod = null;
        } else {
          _tmpDisplayPeriod = _cursor.getString(_cursorIndexOfDisplayPeriod);
        }
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        // The constructor takes its arguments by position and several neighbours share a type
        // (Integer period and mark, String comments and message), so a reordering compiles but
        // silently swaps fields. This query selects no periodId, so the thirteenth argument is
        // always null.
        _item = new ReadingsRawData(_tmpGlucoseValue,_tmpMeasureTime,_tmpMeterSN,_tmpUpdateStatus,_tmpHi,_tmpLo,_tmpDisplayHi,_tmpDisplayLo,_tmpResultRange,_tmpMessage,_tmpComments,_tmpSource,null,_tmpPeriod,_tmpMark,_tmpDisplayPeriod,_tmpHasMedicalOrder,_tmpVestingDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose src is 2 or 4 and whose cs is 0, limited as described in the query below,
   * ordered by measureTime descending.
   */
  @Override
  public List<ReadingsRawData> getDynamicReadingsTableDataList(final String patientUID) {
    // Although Period is LEFT JOINed, the IN filter on Period.id drops every result whose periodId
    // has no matching Period row, because a NULL id never satisfies IN. Only results tied to one
    // of the first nine default periods, taken by PeriodOrder and then id, are returned. The id
    // tie-break keeps that set of nine stable when PeriodOrder values repeat.
    final String _sql = "\n"
            + "        SELECT Result.glucoseValue, Result.measureTime, Result.meterSN,  "
            + " Result.updateStatus as resultUpdateStatus,  "
            + " Result.hi, Result.lo,\n"
            + "        Result.displayHi, Result.displayLo, \n"
            + "        Result.resultRange,\n"
            + "        Result.message,\n"
            + "        Result.comments, \n"
            + "        Result.src as source,\n"
            + "        Result.hasMedicalOrder,\n"
            + "        Result.displayPeriod as period, \n"
            + "        Result.displayMark as mark,\n"
            + "        Result.periodId,  \n"
            + "        Result.vestingDay,  \n"
            + "        Period.DisplayPeriod as periodDisplayName  \n"
            + "        FROM RESULT \n"
            + "        LEFT JOIN Period ON Period.id = Result.periodId  \n"
            + "        WHERE Result.patientUID = ?\n"
            + "        AND (Result.src = 2 OR Result.src = 4)\n"
            + "        AND Result.cs = 0\n"
            + "        AND Result.deleteTag = 0\n"
            + "        AND Period.id in (SELECT Period.id FROM Period WHERE defaultPeriod = 1"
            + " ORDER BY PeriodOrder, id LIMIT 9)\n"
            + "        ORDER BY Result.measureTime DESC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGlucoseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValue");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfMeterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSN");
      final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUpdateStatus");
      final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
      final int _cursorIndexOfLo = CursorUtil.getColumnIndexOrThrow(_cursor, "lo");
      final int _cursorIndexOfDisplayHi = CursorUtil.getColumnIndexOrThrow(_cursor, "displayHi");
      final int _cursorIndexOfDisplayLo = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLo");
      final int _cursorIndexOfResultRange = CursorUtil.getColumnIndexOrThrow(_cursor, "resultRange");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      // periodId is read from Result and not from Period, but the query guarantees that it matches
      // one of the selected Period ids.
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
      final int _cursorIndexOfDisplayPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDisplayName");
      final List<ReadingsRawData> _result = new ArrayList<ReadingsRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadingsRawData _item;
        final Integer _tmpGlucoseValue;
        if (_cursor.isNull(_cursorIndexOfGlucoseValue)) {
          _tmpGlucoseValue = null;
        } else {
          _tmpGlucoseValue = _cursor.getInt(_cursorIndexOfGlucoseValue);
        }
        final String _tmpMeasureTime;
        if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
          _tmpMeasureTime = null;
        } else {
          _tmpMeasureTime = _cursor.getString(_cursorIndexOfMeasureTime);
        }
        final String _tmpMeterSN;
        if (_cursor.isNull(_cursorIndexOfMeterSN)) {
          _tmpMeterSN = null;
        } else {
          _tmpMeterSN = _cursor.getString(_cursorIndexOfMeterSN);
        }
        final Integer _tmpUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _tmpUpdateStatus = null;
        } else {
          _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
        }
        final int _tmpHi;
        _tmpHi = _cursor.getInt(_cursorIndexOfHi);
        final int _tmpLo;
        _tmpLo = _cursor.getInt(_cursorIndexOfLo);
        final int _tmpDisplayHi;
        _tmpDisplayHi = _cursor.getInt(_cursorIndexOfDisplayHi);
        final int _tmpDisplayLo;
        _tmpDisplayLo = _cursor.getInt(_cursorIndexOfDisplayLo);
        final String _tmpResultRange;
        if (_cursor.isNull(_cursorIndexOfResultRange)) {
          _tmpResultRange = null;
        } else {
          _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final boolean _tmpHasMedicalOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        _tmpHasMedicalOrder = _tmp != 0;
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        final Integer _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        }
        final Integer _tmpPeriodId;
        if (_cursor.isNull(_cursorIndexOfPeriodId)) {
          _tmpPeriodId = null;
        } else {
          _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
        }
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        final String _tmpDisplayPeriod;
        if (_cursor.isNull(_cursorIndexOfDisplayPeriod)) {
          _tmpDisplayPeriod = null;
        } else {
          _tmpDisplayPeriod = _cursor.getString(_cursorIndexOfDisplayPeriod);
        }
        // Unlike getReadingsRawDataList, both periodId and the joined period display name are
        // passed here.
        _item = new ReadingsRawData(_tmpGlucoseValue,_tmpMeasureTime,_tmpMeterSN,_tmpUpdateStatus,_tmpHi,_tmpLo,_tmpDisplayHi,_tmpDisplayLo,_tmpResultRange,_tmpMessage,_tmpComments,_tmpSource,_tmpPeriodId,_tmpPeriod,_tmpMark,_tmpDisplayPeriod,_tmpHasMedicalOrder,_tmpVestingDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the patient's non-deleted rows with cs = 0, ordered by measureTime descending.
   */
  @Override
  public List<ReadingsRawData> getStaticReadingsRawDataList(final String patientUID) {
    // Unlike the other two queries, this one has no src filter and no Period join, so every
    // non-deleted result with cs = 0 for the patient is returned, whatever its source or period.
    final String _sql = "\n"
            + "        SELECT Result.glucoseValue, Result.measureTime, Result.meterSN,\n"
            + "        Result.updateStatus as resultUpdateStatus, Result.hi, Result.lo,\n"
            + "        Result.displayHi, Result.displayLo, Result.resultRange, Result.message,\n"
            + "        Result.comments, Result.src as source, Result.hasMedicalOrder,\n"
            + "        Result.displayPeriod as period, Result.displayMark as mark, Result.periodId,\n"
            + "        Result.vestingDay \n"
            + "        FROM RESULT\n"
            + "        WHERE Result.patientUID = ?\n"
            + "        AND Result.cs = 0\n"
            + "        AND Result.deleteTag = 0\n"
            + "        ORDER BY Result.measureTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGlucoseValue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucoseValue");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfMeterSN = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSN");
      final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUpdateStatus");
      final int _cursorIndexOfHi = CursorUtil.getColumnIndexOrThrow(_cursor, "hi");
      final int _cursorIndexOfLo = CursorUtil.getColumnIndexOrThrow(_cursor, "lo");
      final int _cursorIndexOfDisplayHi = CursorUtil.getColumnIndexOrThrow(_cursor, "displayHi");
      final int _cursorIndexOfDisplayLo = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLo");
      final int _cursorIndexOfResultRange = CursorUtil.getColumnIndexOrThrow(_cursor, "resultRange");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
      final List<ReadingsRawData> _result = new ArrayList<ReadingsRawData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadingsRawData _item;
        final Integer _tmpGlucoseValue;
        if (_cursor.isNull(_cursorIndexOfGlucoseValue)) {
          _tmpGlucoseValue = null;
        } else {
          _tmpGlucoseValue = _cursor.getInt(_cursorIndexOfGlucoseValue);
        }
        final String _tmpMeasureTime;
        if (_cursor.isNull(_cursorIndexOfMeasureTime)) {
          _tmpMeasureTime = null;
        } else {
          _tmpMeasureTime = _cursor.getString(_cursorIndexOfMeasureTime);
        }
        final String _tmpMeterSN;
        if (_cursor.isNull(_cursorIndexOfMeterSN)) {
          _tmpMeterSN = null;
        } else {
          _tmpMeterSN = _cursor.getString(_cursorIndexOfMeterSN);
        }
        final Integer _tmpUpdateStatus;
        if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
          _tmpUpdateStatus = null;
        } else {
          _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
        }
        final int _tmpHi;
        _tmpHi = _cursor.getInt(_cursorIndexOfHi);
        final int _tmpLo;
        _tmpLo = _cursor.getInt(_cursorIndexOfLo);
        final int _tmpDisplayHi;
        _tmpDisplayHi = _cursor.getInt(_cursorIndexOfDisplayHi);
        final int _tmpDisplayLo;
        _tmpDisplayLo = _cursor.getInt(_cursorIndexOfDisplayLo);
        final String _tmpResultRange;
        if (_cursor.isNull(_cursorIndexOfResultRange)) {
          _tmpResultRange = null;
        } else {
          _tmpResultRange = _cursor.getString(_cursorIndexOfResultRange);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final boolean _tmpHasMedicalOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        _tmpHasMedicalOrder = _tmp != 0;
        final Integer _tmpPeriod;
        if (_cursor.isNull(_cursorIndexOfPeriod)) {
          _tmpPeriod = null;
        } else {
          _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        }
        final Integer _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        }
        final Integer _tmpPeriodId;
        if (_cursor.isNull(_cursorIndexOfPeriodId)) {
          _tmpPeriodId = null;
        } else {
          _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
        }
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        // No Period join is made here, so the display-period-name argument is always null;
        // periodId is filled in instead.
        _item = new ReadingsRawData(_tmpGlucoseValue,_tmpMeasureTime,_tmpMeterSN,_tmpUpdateStatus,_tmpHi,_tmpLo,_tmpDisplayHi,_tmpDisplayLo,_tmpResultRange,_tmpMessage,_tmpComments,_tmpSource,_tmpPeriodId,_tmpPeriod,_tmpMark,null,_tmpHasMedicalOrder,_tmpVestingDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
