/*
 * Stores and reads patient rows in the Room table Patient, implementing PatientServiceDao with an
 * insertion adapter, an update adapter, three reusable UPDATE statements and several SELECT
 * queries. Writes bind each PatientEntity field, or each method argument, to a positional
 * parameter, and list-valued fields are turned into text through PatientTypeConverter on the way
 * in and back into lists on the way out. Every write runs inside a RoomDatabase transaction that
 * commits only after its statement has executed. The five list queries keep only rows whose
 * deleteTag is 0 and sort by a zero-padded bedID and then by uid, largest first. Borrowed
 * statements and pooled queries are handed back in finally blocks so the next call can reuse them.
 */
package com.belmerix.bionimedatabase.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.converter.PatientTypeConverter;
import com.belmerix.bionimedatabase.data.model.PatientEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientServiceDao_Impl implements PatientServiceDao {
  // The database that every statement here is compiled against and every transaction is opened on.
  // The constructor builds the adapters and shared statements from this same instance, so they all
  // share its connection and its transaction state. Because the adapters write through this
  // database's transactions, a write made by one method is seen by the queries of any other method
  // once its transaction ends.
  private final RoomDatabase __db;

  // Writes a whole PatientEntity with INSERT OR REPLACE. If a new row collides with an existing
  // row on a unique or primary-key column, the existing row is deleted and the new one is
  // inserted, so the call does not fail. This field is used only by insertPatient and keeps one
  // compiled statement for reuse.
  private final EntityInsertionAdapter<PatientEntity> __insertionAdapterOfPatientEntity;

  // Rewrites every column of the row whose serverID equals the entity's own serverID. This field
  // is used only by updatePatient, which can pass several entities to it in one call.
  private final EntityDeletionOrUpdateAdapter<PatientEntity> __updateAdapterOfPatientEntity;

  // A reusable statement that overwrites 18 profile columns of one row, selected by serverID. It
  // leaves location, height, weight, accountPhone, hba1c, the six target-range columns and
  // latestHbA1c unchanged. Callers that need those columns use the update adapter or
  // updateTargetRangeList.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePatientList;

  // A reusable statement that changes only the six target-range columns and hba1c of one row,
  // selected by serverID. Every other column keeps its stored value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTargetRangeList;

  // A reusable statement that changes only the type column of one row, selected by serverID.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDiabetesTypeList;

  // Builds each adapter and shared statement once, all tied to the given database. No SQL is
  // compiled at this point. A SharedSQLiteStatement compiles its query the first time it is
  // acquired, then keeps that compiled statement for the next caller. If the statement is still in
  // use when someone else asks for it, that caller gets a fresh one. Each object supplies its SQL
  // through createQuery, and the bind code for it must keep its positional indexes matched to that
  // text.
  public PatientServiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills all 31 parameters in exactly the order of the column list in createQuery. Adding,
    // removing or moving a column means changing that list and every index that follows it.
    // Otherwise values shift into the wrong columns without any error, because most of them are
    // strings.
    this.__insertionAdapterOfPatientEntity = new EntityInsertionAdapter<PatientEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter n receives the n-th listed column, so location is 1, uid is 12, serverID is 15
        // and deleteTag is 31. REPLACE removes any conflicting row before inserting the new one.
        // Because all 31 columns are set here, the replacing row is complete.
        return "INSERT OR REPLACE INTO `Patient` (`location`,`birth`,`fName`,`lName`,`name`,`gender`,`age`,`height`,`weight`,`ic`,`bedID`,`uid`,`meterSNList`,`regularDailySchedule`,`serverID`,`type`,`account`,`accountPhone`,`code`,`phone`,`hba1c`,`acLow`,`acHigh`,`pcLow`,`pcHigh`,`bedTimeLow`,`bedTimeHigh`,`isRelation`,`careArea`,`latestHbA1c`,`deleteTag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // SupportSQLiteStatement needs an explicit bindNull for a missing value, so each nullable
      // String field is tested before binding. Primitive fields (int, long, float) can never be
      // null and go straight to bindLong or bindDouble.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PatientEntity value) {
        // Parameter 1 is the first column in the list, location; a null location stores SQL NULL,
        // which the queries read back as a Java null.
        if (value.getLocation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocation());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirth());
        }
        if (value.getFName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFName());
        }
        if (value.getLName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        // age, height and weight are primitives and are bound without a null test. bindDouble
        // widens a float, so a height of 1.7f is stored as 1.7000000476837158. getFloat narrows it
        // back to 1.7f when the row is read.
        stmt.bindLong(7, value.getAge());
        stmt.bindDouble(8, value.getHeight());
        stmt.bindDouble(9, value.getWeight());
        if (value.getIc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIc());
        }
        if (value.getBedID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBedID());
        }
        // uid is a long and is always bound as a number. The five list queries use it as their
        // second sort key, in descending order.
        stmt.bindLong(12, value.getUid());
        // The serial-number list is flattened to one string by PatientTypeConverter. When the
        // converter returns null, the column gets SQL NULL. Reads reverse this step with
        // stringToStringList, so the two converter methods have to stay inverse to each other or
        // meter lists will not survive a write and a read.
        final String _tmp = PatientTypeConverter.stringListToString(value.getMeterSNList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getRegularDailySchedule() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRegularDailySchedule());
        }
        // serverID is the key used by every UPDATE, lookup and delete in this class. Whatever is
        // bound here is what later calls must pass to find this row again.
        if (value.getServerID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServerID());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccount());
        }
        if (value.getAccountPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccountPhone());
        }
        if (value.getCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        // hba1c is a float widened to double for SQLite. A value such as 6.1f is stored as
        // 6.099999904632568 and comes back as 6.1f only because getFloat narrows it again.
        stmt.bindDouble(21, value.getHba1c());
        // The six range bounds are ints stored as integers, in the order acLow, acHigh, pcLow,
        // pcHigh, bedTimeLow, bedTimeHigh. updateTargetRangeList binds the same columns in a
        // different order.
        stmt.bindLong(22, value.getAcLow());
        stmt.bindLong(23, value.getAcHigh());
        stmt.bindLong(24, value.getPcLow());
        stmt.bindLong(25, value.getPcHigh());
        stmt.bindLong(26, value.getBedTimeLow());
        stmt.bindLong(27, value.getBedTimeHigh());
        // The entity returns isRelation as an int, and it is stored as a plain integer. It is read
        // back with getInt, so any value, not just 0 or 1, comes back unchanged.
        stmt.bindLong(28, value.isRelation());
        // careArea and latestHbA1c are lists of nested entity types, stored as text produced by
        // PatientTypeConverter. A null from either converter becomes SQL NULL. The hospitalized
        // queries filter on this careArea text directly, so changing what careAreaListToJson
        // writes also changes which rows those queries return.
        final String _tmp_1 = PatientTypeConverter.careAreaListToJson(value.getCareArea());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        final String _tmp_2 = PatientTypeConverter.latestHbA1cItemListToJson(value.getLatestHbA1c());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        // deleteTag is written as given. Every list query in this class keeps only rows where it
        // is 0, so a non-zero value hides the row from those lists while the row stays in the
        // table.
        stmt.bindLong(31, value.getDeleteTag());
      }
    };
    // Binds the same first 31 parameters as the insertion adapter, plus a 32nd for the WHERE
    // clause. Its bind code therefore repeats the insert mapping and then binds serverID a second
    // time.
    this.__updateAdapterOfPatientEntity = new EntityDeletionOrUpdateAdapter<PatientEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // serverID appears in SET as parameter 15 and in WHERE as parameter 32, with the same
        // value both times. The row is therefore rewritten with its own key and cannot be moved to
        // a new serverID through this adapter. OR REPLACE means that if the new values clash with
        // another row on a unique constraint, the clashing row is deleted instead of the update
        // aborting.
        return "UPDATE OR REPLACE `Patient` SET `location` = ?,`birth` = ?,`fName` = ?,`lName` = ?,`name` = ?,`gender` = ?,`age` = ?,`height` = ?,`weight` = ?,`ic` = ?,`bedID` = ?,`uid` = ?,`meterSNList` = ?,`regularDailySchedule` = ?,`serverID` = ?,`type` = ?,`account` = ?,`accountPhone` = ?,`code` = ?,`phone` = ?,`hba1c` = ?,`acLow` = ?,`acHigh` = ?,`pcLow` = ?,`pcHigh` = ?,`bedTimeLow` = ?,`bedTimeHigh` = ?,`isRelation` = ?,`careArea` = ?,`latestHbA1c` = ?,`deleteTag` = ? WHERE `serverID` = ?";
      }

      // Parameters 1 to 31 are bound exactly as in the insertion adapter above. When a column
      // changes, both bind methods must be edited the same way.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PatientEntity value) {
        if (value.getLocation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocation());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirth());
        }
        if (value.getFName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFName());
        }
        if (value.getLName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLName());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        stmt.bindLong(7, value.getAge());
        stmt.bindDouble(8, value.getHeight());
        stmt.bindDouble(9, value.getWeight());
        if (value.getIc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIc());
        }
        if (value.getBedID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBedID());
        }
        stmt.bindLong(12, value.getUid());
        final String _tmp = PatientTypeConverter.stringListToString(value.getMeterSNList());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.getRegularDailySchedule() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRegularDailySchedule());
        }
        if (value.getServerID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServerID());
        }
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAccount());
        }
        if (value.getAccountPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccountPhone());
        }
        if (value.getCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        stmt.bindDouble(21, value.getHba1c());
        stmt.bindLong(22, value.getAcLow());
        stmt.bindLong(23, value.getAcHigh());
        stmt.bindLong(24, value.getPcLow());
        stmt.bindLong(25, value.getPcHigh());
        stmt.bindLong(26, value.getBedTimeLow());
        stmt.bindLong(27, value.getBedTimeHigh());
        stmt.bindLong(28, value.isRelation());
        final String _tmp_1 = PatientTypeConverter.careAreaListToJson(value.getCareArea());
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_1);
        }
        final String _tmp_2 = PatientTypeConverter.latestHbA1cItemListToJson(value.getLatestHbA1c());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
        stmt.bindLong(31, value.getDeleteTag());
        // This is the WHERE key. When the entity's serverID is null, the test serverID = NULL is
        // never true in SQL, so no row is updated and this entity adds 0 to the count that
        // updatePatient returns.
        if (value.getServerID() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getServerID());
        }
      }
    };
    // The statement text has 19 placeholders: 18 SET values, then serverID last for the WHERE
    // clause. updatePatientList binds them by position in that order, so the SET list and the bind
    // sequence must change together.
    this.__preparedStmtOfUpdatePatientList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Patient SET birth = ?, fName = ?, lName = ?, name = ?, gender = ?, age = ?, ic = ?, bedID = ?, uid = ?, meterSNList = ?, regularDailySchedule = ?, type = ?, account = ?, isRelation = ?, careArea = ?, code = ?, phone = ?, deleteTag = ? WHERE serverID = ?";
        return _query;
      }
    };
    // Eight placeholders in this order: acHigh, acLow, pcHigh, pcLow, bedTimeHigh, bedTimeLow,
    // hba1c, serverID. Within each pair the high bound comes before the low bound, which is the
    // reverse of the adapters' column order.
    this.__preparedStmtOfUpdateTargetRangeList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Patient SET acHigh = ?, acLow = ?, pcHigh = ?, pcLow = ?, bedTimeHigh = ?, bedTimeLow = ?, hba1c = ? WHERE serverID = ?";
        return _query;
      }
    };
    // Two placeholders: the new type value first, then the serverID of the row to change.
    this.__preparedStmtOfUpdateDiabetesTypeList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Patient SET type = ? WHERE serverID = ?";
        return _query;
      }
    };
  }

  // Lists the type-converter classes the database must provide as instances for this class. The
  // list is empty, and every PatientTypeConverter call here is static, so nothing needs to be
  // registered for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes one entity in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped, endTransaction rolls the write back, and the exception reaches the caller. An entity
  // that collides with an existing row on a unique key replaces that row instead of failing.
  @Override
  public void insertPatient(final PatientEntity patientEntity) {
    // Throws IllegalStateException when this blocking call is made from a coroutine context
    // inherited from a suspending Room transaction on a thread that does not hold that
    // transaction. The same check starts every method in this class.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction through RoomDatabase, rather than on the raw connection, lets Room's
    // invalidation tracking learn when it ends that Patient changed, so observers of the table can
    // refresh.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatientEntity.insert(patientEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed. Without a preceding
      // setTransactionSuccessful, it rolls back.
      __db.endTransaction();
    }
  }

  // Applies the update adapter to each entity passed and returns the total number of rows changed.
  // All of the updates commit or roll back together. Called with no arguments, there is nothing to
  // run and the result is 0.
  @Override
  public int updatePatient(final PatientEntity... patientEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the adapter's statement once per entity and adds up the
      // affected-row counts. For example, three entities whose serverIDs match two stored rows and
      // one unknown key give 2. The local _total only adds this count to 0.
      final int _tmp = __updateAdapterOfPatientEntity.handleMultiple(patientEntity);
      _total +=  _tmp;
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction ends after the count
      // has been computed and marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites 18 profile columns of the row with the matching serverID, taking the values as
  // separate arguments instead of an entity. Returns the number of rows changed, which is 0 when
  // no row has that serverID. serverID comes first in the signature but is bound last, to the
  // WHERE placeholder. Every other argument follows the SET order.
  @Override
  public int updatePatientList(final String serverID, final String birth, final String fName,
      final String lName, final String name, final String gender, final int age, final String ic,
      final String bedID, final long uid, final String meterSNList,
      final String regularDailySchedule, final String type, final String account,
      final int isRelation, final List<PatientEntity.CareArea> careArea, final String code,
      final String phone, final int deleteTag) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement, which must go back through release in the finally
    // block below. If it is never released, the statement stays marked as in use, and every later
    // call compiles a new one instead of reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePatientList.acquire();
    // _argIndex is set explicitly before each bind, so each value lands on the placeholder with
    // the same position in the SET list: birth is 1, gender is 5, age is 6.
    int _argIndex = 1;
    if (birth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, birth);
    }
    _argIndex = 2;
    if (fName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fName);
    }
    _argIndex = 3;
    if (lName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lName);
    }
    _argIndex = 4;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 5;
    if (gender == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gender);
    }
    _argIndex = 6;
    // age is an int and is bound without a null test. 0 is stored as a real value, not as a
    // missing one.
    _stmt.bindLong(_argIndex, age);
    _argIndex = 7;
    if (ic == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ic);
    }
    _argIndex = 8;
    if (bedID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bedID);
    }
    _argIndex = 9;
    // uid is a long bound as a number. It keeps its role as the secondary sort key in the list
    // queries.
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 10;
    // meterSNList arrives already as a string and is bound unchanged. Unlike the adapters, this
    // method does not call stringListToString. The caller must pass text in the form
    // stringToStringList reads back, since that converter is what the queries use to rebuild the
    // list.
    if (meterSNList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, meterSNList);
    }
    _argIndex = 11;
    if (regularDailySchedule == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, regularDailySchedule);
    }
    _argIndex = 12;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 13;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 14;
    // isRelation is an int bound as a number, matching what the adapters store from the entity.
    _stmt.bindLong(_argIndex, isRelation);
    _argIndex = 15;
    // Unlike meterSNList, careArea is given as a list and turned into text here with the same
    // converter the adapters use. The stored value is therefore in the form that
    // jsonToCareAreaList and the hospitalized queries' careArea filters work with.
    final String _tmp = PatientTypeConverter.careAreaListToJson(careArea);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 16;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    _argIndex = 17;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 18;
    // deleteTag is bound as given. Setting it to anything other than 0 removes the row from every
    // list query without deleting it.
    _stmt.bindLong(_argIndex, deleteTag);
    // Parameter 19 is the WHERE key. A null serverID gives serverID = NULL, which matches nothing,
    // so the method returns 0 without error.
    _argIndex = 19;
    if (serverID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverID);
    }
    // All binding happens before the transaction opens. Only executeUpdateDelete runs inside it,
    // which keeps the transaction as short as the write itself.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the UPDATE changed, and that count becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release comes after endTransaction in the same finally block. The statement therefore goes
      // back to its shared slot even when the update throws.
      __preparedStmtOfUpdatePatientList.release(_stmt);
    }
  }

  // Sets the six target-range bounds and hba1c for one row, selected by serverID, and returns the
  // number of rows changed. The signature's order after serverID (acHigh, acLow, pcHigh, pcLow,
  // bedTimeHigh, bedTimeLow, hba1c) matches the statement's placeholder order. serverID is again
  // taken first and bound last.
  @Override
  public int updateTargetRangeList(final String serverID, final int acHigh, final int acLow,
      final int pcHigh, final int pcLow, final int bedTimeHigh, final int bedTimeLow,
      final float hba1c) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTargetRangeList.acquire();
    // Each bound is an int stored through bindLong. Nothing here compares a high bound with its
    // low bound.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, acHigh);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, acLow);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pcHigh);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, pcLow);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bedTimeHigh);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, bedTimeLow);
    _argIndex = 7;
    // hba1c is widened from float to double for binding. For instance, 7.2f is stored as
    // 7.199999809265137.
    _stmt.bindDouble(_argIndex, hba1c);
    _argIndex = 8;
    // serverID is the only nullable argument. When it is null, the UPDATE matches no row and 0 is
    // returned.
    if (serverID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverID);
    }
    // As in the other update methods, only the execution runs inside the transaction. A failure
    // rolls back all seven column changes together.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTargetRangeList.release(_stmt);
    }
  }

  // Replaces only the type column of the row with the given serverID and returns the number of
  // rows changed. A null diabetesType stores SQL NULL, which the queries read back as a null type.
  @Override
  public int updateDiabetesTypeList(final String serverID, final String diabetesType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDiabetesTypeList.acquire();
    // Parameter 1 is the new type and parameter 2 the key, matching the statement text.
    int _argIndex = 1;
    if (diabetesType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, diabetesType);
    }
    _argIndex = 2;
    // A null serverID matches no row, so nothing changes and the result is 0.
    if (serverID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDiabetesTypeList.release(_stmt);
    }
  }

  // Returns every row whose deleteTag is 0, mapped to PatientEntity objects in bed order. An empty
  // table gives an empty list rather than null.
  @Override
  public List<PatientEntity> getPatientList() {
    // The sort prepends 26 zeros to bedID and keeps the last 26 characters, so numeric bed IDs of
    // different lengths sort by value. For example, '9' becomes 25 zeros then 9, and '10' becomes
    // 24 zeros then 10, which puts 9 first, whereas plain text order would put '10' first. IDs
    // longer than 26 characters are compared on their last 26 only. A NULL bedID makes the key
    // NULL, which sorts first. Rows with equal keys fall back to uid, largest first.
    final String _sql = "SELECT * FROM Patient WHERE deleteTag = 0 ORDER BY substr(\"00000000000000000000000000\"|| BedID, -26, 26) ASC, uid DESC";
    // Borrows a pooled query object with room for 0 arguments. It returns to the pool through
    // release in the finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for a cursor that is not copied into memory and has no
    // cancellation signal. The cursor therefore stays open on the database until it is closed
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row. A missing
      // column throws immediately, before any row is read.
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      // The list is sized from the cursor's row count up front. With zero rows it stays empty and
      // the loop body never runs.
      final List<PatientEntity> _result = new ArrayList<PatientEntity>(_cursor.getCount());
      // Each row becomes one PatientEntity. Text columns go through an isNull test first, while
      // numeric columns are read directly with getInt, getLong or getFloat.
      while(_cursor.moveToNext()) {
        final PatientEntity _item;
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        // Numeric columns are read without an isNull test. Android's SQLite cursor returns 0 when
        // a NULL is read as a number, so a NULL age arrives as 0.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        // The converter receives null when the column is NULL. Whatever it returns in that case is
        // what the entity's meter list holds.
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        // The careArea and latestHbA1c texts are turned back into lists by the counterparts of the
        // converters used when binding. The two directions have to agree for a row to survive a
        // write followed by a read.
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        // Constructor arguments are positional and follow the table's column order, from location
        // through deleteTag. A field added to PatientEntity needs a new read here and in each of
        // the seven row-mapping blocks in this class.
        _item = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so a failing column
      // lookup or converter still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns non-deleted rows that have a bedID and a careArea text longer than two characters, in
  // bed order. '[]' has exactly two characters, so a care-area text of '[]' is left out.
  @Override
  public List<PatientEntity> getHospitalizedPatientEntityList() {
    // A NULL bedID or careArea makes its comparison NULL rather than true, so such rows are
    // excluded as well. In the ORDER BY, BedID names the bedID column, because SQLite ignores case
    // in column names.
    final String _sql = "SELECT * FROM Patient Where  `bedID` !='' AND length(`careArea`) > 2 AND careArea NOT LIKE \"name: \"\"\"AND deleteTag = 0 ORDER BY substr(\"00000000000000000000000000\"|| BedID, -26, 26) ASC, uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final List<PatientEntity> _result = new ArrayList<PatientEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatientEntity _item;
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _item = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a substring search over name, account, bedID and ic among non-deleted rows. A row matches
  // when key occurs anywhere in at least one of those four columns; for example, key '12' matches
  // a bedID of 'A120'. SQLite's LIKE ignores case for ASCII letters, so 'ann' also matches 'Ann'.
  @Override
  public List<PatientEntity> getPatientList(final String key) {
    // The key fills four separate placeholders, one per column, so it is bound four times. A % or
    // _ inside key acts as a wildcard. A null key turns each pattern into NULL, so every LIKE test
    // is NULL and no rows come back.
    final String _sql = "SELECT * FROM Patient WHERE (`name` LIKE '%'|| ? || '%' OR `account` LIKE '%'|| ? || '%' OR `bedID` LIKE '%'|| ? || '%' OR `ic` LIKE '%'|| ? || '%' ) AND deleteTag = 0 ORDER BY substr(\"00000000000000000000000000\"|| BedID, -26, 26) ASC, uid DESC";
    // The pooled query object is sized for the four placeholders bound below. Binding past that
    // count would go beyond what it was acquired for.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final List<PatientEntity> _result = new ArrayList<PatientEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatientEntity _item;
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _item = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Patients with a reading measured at or after since whose deleteTag is 0, in bed order.
  @Override
  public List<PatientEntity> getRecentPatientList(final String since) {
    // A patient qualifies when Result has a non-deleted row whose patientUID equals the patient's
    // serverID and whose measureTime compares >= since. since is compared directly, so it must be
    // written in the same form and order as the stored measureTime values. A patient with many
    // such results still appears once, because IN only tests membership.
    final String _sql = "SELECT * FROM Patient WHERE deleteTag = 0 AND serverID IN (SELECT patientUID FROM Result WHERE deleteTag = 0 AND measureTime >= ?) ORDER BY substr(\"00000000000000000000000000\"|| BedID, -26, 26) ASC, uid DESC";
    // One placeholder, the since value inside the subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null since makes measureTime >= NULL unknown for every result, so the subquery yields
    // nothing and the list comes back empty.
    if (since == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, since);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final List<PatientEntity> _result = new ArrayList<PatientEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatientEntity _item;
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _item = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same four-column substring search as getPatientList(key), limited to non-deleted
  // rows that have a bedID and a careArea. Results come in the same bed order, and a null key
  // matches nothing.
  @Override
  public List<PatientEntity> getHospitalizedPatientEntityList(final String key) {
    // careArea is excluded here when it is exactly '[]'. As in the other queries, a NULL bedID or
    // careArea fails its comparison, and BedID in the ORDER BY names the bedID column.
    final String _sql = "SELECT * FROM Patient WHERE ( `name` LIKE '%'|| ? || '%' OR `account` LIKE '%'|| ? || '%' OR `bedID` LIKE '%'|| ? || '%' OR `ic` LIKE '%'|| ? || '%' ) AND `bedID` != '' AND `careArea` != '[]' AND careArea NOT LIKE \"name: \"\"\"AND deleteTag = 0 ORDER BY substr(\"00000000000000000000000000\"|| BedID, -26, 26) ASC, uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final List<PatientEntity> _result = new ArrayList<PatientEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatientEntity _item;
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _item = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by serverID without the deleteTag filter, so a row hidden from the lists is
  // still returned here. Returns null when no row matches or when patientID is null. If several
  // rows share the serverID, only the first one the cursor yields is mapped.
  @Override
  public PatientEntity getPatientEntity(final String patientID) {
    // Unlike the list queries, this one has no ORDER BY, so which row comes first among duplicates
    // is up to SQLite.
    final String _sql = "SELECT * FROM Patient where `serverID` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final PatientEntity _result;
      // moveToFirst returns false for an empty result, which leads to the null branch below. Only
      // one row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _result = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
      } else {
        // The caller must handle null here, both for an unknown serverID and for a null argument.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the patient linked to a meter serial number by joining Patient to Meter on serverID =
  // puid and keeping joined rows whose Meter sn equals the argument. The first such row is mapped
  // to a PatientEntity. Returns null when there is none or when sn is null.
  @Override
  public PatientEntity getPatientByMeterSnWithJoin(final String sn) {
    // The tables get the aliases AllPatient and AllMeter so the join condition and the WHERE test
    // can name each side.
    final String _sql = "SELECT * FROM Patient AllPatient LEFT JOIN Meter AllMeter ON AllPatient.serverID = AllMeter.puid AND deleteTag = 0 WHERE AllMeter.sn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name in the joined result, and only the Patient columns listed
      // here are read into the entity.
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
      final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIc = CursorUtil.getColumnIndexOrThrow(_cursor, "ic");
      final int _cursorIndexOfBedID = CursorUtil.getColumnIndexOrThrow(_cursor, "bedID");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMeterSNList = CursorUtil.getColumnIndexOrThrow(_cursor, "meterSNList");
      final int _cursorIndexOfRegularDailySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "regularDailySchedule");
      final int _cursorIndexOfServerID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPhone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfHba1c = CursorUtil.getColumnIndexOrThrow(_cursor, "hba1c");
      final int _cursorIndexOfAcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "acLow");
      final int _cursorIndexOfAcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "acHigh");
      final int _cursorIndexOfPcLow = CursorUtil.getColumnIndexOrThrow(_cursor, "pcLow");
      final int _cursorIndexOfPcHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "pcHigh");
      final int _cursorIndexOfBedTimeLow = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeLow");
      final int _cursorIndexOfBedTimeHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "bedTimeHigh");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelation");
      final int _cursorIndexOfCareArea = CursorUtil.getColumnIndexOrThrow(_cursor, "careArea");
      final int _cursorIndexOfLatestHbA1c = CursorUtil.getColumnIndexOrThrow(_cursor, "latestHbA1c");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final PatientEntity _result;
      // As in getPatientEntity, only the first row is mapped, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        final String _tmpFName;
        if (_cursor.isNull(_cursorIndexOfFName)) {
          _tmpFName = null;
        } else {
          _tmpFName = _cursor.getString(_cursorIndexOfFName);
        }
        final String _tmpLName;
        if (_cursor.isNull(_cursorIndexOfLName)) {
          _tmpLName = null;
        } else {
          _tmpLName = _cursor.getString(_cursorIndexOfLName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final float _tmpHeight;
        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final String _tmpIc;
        if (_cursor.isNull(_cursorIndexOfIc)) {
          _tmpIc = null;
        } else {
          _tmpIc = _cursor.getString(_cursorIndexOfIc);
        }
        final String _tmpBedID;
        if (_cursor.isNull(_cursorIndexOfBedID)) {
          _tmpBedID = null;
        } else {
          _tmpBedID = _cursor.getString(_cursorIndexOfBedID);
        }
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final List<String> _tmpMeterSNList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMeterSNList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMeterSNList);
        }
        _tmpMeterSNList = PatientTypeConverter.stringToStringList(_tmp);
        final String _tmpRegularDailySchedule;
        if (_cursor.isNull(_cursorIndexOfRegularDailySchedule)) {
          _tmpRegularDailySchedule = null;
        } else {
          _tmpRegularDailySchedule = _cursor.getString(_cursorIndexOfRegularDailySchedule);
        }
        final String _tmpServerID;
        if (_cursor.isNull(_cursorIndexOfServerID)) {
          _tmpServerID = null;
        } else {
          _tmpServerID = _cursor.getString(_cursorIndexOfServerID);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpAccountPhone;
        if (_cursor.isNull(_cursorIndexOfAccountPhone)) {
          _tmpAccountPhone = null;
        } else {
          _tmpAccountPhone = _cursor.getString(_cursorIndexOfAccountPhone);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final float _tmpHba1c;
        _tmpHba1c = _cursor.getFloat(_cursorIndexOfHba1c);
        final int _tmpAcLow;
        _tmpAcLow = _cursor.getInt(_cursorIndexOfAcLow);
        final int _tmpAcHigh;
        _tmpAcHigh = _cursor.getInt(_cursorIndexOfAcHigh);
        final int _tmpPcLow;
        _tmpPcLow = _cursor.getInt(_cursorIndexOfPcLow);
        final int _tmpPcHigh;
        _tmpPcHigh = _cursor.getInt(_cursorIndexOfPcHigh);
        final int _tmpBedTimeLow;
        _tmpBedTimeLow = _cursor.getInt(_cursorIndexOfBedTimeLow);
        final int _tmpBedTimeHigh;
        _tmpBedTimeHigh = _cursor.getInt(_cursorIndexOfBedTimeHigh);
        final int _tmpRelation;
        _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
        final List<PatientEntity.CareArea> _tmpCareArea;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCareArea)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCareArea);
        }
        _tmpCareArea = PatientTypeConverter.jsonToCareAreaList(_tmp_1);
        final List<PatientEntity.LatestHbA1cItem> _tmpLatestHbA1c;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLatestHbA1c)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLatestHbA1c);
        }
        _tmpLatestHbA1c = PatientTypeConverter.jsonTolatestHbA1cItemList(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        _result = new PatientEntity(_tmpLocation,_tmpBirth,_tmpFName,_tmpLName,_tmpName,_tmpGender,_tmpAge,_tmpHeight,_tmpWeight,_tmpIc,_tmpBedID,_tmpUid,_tmpMeterSNList,_tmpRegularDailySchedule,_tmpServerID,_tmpType,_tmpAccount,_tmpAccountPhone,_tmpCode,_tmpPhone,_tmpHba1c,_tmpAcLow,_tmpAcHigh,_tmpPcLow,_tmpPcHigh,_tmpBedTimeLow,_tmpBedTimeHigh,_tmpRelation,_tmpCareArea,_tmpLatestHbA1c,_tmpDeleteTag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes the rows for every listed serverID in one statement and returns how many were removed.
  // The rows are deleted outright, rather than marked through deleteTag the way the list queries
  // expect. A duplicate ID in the list changes nothing, because IN only tests membership. A null
  // element binds NULL, which matches no row.
  @Override
  public int deletePatientByServerIDs(final List<String> serverIDs) {
    __db.assertNotSuspendingTransaction();
    // Builds the SQL with one placeholder per list element; for three IDs it reads DELETE FROM
    // Patient WHERE serverID IN (?,?,?). A null list throws NullPointerException at size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Patient WHERE serverID IN (");
    final int _inputSize = serverIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list length, so it is compiled on each call instead of through
    // a shared statement. SQLite caps the number of parameters one statement may hold, so a very
    // long list fails at this compile step.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex starts at 1 and advances once per element, so the n-th ID fills the n-th
    // placeholder.
    for (String _item : serverIDs) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution is inside the transaction. If it throws, the whole deletion rolls back
    // and no row is removed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
