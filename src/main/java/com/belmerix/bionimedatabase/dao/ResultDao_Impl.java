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
import com.belmerix.bionimedatabase.data.model.ReadingsRawData;
import com.belmerix.bionimedatabase.data.model.ResultEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Builds the insert and update adapters and the shared statements for the Result table.
public final class ResultDao_Impl implements ResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity;

  private final EntityInsertionAdapter<ResultEntity> __insertionAdapterOfResultEntity_1;

  private final EntityDeletionOrUpdateAdapter<ResultEntity> __updateAdapterOfResultEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateResultStatus;

  private final SharedSQLiteStatement __preparedStmtOfGetSoftSecurityDuplicateResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDuplicateByCheckAPIResult;

  /**
   * Every adapter and statement is tied to this database, and their SQL is fixed here for the life
   * of the object.
   */
  public ResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes an insert that breaks a table constraint fail and undo only that statement's
    // changes, so an existing row is never overwritten through this adapter.
    this.__insertionAdapterOfResultEntity = new EntityInsertionAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholders must stay in step: 69 columns, 69 question marks, and
        // bind() fills indexes 1 to 69 in this exact column order. Adding or moving a column means
        // changing this list, the placeholder count and every index below together.
        return "INSERT OR ABORT INTO `Result` (`period`,`message`,`batteryCapacity`,`status`,`dispatchID`,`RULE1`,`RULE2`,`LRLF`,`temperature`,`current`,`current120`,`updateStatus`,`testName`,`testType`,`patientUID`,`CSLevel`,`stripLot`,`operatorID`,`measureTime`,`timeZone`,`glucoseValue`,`QCResult`,`QCFail`,`comments`,`modifyTime`,`meterSN`,`stripErrorCode`,`resultFrom`,`ruid`,`isOutOfMaximum`,`isOutOfMinimum`,`resultRange`,`mark`,`displayTime`,`displayResult`,`displayMark`,`displayPeriod`,`cs`,`avg`,`temp`,`src`,`utcTime`,`key`,`acHi`,`acLo`,`pcHi`,`pcLo`,`bedHi`,`bedLo`,`displayHi`,`displayLo`,`lon`,`lat`,`errCode`,`deleteTag`,`note`,`photo`,`comment`,`medicine`,`insulin`,`sport`,`carbohydrates`,`hi`,`lo`,`update`,`periodCode`,`periodId`,`hasMedicalOrder`,`vestingDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        // Each nullable string becomes SQL NULL rather than an empty string, so reads can tell a
        // missing value from an empty one.
        if (value.getPeriod() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPeriod());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        // Fields bound with bindLong or bindDouble have no null check, unlike the string fields. A
        // boxed null here would throw instead of storing NULL.
        stmt.bindLong(3, value.getBatteryCapacity());
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getDispatchID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDispatchID());
        }
        if (value.getRule1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRule1());
        }
        if (value.getRule2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRule2());
        }
        if (value.getLRLF() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLRLF());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemperature());
        }
        if (value.getCurrent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrent());
        }
        if (value.getCurrent120() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrent120());
        }
        stmt.bindLong(12, value.getUpdateStatus());
        if (value.getTestName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestName());
        }
        stmt.bindLong(14, value.getTestType());
        if (value.getPatientUID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatientUID());
        }
        stmt.bindLong(16, value.getCSLevel());
        if (value.getStripLot() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStripLot());
        }
        if (value.getOperatorID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperatorID());
        }
        if (value.getMeasureTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeasureTime());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTimeZone());
        }
        stmt.bindLong(21, value.getGlucoseValue());
        stmt.bindLong(22, value.getQCResult());
        if (value.getQCFail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getQCFail());
        }
        if (value.getComments() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComments());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModifyTime());
        }
        if (value.getMeterSN() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMeterSN());
        }
        stmt.bindLong(27, value.getStripErrorCode());
        if (value.getResultFrom() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getResultFrom());
        }
        stmt.bindLong(29, value.getRuid());
        stmt.bindLong(30, value.getIsOutOfMaximum());
        stmt.bindLong(31, value.getIsOutOfMinimum());
        if (value.getResultRange() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getResultRange());
        }
        stmt.bindLong(33, value.getMark());
        if (value.getDisplayTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDisplayTime());
        }
        stmt.bindLong(35, value.getDisplayResult());
        stmt.bindLong(36, value.getDisplayMark());
        stmt.bindLong(37, value.getDisplayPeriod());
        stmt.bindLong(38, value.getCs());
        stmt.bindLong(39, value.getAvg());
        stmt.bindLong(40, value.getTemp());
        stmt.bindLong(41, value.getSrc());
        if (value.getUtcTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getUtcTime());
        }
        // `key` is quoted throughout because KEY, like UPDATE at index 65, is an SQL keyword.
        if (value.getKey() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getKey());
        }
        stmt.bindLong(44, value.getAcHi());
        stmt.bindLong(45, value.getAcLo());
        stmt.bindLong(46, value.getPcHi());
        stmt.bindLong(47, value.getPcLo());
        stmt.bindLong(48, value.getBedHi());
        stmt.bindLong(49, value.getBedLo());
        stmt.bindLong(50, value.getDisplayHi());
        stmt.bindLong(51, value.getDisplayLo());
        // lon and lat are the only values bound as REAL; every other number goes in as INTEGER.
        stmt.bindDouble(52, value.getLon());
        stmt.bindDouble(53, value.getLat());
        stmt.bindLong(54, value.getErrCode());
        stmt.bindLong(55, value.getDeleteTag());
        stmt.bindLong(56, value.getNote());
        stmt.bindLong(57, value.getPhoto());
        stmt.bindLong(58, value.getComment());
        stmt.bindLong(59, value.getMedicine());
        stmt.bindLong(60, value.getInsulin());
        stmt.bindLong(61, value.getSport());
        stmt.bindLong(62, value.getCarbohydrates());
        stmt.bindLong(63, value.getHi());
        stmt.bindLong(64, value.getLo());
        if (value.getUpdate() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getUpdate());
        }
        stmt.bindLong(66, value.getPeriodCode());
        stmt.bindLong(67, value.getPeriodId());
        final Integer _tmp;
        // The nullable Boolean is stored as 1 or 0, and null stays NULL, so the column keeps three
        // states.
        _tmp = value.getHasMedicalOrder() == null ? null : (value.getHasMedicalOrder() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, _tmp);
        }
        if (value.getVestingDay() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getVestingDay());
        }
      }
    };
    this.__insertionAdapterOfResultEntity_1 = new EntityInsertionAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert remove the existing row and write this one in its
        // place, so a re-inserted entity overwrites the stored one instead of failing as the OR
        // ABORT adapter does.
        return "INSERT OR REPLACE INTO `Result` (`period`,`message`,`batteryCapacity`,`status`,`dispatchID`,`RULE1`,`RULE2`,`LRLF`,`temperature`,`current`,`current120`,`updateStatus`,`testName`,`testType`,`patientUID`,`CSLevel`,`stripLot`,`operatorID`,`measureTime`,`timeZone`,`glucoseValue`,`QCResult`,`QCFail`,`comments`,`modifyTime`,`meterSN`,`stripErrorCode`,`resultFrom`,`ruid`,`isOutOfMaximum`,`isOutOfMinimum`,`resultRange`,`mark`,`displayTime`,`displayResult`,`displayMark`,`displayPeriod`,`cs`,`avg`,`temp`,`src`,`utcTime`,`key`,`acHi`,`acLo`,`pcHi`,`pcLo`,`bedHi`,`bedLo`,`displayHi`,`displayLo`,`lon`,`lat`,`errCode`,`deleteTag`,`note`,`photo`,`comment`,`medicine`,`insulin`,`sport`,`carbohydrates`,`hi`,`lo`,`update`,`periodCode`,`periodId`,`hasMedicalOrder`,`vestingDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        if (value.getPeriod() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPeriod());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getBatteryCapacity());
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getDispatchID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDispatchID());
        }
        if (value.getRule1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRule1());
        }
        if (value.getRule2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRule2());
        }
        if (value.getLRLF() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLRLF());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemperature());
        }
        if (value.getCurrent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrent());
        }
        if (value.getCurrent120() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrent120());
        }
        stmt.bindLong(12, value.getUpdateStatus());
        if (value.getTestName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestName());
        }
        stmt.bindLong(14, value.getTestType());
        if (value.getPatientUID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatientUID());
        }
        stmt.bindLong(16, value.getCSLevel());
        if (value.getStripLot() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStripLot());
        }
        if (value.getOperatorID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperatorID());
        }
        if (value.getMeasureTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeasureTime());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTimeZone());
        }
        stmt.bindLong(21, value.getGlucoseValue());
        stmt.bindLong(22, value.getQCResult());
        if (value.getQCFail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getQCFail());
        }
        if (value.getComments() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComments());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModifyTime());
        }
        if (value.getMeterSN() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMeterSN());
        }
        stmt.bindLong(27, value.getStripErrorCode());
        if (value.getResultFrom() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getResultFrom());
        }
        stmt.bindLong(29, value.getRuid());
        stmt.bindLong(30, value.getIsOutOfMaximum());
        stmt.bindLong(31, value.getIsOutOfMinimum());
        if (value.getResultRange() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getResultRange());
        }
        stmt.bindLong(33, value.getMark());
        if (value.getDisplayTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDisplayTime());
        }
        stmt.bindLong(35, value.getDisplayResult());
        stmt.bindLong(36, value.getDisplayMark());
        stmt.bindLong(37, value.getDisplayPeriod());
        stmt.bindLong(38, value.getCs());
        stmt.bindLong(39, value.getAvg());
        stmt.bindLong(40, value.getTemp());
        stmt.bindLong(41, value.getSrc());
        if (value.getUtcTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getUtcTime());
        }
        if (value.getKey() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getKey());
        }
        stmt.bindLong(44, value.getAcHi());
        stmt.bindLong(45, value.getAcLo());
        stmt.bindLong(46, value.getPcHi());
        stmt.bindLong(47, value.getPcLo());
        stmt.bindLong(48, value.getBedHi());
        stmt.bindLong(49, value.getBedLo());
        stmt.bindLong(50, value.getDisplayHi());
        stmt.bindLong(51, value.getDisplayLo());
        stmt.bindDouble(52, value.getLon());
        stmt.bindDouble(53, value.getLat());
        stmt.bindLong(54, value.getErrCode());
        stmt.bindLong(55, value.getDeleteTag());
        stmt.bindLong(56, value.getNote());
        stmt.bindLong(57, value.getPhoto());
        stmt.bindLong(58, value.getComment());
        stmt.bindLong(59, value.getMedicine());
        stmt.bindLong(60, value.getInsulin());
        stmt.bindLong(61, value.getSport());
        stmt.bindLong(62, value.getCarbohydrates());
        stmt.bindLong(63, value.getHi());
        stmt.bindLong(64, value.getLo());
        if (value.getUpdate() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getUpdate());
        }
        stmt.bindLong(66, value.getPeriodCode());
        stmt.bindLong(67, value.getPeriodId());
        // Same three-state mapping as in the OR ABORT adapter; the two bind bodies must stay
        // identical, or the two insert paths would write different rows for one entity.
        final Integer _tmp;
        _tmp = value.getHasMedicalOrder() == null ? null : (value.getHasMedicalOrder() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, _tmp);
        }
        if (value.getVestingDay() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getVestingDay());
        }
      }
    };
    this.__updateAdapterOfResultEntity = new EntityDeletionOrUpdateAdapter<ResultEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list binds 69 values and the WHERE adds a 70th, so bind() here uses one index
        // more than the insert adapters. Rows are matched only by `key`.
        return "UPDATE OR ABORT `Result` SET `period` = ?,`message` = ?,`batteryCapacity` = ?,`status` = ?,`dispatchID` = ?,`RULE1` = ?,`RULE2` = ?,`LRLF` = ?,`temperature` = ?,`current` = ?,`current120` = ?,`updateStatus` = ?,`testName` = ?,`testType` = ?,`patientUID` = ?,`CSLevel` = ?,`stripLot` = ?,`operatorID` = ?,`measureTime` = ?,`timeZone` = ?,`glucoseValue` = ?,`QCResult` = ?,`QCFail` = ?,`comments` = ?,`modifyTime` = ?,`meterSN` = ?,`stripErrorCode` = ?,`resultFrom` = ?,`ruid` = ?,`isOutOfMaximum` = ?,`isOutOfMinimum` = ?,`resultRange` = ?,`mark` = ?,`displayTime` = ?,`displayResult` = ?,`displayMark` = ?,`displayPeriod` = ?,`cs` = ?,`avg` = ?,`temp` = ?,`src` = ?,`utcTime` = ?,`key` = ?,`acHi` = ?,`acLo` = ?,`pcHi` = ?,`pcLo` = ?,`bedHi` = ?,`bedLo` = ?,`displayHi` = ?,`displayLo` = ?,`lon` = ?,`lat` = ?,`errCode` = ?,`deleteTag` = ?,`note` = ?,`photo` = ?,`comment` = ?,`medicine` = ?,`insulin` = ?,`sport` = ?,`carbohydrates` = ?,`hi` = ?,`lo` = ?,`update` = ?,`periodCode` = ?,`periodId` = ?,`hasMedicalOrder` = ?,`vestingDay` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultEntity value) {
        if (value.getPeriod() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPeriod());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getBatteryCapacity());
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getDispatchID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDispatchID());
        }
        if (value.getRule1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRule1());
        }
        if (value.getRule2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRule2());
        }
        if (value.getLRLF() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLRLF());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTemperature());
        }
        if (value.getCurrent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrent());
        }
        if (value.getCurrent120() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrent120());
        }
        stmt.bindLong(12, value.getUpdateStatus());
        if (value.getTestName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTestName());
        }
        stmt.bindLong(14, value.getTestType());
        if (value.getPatientUID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatientUID());
        }
        stmt.bindLong(16, value.getCSLevel());
        if (value.getStripLot() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStripLot());
        }
        if (value.getOperatorID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperatorID());
        }
        if (value.getMeasureTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeasureTime());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTimeZone());
        }
        stmt.bindLong(21, value.getGlucoseValue());
        stmt.bindLong(22, value.getQCResult());
        if (value.getQCFail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getQCFail());
        }
        if (value.getComments() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComments());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getModifyTime());
        }
        if (value.getMeterSN() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMeterSN());
        }
        stmt.bindLong(27, value.getStripErrorCode());
        if (value.getResultFrom() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getResultFrom());
        }
        stmt.bindLong(29, value.getRuid());
        stmt.bindLong(30, value.getIsOutOfMaximum());
        stmt.bindLong(31, value.getIsOutOfMinimum());
        if (value.getResultRange() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getResultRange());
        }
        stmt.bindLong(33, value.getMark());
        if (value.getDisplayTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDisplayTime());
        }
        stmt.bindLong(35, value.getDisplayResult());
        stmt.bindLong(36, value.getDisplayMark());
        stmt.bindLong(37, value.getDisplayPeriod());
        stmt.bindLong(38, value.getCs());
        stmt.bindLong(39, value.getAvg());
        stmt.bindLong(40, value.getTemp());
        stmt.bindLong(41, value.getSrc());
        if (value.getUtcTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getUtcTime());
        }
        if (value.getKey() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getKey());
        }
        stmt.bindLong(44, value.getAcHi());
        stmt.bindLong(45, value.getAcLo());
        stmt.bindLong(46, value.getPcHi());
        stmt.bindLong(47, value.getPcLo());
        stmt.bindLong(48, value.getBedHi());
        stmt.bindLong(49, value.getBedLo());
        stmt.bindLong(50, value.getDisplayHi());
        stmt.bindLong(51, value.getDisplayLo());
        stmt.bindDouble(52, value.getLon());
        stmt.bindDouble(53, value.getLat());
        stmt.bindLong(54, value.getErrCode());
        stmt.bindLong(55, value.getDeleteTag());
        stmt.bindLong(56, value.getNote());
        stmt.bindLong(57, value.getPhoto());
        stmt.bindLong(58, value.getComment());
        stmt.bindLong(59, value.getMedicine());
        stmt.bindLong(60, value.getInsulin());
        stmt.bindLong(61, value.getSport());
        stmt.bindLong(62, value.getCarbohydrates());
        stmt.bindLong(63, value.getHi());
        stmt.bindLong(64, value.getLo());
        if (value.getUpdate() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getUpdate());
        }
        stmt.bindLong(66, value.getPeriodCode());
        stmt.bindLong(67, value.getPeriodId());
        final Integer _tmp;
        // Same Boolean to 1, 0 or NULL mapping as on insert, so updated rows read back the same
        // way as inserted ones.
        _tmp = value.getHasMedicalOrder() == null ? null : (value.getHasMedicalOrder() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, _tmp);
        }
        if (value.getVestingDay() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getVestingDay());
        }
        // Index 70 feeds the WHERE clause with the same key already bound at 43. If the key is
        // null, `key` = NULL is never true in SQL, so the update changes no row.
        if (value.getKey() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getKey());
        }
      }
    };
    // A SharedSQLiteStatement is compiled once and reused across calls, so its SQL must not depend
    // on per-call values; those arrive only through the bound parameters.
    this.__preparedStmtOfUpdateResultStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters bind in this order: updateStatus, modifyTime, message, then measureTime and
        // meterSN for the match. Every row with that pair is updated; if none matches, nothing
        // changes.
        final String _query = "UPDATE Result SET updateStatus = ?, modifyTime = ?, message = ? WHERE measureTime = ? AND meterSN = ?";
        return _query;
      }
    };
    // This statement deletes rows and returns none.
    this.__preparedStmtOfGetSoftSecurityDuplicateResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Finds minutes in which two or more rows share the same glucoseValue, then deletes rows
        // that fall in those minutes. The outer filter compares only the minute, so any row in
        // such a minute with updateStatus 0 is removed, whatever its glucoseValue. Rows with any
        // other updateStatus are kept. Example: rows at 10:05:12 and 10:05:40, both glucoseValue
        // 110 and updateStatus 0, form a group of two and are both deleted.
        final String _query = "\n      DELETE FROM RESULT WHERE strftime('%Y/%m/%d %H:%M', Result.measureTime) \n      IN ( SELECT DISTINCT strftime('%Y/%m/%d %H:%M', Result.measureTime) \n      FROM Result GROUP BY strftime('%Y/%m/%d %H:%M', Result.measureTime),glucoseValue\n      HAVING count(*) >1)  AND updateStatus = 0\n    ";
        return _query;
      }
    };
    // Removes a single result identified by its key within one patient; rows of other patients
    // with the same key survive.
    this.__preparedStmtOfDeleteDuplicateByCheckAPIResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both key and patientUID must match, so a key stored under another patient is left alone.
        // A null for either argument matches nothing.
        final String _query = "\n        DELETE FROM RESULT WHERE `key` = ? AND patientUID = ?\n    ";
        return _query;
      }
    };
  }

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

  /**
   * Returns one patient's results whose measureTime lies strictly between queryDay and
   * currentDateTime, newest utcTime first. Rows with deleteTag or cs other than 0 are excluded.
   * The bounds are bound as text, so measureTime is compared as text when the column holds text,
   * and the formats of the bounds and stored values must sort the same way.
   */
  @Override
  public List<ResultEntity> getResultListByDayBar(String patientUID, String queryDay,
      String currentDateTime) {
    // The parentheses around the errCode/stripErrorCode test are required. Without them AND binds
    // tighter than OR, so any row with stripErrorCode = 0 would match regardless of patient,
    // deleteTag, cs or time window. Both measureTime bounds are exclusive: a row whose measureTime
    // equals queryDay or currentDateTime is left out.
    final String _sql = "SELECT * FROM RESULT WHERE patientUID = ? AND (errCode = 0 OR errCode = 2 OR stripErrorCode = 0) AND deleteTag = 0 AND cs = 0 AND measureTime > ? AND measureTime < ? ORDER BY utcTime DESC";
    // The argument count 3 must equal the number of "?" placeholders in the SQL. The statement
    // comes from a shared pool and must be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding NULL does not match NULL rows. In SQL "patientUID = NULL" is never true, so a null
    // patientUID returns an empty list. The same holds for a null bound at index 2 or 3, since
    // "measureTime > NULL" is never true either.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    // Argument positions follow the order of the placeholders: 1 is patientUID, 2 is the lower
    // measureTime bound and 3 is the upper bound. Swapping the two bounds yields an empty window
    // rather than an error.
    _argIndex = 2;
    if (queryDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryDay);
    }
    _argIndex = 3;
    if (currentDateTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDateTime);
    }
    // Throws if this blocking call runs inside a suspending Room transaction from a thread other
    // than the transaction's own.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the query runs to
    // completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once, before the loop, and this throws if the column is absent.
      // Because the query is SELECT *, renaming or dropping any of these columns in RESULT makes
      // every call fail here rather than read the wrong cell.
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
      // The list is presized to the row count. No matching rows gives an empty list, never null.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final ResultEntity _item;
        _item = new ResultEntity();
        // Text columns are checked for NULL first so a NULL cell reaches the entity as null rather
        // than through getString.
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
        final int _tmpBatteryCapacity;
        // Primitive columns are read without an isNull check. On an Android SQLite cursor, getInt
        // returns 0 for a NULL cell, so a NULL here reads the same as a stored 0.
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
        // Always equal to the patientUID argument, given the WHERE clause.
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
        final long _tmpRuid;
        // ruid is read as a long. Narrowing it to int would truncate values above 2147483647.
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
        // Always 0 in this result because the query filters on cs = 0.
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
        final double _tmpLon;
        // Coordinates read as doubles. A NULL lon or lat arrives as 0.0, indistinguishable from a
        // real zero.
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final int _tmpErrCode;
        // errCode is not always 0 or 2 in the result. A row passes the filter when only
        // stripErrorCode is 0, so it may carry any errCode.
        _tmpErrCode = _cursor.getInt(_cursorIndexOfErrCode);
        _item.setErrCode(_tmpErrCode);
        final int _tmpDeleteTag;
        // Always 0 in this result because the query filters on deleteTag = 0.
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
        // hasMedicalOrder keeps three states. NULL stays null, 0 becomes false, and any other
        // integer becomes true. For example, a stored 2 or -1 both read as true.
        final Integer _tmpHasMedicalOrder;
        if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
          _tmpHasMedicalOrder = null;
        } else {
          _tmpHasMedicalOrder = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        }
        final Boolean _tmp;
        if (_tmpHasMedicalOrder == null) {
          _tmp = null;
        } else {
          _tmp = _tmpHasMedicalOrder != 0;
        }
        _item.setHasMedicalOrder(_tmp);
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
      // Runs even when a column lookup or getter throws, so the cursor is always closed and the
      // pooled statement always returned.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Returns one patient's rows whose displayTime is after `since`, newest utcTime first. The
     * list is never null: when no row matches, it is empty.
     */
    @Override
    public List<ResultEntity> getResultListByJoinDateInCare(final String patientUID,
            final String since) {
        // The error filter is an OR across two columns. A row with errCode 5 is still returned
        // when its stripErrorCode is 0, and a row with errCode 2 passes whatever its
        // stripErrorCode holds. `since` is bound as text, so for text values `displayTime > ?`
        // compares character by character. Both sides need the same fixed-width, zero-padded
        // format for that to follow time order. The same holds for the utcTime sort.
        final String _sql = "\n"
                + "        SELECT * FROM RESULT \n"
                + "        WHERE patientUID = ? AND displayTime > ? \n"
                + "        AND (errCode = 0 OR errCode = 2 OR stripErrorCode = 0) \n"
                + "        AND (src = 2 OR src = 4) AND deleteTag = 0 \n"
                + "        ORDER BY utcTime DESC\n"
                + "        ";
        // The argument count of 2 must match the number of `?` placeholders in the SQL. If a
        // condition is added or removed, both the count and the bind steps below have to change
        // with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions start at 1, not 0. Position 1 is the first `?` (patientUID).
        int _argIndex = 1;
        // A null patientUID binds SQL NULL. `patientUID = NULL` is never true in SQL, so the call
        // then returns an empty list rather than all patients.
        if (patientUID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, patientUID);
        }
        // Position 2 is the second `?` (the lower bound on displayTime).
        _argIndex = 2;
        // A null `since` makes `displayTime > NULL` unknown for every row, so no rows match. It
        // does not mean "no lower bound".
        if (since == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, since);
        }
        // This Room check fails if the blocking query is made inside a transaction opened through
        // a suspending (coroutine) API on this database.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop, and reused for every row.
            // getColumnIndexOrThrow throws when a name is absent. A column renamed in the entity
            // but not in the table therefore fails here, not as silently wrong values.
            final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDispatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchID");
            // Names are matched exactly as stored, including the upper case of RULE1, RULE2, LRLF,
            // CSLevel and QCResult.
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
            // "update" is an SQL keyword. This lookup is a plain name match, but any hand-written
            // SQL naming this column must quote it.
            final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
            final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "periodCode");
            final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
            final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
            final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
            // The list is sized from the cursor's row count, so it does not grow while rows are
            // added.
            final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ResultEntity _item;
                _item = new ResultEntity();
                final String _tmpPeriod;
                // Text columns keep SQL NULL as Java null, so callers must handle null for every
                // String field set below.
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
                final int _tmpBatteryCapacity;
                // Primitive int columns are read without a NULL check. On Android's SQLite cursor
                // a NULL reads as 0, so a missing value cannot be told apart from a stored 0.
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
                // Because of the WHERE clause, every row returned here carries the patientUID that
                // was passed in.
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
                final long _tmpRuid;
                // ruid is read as a long, so values above the int range keep their full width.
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
                // The query only admits src 2 or 4, so every entity in this list has one of those
                // two values.
                _item.setSrc(_tmpSrc);
                final String _tmpUtcTime;
                if (_cursor.isNull(_cursorIndexOfUtcTime)) {
                    _tmpUtcTime = null;
                } else {
                    _tmpUtcTime = _cursor.getString(_cursorIndexOfUtcTime);
                }
                // The list keeps the cursor's order, which is utcTime descending as text. This
                // field is not re-sorted in Java.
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
                final double _tmpLon;
                // lon and lat are read as doubles with no NULL check. A NULL position reads as 0.0
                // for both, which is indistinguishable from a stored 0.0, 0.0.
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
                // Always 0 in this result, since rows with any other deleteTag are filtered out.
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
                // hasMedicalOrder is the one nullable number column here. It is read as an Integer
                // so that SQL NULL survives.
                final Integer _tmpHasMedicalOrder;
                if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
                    _tmpHasMedicalOrder = null;
                } else {
                    _tmpHasMedicalOrder = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
                }
                // Stored integers map to a three-state Boolean: NULL gives null, 0 gives false,
                // and any other value gives true (2 or -1 as well as 1). Callers must check for
                // null before unboxing.
                final Boolean _tmp;
                if (_tmpHasMedicalOrder == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpHasMedicalOrder != 0;
                }
                _item.setHasMedicalOrder(_tmp);
                final String _tmpVestingDay;
                if (_cursor.isNull(_cursorIndexOfVestingDay)) {
                    _tmpVestingDay = null;
                } else {
                    _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
                }
                _item.setVestingDay(_tmpVestingDay);
                // Each row becomes a new entity. Duplicate rows in the table give duplicate,
                // separate entities.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every path, including when a column lookup throws. This keeps the cursor
            // from staying open.
            _cursor.close();
            // Returns the statement to Room's shared pool. It must be released exactly once and
            // not used after this point.
            _statement.release();
        }
    }

  /**
   * Reads the patient's non-deleted results displayed after the given time whose
   * error codes count as valid, newest first, and maps each row onto a ResultEntity.
   */
  @Override
  public List<ResultEntity> getResultListByJoinDateTotal(String patientUID, String since) {
    // The parentheses keep the three error-code tests as one OR group. Without them AND would bind
    // tighter, and any row with stripErrorCode = 0 would match for every patient, time and delete
    // tag. A row passes when any one test holds, so errCode 5 with stripErrorCode 0 is kept. Rows
    // whose deleteTag is NULL fail deleteTag = 0 and are left out as well.
    final String _sql = "\n"
            + "        SELECT * FROM RESULT \n"
            + "        WHERE patientUID = ? AND displayTime > ? \n"
            + "        AND (errCode = 0 OR errCode = 2 OR stripErrorCode = 0) \n"
            + "        AND deleteTag = 0 \n"
            + "        ORDER BY utcTime DESC\n"
            + "        ";
    // The argument count of 2 must match the number of ? placeholders in _sql. The statement comes
    // from a shared pool and must be returned through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null patientUID binds SQL NULL. Because patientUID = NULL is never true, the call then
    // returns an empty list, not every patient's rows.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    _argIndex = 2;
    // The same applies here: displayTime > NULL is never true, so a null since also yields an
    // empty list.
    if (since == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, since);
    }
    // Room throws here when the call is made inside a suspending transaction, because this query
    // blocks the calling thread until all rows are read.
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal. The query
    // cannot be cancelled from outside, and rows are read straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws when a
      // name is missing from the SELECT * result, so dropping or renaming any of these columns
      // makes every call fail rather than leaving one field at its default.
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
      // getCount sizes the list up front. An empty result gives an empty list, never null.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      // Rows are appended in cursor order, so the returned list keeps the query's utcTime DESC
      // order.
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
        final int _tmpBatteryCapacity;
        // Integer columns are read without an isNull check. A SQL NULL therefore arrives as 0 and
        // cannot be told apart from a stored zero. Text columns, by contrast, keep NULL as null
        // through the isNull branch.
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
        final long _tmpRuid;
        // ruid is read as a 64-bit long, so values above Integer.MAX_VALUE survive the mapping.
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
        final double _tmpLon;
        // A NULL coordinate becomes 0.0 here, which is also a valid longitude and latitude, so 0.0
        // alone does not show that no position was stored.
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
        // hasMedicalOrder has three states. NULL stays null, 0 becomes false, and any other
        // integer, such as 2 or -1, becomes true. Callers must check for null before unboxing it.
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

  @Override
  public ResultEntity getResult(final String measureTime, final String meterSN) {
    final String _sql = "SELECT * FROM RESULT WHERE measureTime = ? AND meterSN = ?";
    // The statement comes from Room's shared pool, sized for the two placeholders in _sql. It must
    // be released after use (see finally) so it can be reused. Adding a placeholder means raising
    // this count and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow the order of the ? marks: 1 is measureTime and 2 is
    // meterSN.
    int _argIndex = 1;
    if (measureTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, measureTime);
    }
    _argIndex = 2;
    if (meterSN == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meterSN);
    }
    // This is a blocking read. Room rejects it when the calling thread is inside a suspending
    // transaction, instead of letting it run on that thread.
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied and null supplies no cancellation signal, so this
    // cursor stays tied to the database until it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before any row is read. Because the query is SELECT *, a
      // column that is renamed or missing from the RESULT table throws here, even when no row
      // matches.
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDispatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchID");
      // Column names are matched as the schema declares them, including upper-case ones such as
      // RULE1 and LRLF. Changing the case on one side only makes the lookup throw.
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
      // "update" is an SQL keyword used as a column name. The lookup here is by the cursor's
      // column name only, so it works as long as the table keeps that name.
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "periodCode");
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
      final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
      final ResultEntity _result;
      // Only the first row is mapped. If several rows share the same measureTime and meterSN, the
      // rest are ignored. The query has no ORDER BY, so which duplicate comes back is not fixed by
      // this statement.
      if(_cursor.moveToFirst()) {
        // The entity is built empty and then filled through setters. It is only created once a row
        // is known to exist.
        _result = new ResultEntity();
        final String _tmpPeriod;
        // Text columns keep SQL NULL as Java null instead of an empty string, so setters below may
        // receive null.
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
        // Primitive columns are read without an isNull check. A NULL stored here reads as 0 and
        // cannot be told apart from a stored 0. The same holds for every getInt, getLong and
        // getDouble below.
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
        // ruid is read as a 64-bit long. Reading it with getInt would truncate values above the
        // int range.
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
        // Coordinates are read as doubles. A NULL lon or lat reads as 0.0, which is also a valid
        // coordinate, so a stored NULL and a stored 0.0 read the same.
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final int _tmpErrCode;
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
        // hasMedicalOrder is the one numeric column kept nullable. NULL stays null, 0 becomes
        // false, and any other integer becomes true, so a stored 2 or -1 also reads as true.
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
        _result.setHasMedicalOrder(_tmpHasMedicalOrder);
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        _result.setVestingDay(_tmpVestingDay);
      } else {
        // A missing row is reported as null, not as an empty entity, so callers must check before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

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

  // Reads the most recent valid result for a patient and meter and maps the row to an entity.
  @Override
  public ResultEntity getLastResultByRUID(final String UID, final String SN) {
    // Every matching row is selected, but only the first one is mapped below, so the row with the
    // highest ruid wins. Rows with a non-zero errCode, or with a deleteTag other than '0', are
    // never returned. Changing the ORDER BY changes which row is chosen.
    final String _sql = "SELECT * FROM RESULT WHERE patientUID = ? AND meterSN = ? AND errCode = 0 AND deleteTag = '0' ORDER by ruid DESC";
    // The count 2 must equal the number of ? placeholders in _sql. The statement comes from a
    // shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "patientUID = NULL" is never true in SQL. A null UID or
    // SN therefore matches nothing, and the method returns null.
    if (UID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, UID);
    }
    _argIndex = 2;
    if (SN == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SN);
    }
    // This throws if called while a suspending transaction is active, because the query runs
    // synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly without copying it into memory, and null passes no
    // cancellation signal. The cursor must therefore be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is not in the result. Every name
      // here must therefore match a column of the RESULT table. A column that is renamed or
      // dropped fails at this point, before any row is read.
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfBatteryCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCapacity");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDispatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchID");
      final int _cursorIndexOfRULE1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RULE1");
      final int _cursorIndexOfRULE2 = CursorUtil.getColumnIndexOrThrow(_cursor, "RULE2");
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
      // Only the first row is mapped. An empty result leaves _result null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new ResultEntity();
        final String _tmpPeriod;
        // String columns are null-checked first, so a SQL NULL reaches the entity as null and is
        // never read through getString.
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
        // Primitive columns are read without an isNull check. A NULL stored here reaches the
        // entity as whatever getInt returns, so it cannot be told apart from a stored 0.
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
        final String _tmpRULE1;
        if (_cursor.isNull(_cursorIndexOfRULE1)) {
          _tmpRULE1 = null;
        } else {
          _tmpRULE1 = _cursor.getString(_cursorIndexOfRULE1);
        }
        _result.setRule1(_tmpRULE1);
        final String _tmpRULE2;
        if (_cursor.isNull(_cursorIndexOfRULE2)) {
          _tmpRULE2 = null;
        } else {
          _tmpRULE2 = _cursor.getString(_cursorIndexOfRULE2);
        }
        _result.setRule2(_tmpRULE2);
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
        _result.setStripErrorCode(_cursor.getInt(_cursorIndexOfStripErrorCode));
        final String _tmpResultFrom;
        if (_cursor.isNull(_cursorIndexOfResultFrom)) {
          _tmpResultFrom = null;
        } else {
          _tmpResultFrom = _cursor.getString(_cursorIndexOfResultFrom);
        }
        _result.setResultFrom(_tmpResultFrom);
        // ruid is the ordering key of the query and is read as a long, so values beyond the int
        // range keep their full value.
        _result.setRuid(_cursor.getLong(_cursorIndexOfRuid));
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
        // Coordinates are read as doubles with no null check.
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setErrCode(_cursor.getInt(_cursorIndexOfErrCode));
        // deleteTag is filtered as the text '0' in the query but read back here as an int.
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
        // This column keeps three states: SQL NULL becomes a null Boolean, 0 becomes false and any
        // other integer becomes true, so a stored 2 or -1 also reads as true. Callers must check
        // for null before unboxing it.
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
      _statement.release();
    }
  }

  @Override
  public ResultEntity getResultByKey(final String key) {
    // The key column is written in backquotes because KEY is an SQLite keyword. Removing them
    // risks a syntax error.
    final String _sql = "SELECT * FROM RESULT WHERE `key` = ?";
    // The statement is taken from a shared pool with room for one bind argument, which matches the
    // single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // This call fails fast if the query is made from inside a suspending transaction, where a
    // blocking read like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, so it cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before any row is read. getColumnIndexOrThrow
      // throws if a name is absent, so a table that lacks one of these columns fails here even
      // when no row matches. Resolving by name also means the physical column order of RESULT does
      // not matter.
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
      // _result is assigned on both branches below, so the method returns either a fully populated
      // entity or null, never a partly filled one.
      final ResultEntity _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows share a key,
      // which one is returned is not fixed by this code.
      if (_cursor.moveToFirst()) {
        _result = new ResultEntity();
        // Text columns are checked with isNull first so that SQL NULL reaches the entity as null
        // instead of being turned into a string.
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
        // Columns stored into primitive setters are read without an isNull check. A NULL cell
        // cannot be carried in an int, so it is not told apart from a stored value here.
        final int _tmpBatteryCapacity;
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
        // ruid is read as a long, so identifiers beyond the int range (for example 3000000000)
        // keep their value. Reading it with getInt would cut them down.
        final long _tmpRuid;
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
        // lon and lat are read as doubles to keep their fractional part. Reading them with getInt
        // would drop it.
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final int _tmpErrCode;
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
        // This column is named update, which is also an SQL keyword. It is only reached through
        // SELECT * and its name here, so any query that names it directly needs quoting as well.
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
        // This column is read as a nullable Boolean through an Integer so that three states
        // survive: NULL stays null, 0 becomes false, and any other value becomes true (1 or 2 both
        // give true).
        final Boolean _tmpHasMedicalOrder;
        final Integer _tmp;
        // The isNull check must come before getInt, because getInt cannot report NULL and the null
        // state would otherwise be lost before the Boolean is built.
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
      // The cursor is closed and the statement released in finally, so a failed column lookup or
      // conversion above still frees both.
      _cursor.close();
      // The statement came from the shared pool in acquire and must be given back exactly once.
      // Using it after this line is not allowed.
      _statement.release();
    }
  }

     // Returns the matching rows themselves, not a count, ordered by ruid from highest to lowest.
     @Override
    public List<ResultEntity> getRecordCountByMeterSerialAndRuidRange(String meterSN, int startRuid,
                                                                      int endRuid, String patientUID) {
        // Both ruid bounds are inclusive. For example, startRuid 5 and endRuid 8 return ruids 8,
        // 7, 6, 5 in that order. If startRuid is greater than endRuid, the list is empty. Rows
        // must match both meterSN and patientUID.
        final String _sql = "SELECT * FROM RESULT WHERE meterSN = ? AND \n" +
                "        patientUID = ? AND \n" +
                "        ruid >= ? AND \n" +
                "        ruid <= ? ORDER by ruid DESC";
        // acquire takes a statement from a shared pool sized for four arguments. The count must
        // equal the number of placeholders, and the statement must be handed back with release in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // SQL "=" never matches NULL, so a null meterSN returns an empty list, not the rows whose
        // serial is NULL. The same holds for a null patientUID.
        if (meterSN == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, meterSN);
        }
        if (patientUID == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, patientUID);
        }
        // Bind positions follow the placeholders, not the method signature. patientUID is the last
        // parameter but binds at 2, and the ruid bounds bind at 3 and 4. If the WHERE clause is
        // reordered, these indexes must be renumbered to match.
        _statement.bindLong(3, startRuid);
        _statement.bindLong(4, endRuid);
        // Fails fast when called inside a suspending transaction, where this blocking query must
        // not run.
        __db.assertNotSuspendingTransaction();
        // false uses the cursor as returned, without first copying it into memory. null means no
        // cancellation signal, so the query always runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, before the loop. A column missing from
            // RESULT throws IllegalArgumentException here, before any row is read. Renaming an
            // entity field therefore needs a matching schema change.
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
            // Sized to the row count so the list does not grow while filling. An empty result
            // gives an empty list, never null.
            final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ResultEntity _item;
                _item = new ResultEntity();
                // Text columns keep a stored NULL as null rather than converting it to an empty
                // string.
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
                final int _tmpBatteryCapacity;
                // Numeric columns are read without a null check because their setters take
                // primitives, so a NULL stored there cannot come back as null.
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
                final String _tmpRULE1;
                if (_cursor.isNull(_cursorIndexOfRule1)) {
                    _tmpRULE1 = null;
                } else {
                    _tmpRULE1 = _cursor.getString(_cursorIndexOfRule1);
                }
                _item.setRule1(_tmpRULE1);
                final String _tmpRULE2;
                if (_cursor.isNull(_cursorIndexOfRule2)) {
                    _tmpRULE2 = null;
                } else {
                    _tmpRULE2 = _cursor.getString(_cursorIndexOfRule2);
                }
                _item.setRule2(_tmpRULE2);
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
                final long _tmpRuid;
                // ruid is the only column read as a long. It is also the column the query filters
                // and sorts on.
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
                final double _tmpLon;
                // lon and lat are primitive doubles, so a row has no null marker for a missing
                // location.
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
                final Integer _tmpHasMedicalOrder;
                // hasMedicalOrder has three states. NULL stays null, 0 becomes false, and any
                // other integer becomes true, so a stored 2 reads as true.
                if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
                    _tmpHasMedicalOrder = null;
                } else {
                    _tmpHasMedicalOrder = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
                }
                final Boolean _tmp;
                // This null branch must stay ahead of the comparison, because unboxing a null
                // Integer there would throw NullPointerException.
                if (_tmpHasMedicalOrder == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpHasMedicalOrder != 0;
                }
                _item.setHasMedicalOrder(_tmp);
                final String _tmpVestingDay;
                if (_cursor.isNull(_cursorIndexOfVestingDay)) {
                    _tmpVestingDay = null;
                } else {
                    _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
                }
                _item.setVestingDay(_tmpVestingDay);
                // Items are appended in cursor order, so the list keeps the descending ruid order
                // from the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every path, including when a column lookup throws. The cursor is closed
            // before the statement goes back to the pool, and neither may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }
     // Returns the largest ruid stored for meterSN. For example, rows with ruids 3, 9 and 7 give
     // 9. An unknown serial and a null meterSN both return 0, which matches a stored ruid of 0.
     @Override
    public int getLatestRuid(String meterSN) {
        // Descending order with LIMIT 1 leaves only the largest ruid, so at most one row is read.
        final String _sql = "SELECT ruid FROM RESULT WHERE meterSN = ? ORDER by ruid DESC Limit 1";
        // One placeholder, so the pooled statement is acquired for a single argument and released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding NULL here matches no row, so the method falls through to the 0 default.
        if (meterSN == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, meterSN);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // moveToFirst is false on an empty result, which is the only path to 0.
            if (_cursor.moveToFirst()) {
                // Column 0 is ruid, the only selected column.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Returns a new list of every RESULT row for the patient whose updateStatus and deleteTag are
   * both 0. The list is empty, never null, when nothing matches. There is no ORDER BY, so row
   * order is whatever SQLite yields and callers must not rely on it.
   */
  @Override
  public List<ResultEntity> getShouldUploadResult(final String patientUID) {
    // The two status filters are fixed literals, not bound arguments. Changing which rows count as
    // pending therefore means editing this string, and the single bound slot stays reserved for
    // patientUID.
    final String _sql = "SELECT * FROM RESULT WHERE patientUID = ? AND updateStatus = 0 AND deleteTag = 0";
    // The argument count passed here must equal the number of ? placeholders in _sql. The
    // statement comes from a shared pool and has to be released when the query is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions are 1-based, so the first placeholder is index 1, not 0.
    int _argIndex = 1;
    // A null patientUID is bound as SQL NULL. In SQL, "patientUID = NULL" is never true, so a null
    // argument returns an empty list. It does not match rows whose patientUID is NULL.
    if (patientUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientUID);
    }
    // Fails fast if this blocking query is called while the current thread holds a suspending
    // (coroutine) transaction. Mixing the two could deadlock or read outside that transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the row loop. The order of columns
      // produced by SELECT * does not matter. If a column is renamed or dropped in the table
      // without updating these names, the lookup throws IllegalArgumentException at query time,
      // before any row is read.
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
      // This column is named "update", which is an SQL keyword. Any hand-written query that names
      // it explicitly must quote it. SELECT * avoids the problem here.
      final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
      final int _cursorIndexOfPeriodCode = CursorUtil.getColumnIndexOrThrow(_cursor, "periodCode");
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfHasMedicalOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMedicalOrder");
      final int _cursorIndexOfVestingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vestingDay");
      // The list is presized to the row count, for example 12 pending rows gives capacity 12. On
      // an empty result this is an empty list with capacity 0.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResultEntity _item;
        _item = new ResultEntity();
        final String _tmpPeriod;
        // TEXT columns are null-checked so that SQL NULL stays null in the entity and is never
        // turned into an empty string.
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
        // Primitive columns are read without a null check. The SQLite cursor returns 0 for NULL,
        // so a NULL batteryCapacity arrives as 0 and cannot be told apart from a stored 0. The
        // same holds for every int, long and double column below.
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
        // Because of the WHERE clause, updateStatus is always 0 on rows returned by this query.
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
        // ruid is read as a 64-bit long, so values above Integer.MAX_VALUE (2147483647) survive
        // unchanged. Reading it with getInt would truncate them.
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
        // NULL coordinates become 0.0 for both lon and lat. A missing location is therefore
        // indistinguishable from the point 0.0, 0.0.
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final int _tmpErrCode;
        _tmpErrCode = _cursor.getInt(_cursorIndexOfErrCode);
        _item.setErrCode(_tmpErrCode);
        // Always 0 here, since deleteTag = 0 is part of the filter.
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
        // hasMedicalOrder is the only nullable numeric column in this mapping. It goes through
        // Integer so that NULL can be kept apart from 0.
        final Integer _tmpHasMedicalOrder;
        if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
          _tmpHasMedicalOrder = null;
        } else {
          _tmpHasMedicalOrder = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        }
        // The stored integer is mapped to a tri-state Boolean. NULL becomes null, 0 becomes false,
        // and any other value becomes true, so both 1 and 2 read as true.
        final Boolean _tmp;
        if (_tmpHasMedicalOrder == null) {
          _tmp = null;
        } else {
          _tmp = _tmpHasMedicalOrder != 0;
        }
        _item.setHasMedicalOrder(_tmp);
        final String _tmpVestingDay;
        if (_cursor.isNull(_cursorIndexOfVestingDay)) {
          _tmpVestingDay = null;
        } else {
          _tmpVestingDay = _cursor.getString(_cursorIndexOfVestingDay);
        }
        _item.setVestingDay(_tmpVestingDay);
        // Every row yields a fresh ResultEntity. No instance is reused across rows, so callers may
        // keep or change items independently.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor is closed. It must not be touched
      // again once released, because a later query may reuse it with different bindings.
      _statement.release();
    }
  }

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

  @Override
  public List<ResultEntity> getGlucoseRecordEntityByDateTime(String dateTime) {
    // Every row that passes the WHERE clause has the same measureTime, so the ORDER BY puts them
    // in no defined order. Callers should not rely on the order of the returned list.
    final String _sql = "\n"
            + "        SELECT * From Result WHERE Result.measureTime = ? order by Result.measureTime desc\n"
            + "    ";
    // The statement is taken from Room's shared pool with exactly one bind slot, for dateTime. It
    // must be released once the cursor is done, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dateTime binds SQL NULL, and "measureTime = NULL" is never true in SQL, so a null
    // argument always returns an empty list, not the rows whose measureTime is NULL.
    if (dateTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTime);
    }
    // Room rejects this blocking query when the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy, and no cancellation signal is passed, so the
    // query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, because SELECT * returns whatever
      // columns the Result table has. If any column named below is renamed or dropped,
      // getColumnIndexOrThrow throws here and no rows are returned. An added column breaks
      // nothing; it is simply not read.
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
      // The list is sized to the row count up front. With no matching rows the method returns an
      // empty list, never null.
      final List<ResultEntity> _result = new ArrayList<ResultEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both moves to each row and ends the
      // loop after the last one.
      while(_cursor.moveToNext()) {
        final ResultEntity _item;
        // A new entity is made for each row and filled only through setters. Apart from
        // hasMedicalOrder, each value is passed on exactly as the cursor returns it.
        _item = new ResultEntity();
        // Text columns go through isNull before getString, so a stored NULL reaches the entity as
        // null, not as an empty string.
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
        // Primitive columns are read without an isNull check. A NULL in batteryCapacity or any
        // other int column below reads as 0 and cannot be told apart from a stored 0.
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
        // ruid is read with getLong, so values beyond the int range keep all 64 bits.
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
        // The double columns work the same way: a NULL lon or lat arrives as 0.0.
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
        // hasMedicalOrder is the only non-text column that keeps NULL. SQL NULL stays null, 0
        // becomes false, and any other stored integer becomes true, for example 2 or -1.
        final Boolean _tmpHasMedicalOrder;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasMedicalOrder)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasMedicalOrder);
        }
        _tmpHasMedicalOrder = _tmp == null ? null : _tmp != 0;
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
      // Both steps run even when mapping a row throws, so a failure does not leak the cursor. The
      // cursor is closed before the statement is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no type converters: every column maps directly to a String, int, long, double or
  // Boolean field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
