package com.belmerix.bionimedatabase.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belmerix.bionimedatabase.data.model.ResultEntity;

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
}
