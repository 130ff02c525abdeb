/*
 * Stores and loads RemarkEntity objects in the Remark table of a Room database. Writes use an
 * insertion adapter, an update adapter and one shared UPDATE statement, and each runs in its own
 * transaction. Reads run a SELECT, look up each column index by name, and rebuild every row field
 * by field. The remark history, images and files lists are kept as JSON text through the two
 * converter classes, both when writing and when reading. Deletion only sets deleteTag to 1:
 * getVisibleRemarkList and getRemarkByPuid filter those rows out, while getAllRemarkList,
 * getRemarkById and getRemarkModifyDate still return them. The shared state is the database handle
 * plus three statement holders, which the constructor builds once and every call reuses.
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

import com.belmerix.bionimedatabase.converter.RemarkFilesTypeConverter;
import com.belmerix.bionimedatabase.converter.RemarkHistoryTypeConverter;
import com.belmerix.bionimedatabase.data.model.RemarkEntity;
import com.belmerix.bionimedatabase.data.model.RemarkFile;
import com.belmerix.bionimedatabase.data.model.RemarkHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RemarkDao on top of a single RoomDatabase. Every public method checks
 * assertNotSuspendingTransaction before it touches the database, so the same threading rule
 * applies to reads and writes alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemarkDao_Impl implements RemarkDao {
  // Database handle passed in by the caller. Every transaction, query and prepared statement in
  // this class goes through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that insertRemark uses. Because of OR
  // REPLACE, a row that conflicts on a unique key is deleted and replaced by the new one instead
  // of failing the insert.
  private final EntityInsertionAdapter<RemarkEntity> __insertionAdapterOfRemarkEntity;

  // Builds and binds the UPDATE OR ABORT statement that updateRemark uses. The row it changes is
  // chosen by the entity's id.
  private final EntityDeletionOrUpdateAdapter<RemarkEntity> __updateAdapterOfRemarkEntity;

  // Holds one reusable soft-delete statement. Each use must acquire it and later release it so the
  // next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRemark;

  public RemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. The order of columns in its query and the parameter indexes in bind must
    // stay in step with each other.
    this.__insertionAdapterOfRemarkEntity = new EntityInsertionAdapter<RemarkEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders map to bind indexes 1 to 12 in the order the columns are listed.
        // Adding a column means changing this string and bind together.
        return "INSERT OR REPLACE INTO `Remark` (`id`,`patientUid`,`posterUid`,`posterName`,`remarkHistory`,`images`,`files`,`deleteTag`,`displayRemarkDate`,`postCreateDate`,`modifyDate`,`professionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkEntity value) {
        // id is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(1, value.getId());
        // Each nullable String column binds SQL NULL explicitly, because bindString is not given a
        // null value. A null field therefore reads back as null.
        if (value.getPatientUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatientUid());
        }
        if (value.getPosterUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosterUid());
        }
        if (value.getPosterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosterName());
        }
        final String _tmp;
        // The history list is turned into JSON text before binding. If the converter returns null,
        // the column is stored as NULL.
        _tmp = RemarkHistoryTypeConverter.remarkHistoryListToJsonArray(value.getRemarkHistory());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        // Images and files are both RemarkFile lists and share one converter. They are stored in
        // separate columns, 6 and 7.
        _tmp_1 = RemarkFilesTypeConverter.RemarkFileListToJsonArray(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RemarkFilesTypeConverter.RemarkFileListToJsonArray(value.getFiles());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // deleteTag is stored as a number. Only the value 1 is treated as deleted by the filtered
        // queries, so 0 or any other value counts as visible.
        stmt.bindLong(8, value.getDeleteTag());
        if (value.getDisplayRemarkDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayRemarkDate());
        }
        if (value.getPostCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostCreateDate());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifyDate());
        }
        // professionType is a primitive and is always bound. It fills the last insert parameter.
        stmt.bindLong(12, value.getProfessionType());
      }
    };
    // Update adapter. Its bind matches the insert bind for parameters 1 to 12 and adds one more
    // parameter for the WHERE clause.
    this.__updateAdapterOfRemarkEntity = new EntityDeletionOrUpdateAdapter<RemarkEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement if a constraint conflict occurs. Both SET id and
        // WHERE id take the entity's id, so the matched row keeps the same id.
        return "UPDATE OR ABORT `Remark` SET `id` = ?,`patientUid` = ?,`posterUid` = ?,`posterName` = ?,`remarkHistory` = ?,`images` = ?,`files` = ?,`deleteTag` = ?,`displayRemarkDate` = ?,`postCreateDate` = ?,`modifyDate` = ?,`professionType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkEntity value) {
        // Parameters 1 to 12 are bound exactly as in the insert adapter, so a change to the
        // columns must be made in both places.
        stmt.bindLong(1, value.getId());
        if (value.getPatientUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPatientUid());
        }
        if (value.getPosterUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosterUid());
        }
        if (value.getPosterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPosterName());
        }
        final String _tmp;
        _tmp = RemarkHistoryTypeConverter.remarkHistoryListToJsonArray(value.getRemarkHistory());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = RemarkFilesTypeConverter.RemarkFileListToJsonArray(value.getImages());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = RemarkFilesTypeConverter.RemarkFileListToJsonArray(value.getFiles());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getDeleteTag());
        if (value.getDisplayRemarkDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDisplayRemarkDate());
        }
        if (value.getPostCreateDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostCreateDate());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifyDate());
        }
        stmt.bindLong(12, value.getProfessionType());
        // The thirteenth parameter fills WHERE id = ?. It is the same value as parameter 1, so
        // only the row whose id equals the entity's id is updated.
        stmt.bindLong(13, value.getId());
      }
    };
    // Soft-delete statement. It marks the row instead of removing it, so later reads that don't
    // filter on deleteTag still see it.
    this.__preparedStmtOfDeleteRemark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting the flag to exactly 1 is what the deleteTag != 1 filters in the visible queries
        // test for.
        final String _query = "UPDATE Remark SET deleteTag = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertRemark(final RemarkEntity... remarkEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the same order as the arguments.
      List<Long> _result = __insertionAdapterOfRemarkEntity.insertAndReturnIdsList(remarkEntity);
      // The transaction must be marked successful before endTransaction in the finally block runs.
      // Otherwise the inserted rows are rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRemark(final RemarkEntity remarkEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the entity, runs the UPDATE and returns the affected row count. With a single
      // entity the sum is either 0 or 1.
      _total += __updateAdapterOfRemarkEntity.handle(remarkEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Soft delete: the row stays and is only flagged with deleteTag = 1.
  @Override
  public int deleteRemark(final long id) {
    // Returns the number of rows the UPDATE matched. An unknown id gives 0, and a row that is
    // already flagged is matched again and still counts as 1.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from its holder and bound before the transaction starts. The
    // finally block hands it back, so a failure cannot leave it held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemark.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows that the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it is never handed back while it
      // is still part of an open transaction.
      __preparedStmtOfDeleteRemark.release(_stmt);
    }
  }

  @Override
  public List<RemarkEntity> getVisibleRemarkList() {
    final String _sql = "SELECT * FROM Remark WHERE deleteTag != 1";
    // The query object takes zero arguments. It is released in the finally block once the cursor
    // has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the code does not depend
      // on the column order of SELECT *. If a column is missing, getColumnIndexOrThrow throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPosterUid = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUid");
      final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
      final int _cursorIndexOfRemarkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkHistory");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfDisplayRemarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRemarkDate");
      final int _cursorIndexOfPostCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postCreateDate");
      final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
      final int _cursorIndexOfProfessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "professionType");
      // The list is sized to the cursor's row count, so adding rows does not make it grow. For
      // example, 5 visible rows give a list of size 5.
      final List<RemarkEntity> _result = new ArrayList<RemarkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemarkEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPatientUid;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a Java
        // null and not some other value.
        if (_cursor.isNull(_cursorIndexOfPatientUid)) {
          _tmpPatientUid = null;
        } else {
          _tmpPatientUid = _cursor.getString(_cursorIndexOfPatientUid);
        }
        final String _tmpPosterUid;
        if (_cursor.isNull(_cursorIndexOfPosterUid)) {
          _tmpPosterUid = null;
        } else {
          _tmpPosterUid = _cursor.getString(_cursorIndexOfPosterUid);
        }
        final String _tmpPosterName;
        if (_cursor.isNull(_cursorIndexOfPosterName)) {
          _tmpPosterName = null;
        } else {
          _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
        }
        final List<RemarkHistory> _tmpRemarkHistory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRemarkHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRemarkHistory);
        }
        // When the column is NULL, the converter receives null. Whatever the converter returns for
        // null becomes the entity's history list.
        _tmpRemarkHistory = RemarkHistoryTypeConverter.remarkHistoryListFromJsonArray(_tmp);
        final List<RemarkFile> _tmpImages;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        }
        // Images and files are decoded separately from columns 6 and 7 using the same converter as
        // for writing, so the JSON format has to match in both directions.
        _tmpImages = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_1);
        final List<RemarkFile> _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_2);
        final int _tmpDeleteTag;
        // deleteTag is read back as an int. The filter in the query has already excluded rows
        // where it is 1.
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        final String _tmpDisplayRemarkDate;
        if (_cursor.isNull(_cursorIndexOfDisplayRemarkDate)) {
          _tmpDisplayRemarkDate = null;
        } else {
          _tmpDisplayRemarkDate = _cursor.getString(_cursorIndexOfDisplayRemarkDate);
        }
        final String _tmpPostCreateDate;
        if (_cursor.isNull(_cursorIndexOfPostCreateDate)) {
          _tmpPostCreateDate = null;
        } else {
          _tmpPostCreateDate = _cursor.getString(_cursorIndexOfPostCreateDate);
        }
        final String _tmpModifyDate;
        if (_cursor.isNull(_cursorIndexOfModifyDate)) {
          _tmpModifyDate = null;
        } else {
          _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
        }
        final int _tmpProfessionType;
        _tmpProfessionType = _cursor.getInt(_cursorIndexOfProfessionType);
        // The constructor arguments follow the column order of the table. Adding or reordering a
        // field means changing this call in every read method.
        _item = new RemarkEntity(_tmpId,_tmpPatientUid,_tmpPosterUid,_tmpPosterName,_tmpRemarkHistory,_tmpImages,_tmpFiles,_tmpDeleteTag,_tmpDisplayRemarkDate,_tmpPostCreateDate,_tmpModifyDate,_tmpProfessionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both inside finally, so they are
      // freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RemarkEntity> getAllRemarkList() {
    final String _sql = "SELECT * FROM Remark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPosterUid = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUid");
      final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
      final int _cursorIndexOfRemarkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkHistory");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfDisplayRemarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRemarkDate");
      final int _cursorIndexOfPostCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postCreateDate");
      final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
      final int _cursorIndexOfProfessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "professionType");
      final List<RemarkEntity> _result = new ArrayList<RemarkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemarkEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPatientUid;
        if (_cursor.isNull(_cursorIndexOfPatientUid)) {
          _tmpPatientUid = null;
        } else {
          _tmpPatientUid = _cursor.getString(_cursorIndexOfPatientUid);
        }
        final String _tmpPosterUid;
        if (_cursor.isNull(_cursorIndexOfPosterUid)) {
          _tmpPosterUid = null;
        } else {
          _tmpPosterUid = _cursor.getString(_cursorIndexOfPosterUid);
        }
        final String _tmpPosterName;
        if (_cursor.isNull(_cursorIndexOfPosterName)) {
          _tmpPosterName = null;
        } else {
          _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
        }
        final List<RemarkHistory> _tmpRemarkHistory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRemarkHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRemarkHistory);
        }
        _tmpRemarkHistory = RemarkHistoryTypeConverter.remarkHistoryListFromJsonArray(_tmp);
        final List<RemarkFile> _tmpImages;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_1);
        final List<RemarkFile> _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        final String _tmpDisplayRemarkDate;
        if (_cursor.isNull(_cursorIndexOfDisplayRemarkDate)) {
          _tmpDisplayRemarkDate = null;
        } else {
          _tmpDisplayRemarkDate = _cursor.getString(_cursorIndexOfDisplayRemarkDate);
        }
        final String _tmpPostCreateDate;
        if (_cursor.isNull(_cursorIndexOfPostCreateDate)) {
          _tmpPostCreateDate = null;
        } else {
          _tmpPostCreateDate = _cursor.getString(_cursorIndexOfPostCreateDate);
        }
        final String _tmpModifyDate;
        if (_cursor.isNull(_cursorIndexOfModifyDate)) {
          _tmpModifyDate = null;
        } else {
          _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
        }
        final int _tmpProfessionType;
        _tmpProfessionType = _cursor.getInt(_cursorIndexOfProfessionType);
        _item = new RemarkEntity(_tmpId,_tmpPatientUid,_tmpPosterUid,_tmpPosterName,_tmpRemarkHistory,_tmpImages,_tmpFiles,_tmpDeleteTag,_tmpDisplayRemarkDate,_tmpPostCreateDate,_tmpModifyDate,_tmpProfessionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getRemarkModifyDate(final long id) {
    final String _sql = "SELECT Remark.modifyDate FROM Remark WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false when no row has this id. Both that case and a stored NULL return
      // null, so a caller cannot tell them apart from the result.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<RemarkEntity> getRemarkByPuid(final String id) {
    // Both conditions must hold: the row is not flagged as deleted and its patientUid equals the
    // argument.
    final String _sql = "SELECT * FROM Remark WHERE deleteTag != 1 AND patientUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPosterUid = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUid");
      final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
      final int _cursorIndexOfRemarkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkHistory");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfDisplayRemarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRemarkDate");
      final int _cursorIndexOfPostCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postCreateDate");
      final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
      final int _cursorIndexOfProfessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "professionType");
      // The list is sized from the number of matching rows. When no remark matches the patient,
      // the result is an empty list.
      final List<RemarkEntity> _result = new ArrayList<RemarkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemarkEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPatientUid;
        if (_cursor.isNull(_cursorIndexOfPatientUid)) {
          _tmpPatientUid = null;
        } else {
          _tmpPatientUid = _cursor.getString(_cursorIndexOfPatientUid);
        }
        final String _tmpPosterUid;
        if (_cursor.isNull(_cursorIndexOfPosterUid)) {
          _tmpPosterUid = null;
        } else {
          _tmpPosterUid = _cursor.getString(_cursorIndexOfPosterUid);
        }
        final String _tmpPosterName;
        if (_cursor.isNull(_cursorIndexOfPosterName)) {
          _tmpPosterName = null;
        } else {
          _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
        }
        final List<RemarkHistory> _tmpRemarkHistory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRemarkHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRemarkHistory);
        }
        _tmpRemarkHistory = RemarkHistoryTypeConverter.remarkHistoryListFromJsonArray(_tmp);
        final List<RemarkFile> _tmpImages;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_1);
        final List<RemarkFile> _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        final String _tmpDisplayRemarkDate;
        if (_cursor.isNull(_cursorIndexOfDisplayRemarkDate)) {
          _tmpDisplayRemarkDate = null;
        } else {
          _tmpDisplayRemarkDate = _cursor.getString(_cursorIndexOfDisplayRemarkDate);
        }
        final String _tmpPostCreateDate;
        if (_cursor.isNull(_cursorIndexOfPostCreateDate)) {
          _tmpPostCreateDate = null;
        } else {
          _tmpPostCreateDate = _cursor.getString(_cursorIndexOfPostCreateDate);
        }
        final String _tmpModifyDate;
        if (_cursor.isNull(_cursorIndexOfModifyDate)) {
          _tmpModifyDate = null;
        } else {
          _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
        }
        final int _tmpProfessionType;
        _tmpProfessionType = _cursor.getInt(_cursorIndexOfProfessionType);
        _item = new RemarkEntity(_tmpId,_tmpPatientUid,_tmpPosterUid,_tmpPosterName,_tmpRemarkHistory,_tmpImages,_tmpFiles,_tmpDeleteTag,_tmpDisplayRemarkDate,_tmpPostCreateDate,_tmpModifyDate,_tmpProfessionType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RemarkEntity getRemarkById(final long id) {
    final String _sql = "SELECT * FROM Remark WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPosterUid = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUid");
      final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
      final int _cursorIndexOfRemarkHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkHistory");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfDeleteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTag");
      final int _cursorIndexOfDisplayRemarkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRemarkDate");
      final int _cursorIndexOfPostCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postCreateDate");
      final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
      final int _cursorIndexOfProfessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "professionType");
      final RemarkEntity _result;
      // Only the first row is read. When no row matches, the method returns null instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPatientUid;
        if (_cursor.isNull(_cursorIndexOfPatientUid)) {
          _tmpPatientUid = null;
        } else {
          _tmpPatientUid = _cursor.getString(_cursorIndexOfPatientUid);
        }
        final String _tmpPosterUid;
        if (_cursor.isNull(_cursorIndexOfPosterUid)) {
          _tmpPosterUid = null;
        } else {
          _tmpPosterUid = _cursor.getString(_cursorIndexOfPosterUid);
        }
        final String _tmpPosterName;
        if (_cursor.isNull(_cursorIndexOfPosterName)) {
          _tmpPosterName = null;
        } else {
          _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
        }
        final List<RemarkHistory> _tmpRemarkHistory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRemarkHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRemarkHistory);
        }
        _tmpRemarkHistory = RemarkHistoryTypeConverter.remarkHistoryListFromJsonArray(_tmp);
        final List<RemarkFile> _tmpImages;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_1);
        final List<RemarkFile> _tmpFiles;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFiles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFiles);
        }
        _tmpFiles = RemarkFilesTypeConverter.RemarkFileListFromJsonArray(_tmp_2);
        final int _tmpDeleteTag;
        _tmpDeleteTag = _cursor.getInt(_cursorIndexOfDeleteTag);
        final String _tmpDisplayRemarkDate;
        if (_cursor.isNull(_cursorIndexOfDisplayRemarkDate)) {
          _tmpDisplayRemarkDate = null;
        } else {
          _tmpDisplayRemarkDate = _cursor.getString(_cursorIndexOfDisplayRemarkDate);
        }
        final String _tmpPostCreateDate;
        if (_cursor.isNull(_cursorIndexOfPostCreateDate)) {
          _tmpPostCreateDate = null;
        } else {
          _tmpPostCreateDate = _cursor.getString(_cursorIndexOfPostCreateDate);
        }
        final String _tmpModifyDate;
        if (_cursor.isNull(_cursorIndexOfModifyDate)) {
          _tmpModifyDate = null;
        } else {
          _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
        }
        final int _tmpProfessionType;
        _tmpProfessionType = _cursor.getInt(_cursorIndexOfProfessionType);
        _result = new RemarkEntity(_tmpId,_tmpPatientUid,_tmpPosterUid,_tmpPosterName,_tmpRemarkHistory,_tmpImages,_tmpFiles,_tmpDeleteTag,_tmpDisplayRemarkDate,_tmpPostCreateDate,_tmpModifyDate,_tmpProfessionType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO needs no converter instances from the database. The two
  // converter classes are called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
