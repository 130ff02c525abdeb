/*
 * Keeps meter records in a SQLite table named Meter through Room, converting each row to and from
 * a MeterEntity. The constructor prepares four reusable statements on one RoomDatabase:
 * insert-or-replace, delete by sn, update by sn, and delete by puid. Each write method binds its
 * values and runs them inside a transaction that commits only if no exception escapes. Each read
 * method runs a SELECT * query, finds the columns by name and copies every column into a new
 * MeterEntity, with SQL NULL becoming a null string. Every method first asserts that the caller is
 * not inside a suspending transaction, so all of them are blocking calls.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmerix.bionimedatabase.data.model.MeterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MeterDao with plain blocking SQLite calls. Read methods run without an explicit
 * transaction, while every write runs inside one.
 */
public final class MeterDao_Impl implements MeterDao {
    /**
     * Database used for every query, for compiling statements and for beginning and ending
     * transactions. All four adapters below are bound to it.
     */
    private final RoomDatabase __db;

    /**
     * Insert statement built once in the constructor and reused by insertMeter.
     */
    private final EntityInsertionAdapter<MeterEntity> __insertionAdapterOfMeterEntity;

    /**
     * Delete statement keyed on sn, used by deleteMeter. It counts the rows it removes.
     */
    private final EntityDeletionOrUpdateAdapter<MeterEntity> __deletionAdapterOfMeterEntity;

    /**
     * Update statement keyed on sn, used by updateMeter. It can apply several entities in one
     * call.
     */
    private final EntityDeletionOrUpdateAdapter<MeterEntity> __updateAdapterOfMeterEntity;

    /**
     * Delete-by-puid statement shared across deleteAllMeter calls. It is taken with acquire and
     * must be given back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMeter;

    public MeterDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMeterEntity = new EntityInsertionAdapter<MeterEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes in bind(): sn is 1, muid is 2, and so
                // on up to register_time at 11. Any column added or moved must be changed in both
                // places. Under OR REPLACE, a row that clashes on a unique or key column is
                // deleted before the new row is inserted, so inserting an existing sn overwrites
                // that row.
                return "INSERT OR REPLACE INTO `Meter` (`sn`,`muid`,`ruid`,`puid`,`meter_model`,`firmware_version`,`warranty_time`,`product_name`,`brand_number`,`register_clinic`,`register_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MeterEntity value) {
                // Each nullable string is bound as SQL NULL, because bindString cannot take a null
                // value.
                if (value.getSn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSn());
                }
                // muid and ruid are bound without a null check as numbers. The read methods load
                // them back with getInt.
                stmt.bindLong(2, value.getMuid());
                stmt.bindLong(3, value.getRuid());
                if (value.getPuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPuid());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModel());
                }
                if (value.getFirmware_version() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirmware_version());
                }
                if (value.getWarranty_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getWarranty_time());
                }
                if (value.getProduct_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProduct_name());
                }
                if (value.getBrandModel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandModel());
                }
                if (value.getRegisterClinic() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRegisterClinic());
                }
                if (value.getRegisterTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRegisterTime());
                }
            }
        };
        // Delete adapter that identifies a row only by its sn. Every other field of the entity
        // passed in is ignored.
        this.__deletionAdapterOfMeterEntity = new EntityDeletionOrUpdateAdapter<MeterEntity>(__db) {
            @Override
            public String createQuery() {
                // If sn is null, it is bound as NULL, and `sn = NULL` is never true in SQL. In
                // that case no row is deleted and the count is 0.
                return "DELETE FROM `Meter` WHERE `sn` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MeterEntity value) {
                if (value.getSn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSn());
                }
            }
        };
        // Update adapter that rewrites every column of the row whose sn matches the entity.
        this.__updateAdapterOfMeterEntity = new EntityDeletionOrUpdateAdapter<MeterEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a unique-constraint clash during the update delete the clashing
                // row instead of failing. An entity whose sn is not in the table updates nothing
                // and does not insert a row.
                return "UPDATE OR REPLACE `Meter` SET `sn` = ?,`muid` = ?,`ruid` = ?,`puid` = ?,`meter_model` = ?,`firmware_version` = ?,`warranty_time` = ?,`product_name` = ?,`brand_number` = ?,`register_clinic` = ?,`register_time` = ? WHERE `sn` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MeterEntity value) {
                // Parameters 1 to 11 are the new column values, in the same order as the insert
                // statement.
                if (value.getSn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSn());
                }
                stmt.bindLong(2, value.getMuid());
                stmt.bindLong(3, value.getRuid());
                if (value.getPuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPuid());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModel());
                }
                if (value.getFirmware_version() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirmware_version());
                }
                if (value.getWarranty_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getWarranty_time());
                }
                if (value.getProduct_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProduct_name());
                }
                if (value.getBrandModel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandModel());
                }
                if (value.getRegisterClinic() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRegisterClinic());
                }
                if (value.getRegisterTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRegisterTime());
                }
                // Parameter 12 is the WHERE key, taken from the same getSn as parameter 1. As a
                // result, sn itself never changes, and an entity can only overwrite the row that
                // already holds its sn.
                if (value.getSn() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSn());
                }
            }
        };
        // Statement shared by every call to deleteAllMeter. Room hands out this single instance
        // when it is free and compiles a new one when it is busy.
        this.__preparedStmtOfDeleteAllMeter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every meter with the given puid. A null puid is bound as NULL, matches
                // nothing and deletes nothing.
                return "Delete FROM Meter WHERE `puid` = ? ";
            }
        };
    }

    @Override
    public void insertMeter(final MeterEntity meterEntity) {
        // Throws if the thread is inside a suspending (coroutine) transaction, because this
        // blocking call must not run there.
        __db.assertNotSuspendingTransaction();
        // The transaction is committed in endTransaction only if setTransactionSuccessful was
        // reached. If the insert throws, the insert is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMeterEntity.insert(meterEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed. The count is 0 when no row has the entity's sn.
     */
    @Override
    public int deleteMeter(final MeterEntity meterEntity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle binds the entity's sn and returns the rows affected. The count starts at 0,
            // so the return value is exactly that single result.
            _total +=__deletionAdapterOfMeterEntity.handle(meterEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Varargs lets several entities be updated atomically. An empty array runs no statement and
     * returns 0.
     */
    @Override
    public int updateMeter(final MeterEntity... meterEntity) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity and adds up the rows changed. For
            // example, with three entities of which two match existing sn values, the result is 2.
            // If any update throws, the whole batch is rolled back.
            _total +=__updateAdapterOfMeterEntity.handleMultiple(meterEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllMeter(final String puid) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts. Only running
        // the statement happens inside the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMeter.acquire();
        // The single placeholder in the delete-by-puid query is at index 1.
        int _argIndex = 1;
        if (puid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, puid);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, because this method returns nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the shared statement for reuse even when the delete
            // throws. Without the release, later calls would keep compiling new statements.
            __preparedStmtOfDeleteAllMeter.release(_stmt);
        }
    }

    /**
     * Returns every meter row. The result is an empty list, not null, when the table is empty.
     */
    @Override
    public List<MeterEntity> getMeterList() {
        final String _sql = "SELECT * FROM Meter";
        // A pooled query object with zero bind arguments. It is released in the finally block
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument leaves the cursor as returned rather than copying it, and the null
        // means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the row loop. An
            // IllegalArgumentException is thrown if the table lacks a named column, for instance
            // after a schema change.
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
            final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puid");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_model");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfWarrantyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warranty_time");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfBrandModel = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_number");
            final int _cursorIndexOfRegisterClinic = CursorUtil.getColumnIndexOrThrow(_cursor, "register_clinic");
            final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_time");
            // The list is presized to the cursor's row count so it does not grow during the loop.
            final List<MeterEntity> _result = new ArrayList<MeterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MeterEntity _item;
                final String _tmpSn;
                // sn is the only value passed to the MeterEntity constructor. Every other column
                // is applied through a setter afterwards.
                if (_cursor.isNull(_cursorIndexOfSn)) {
                    _tmpSn = null;
                } else {
                    _tmpSn = _cursor.getString(_cursorIndexOfSn);
                }
                _item = new MeterEntity(_tmpSn);
                final int _tmpMuid;
                // There is no isNull check for muid or ruid. A NULL in either column is read by
                // getInt as 0.
                _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                _item.setMuid(_tmpMuid);
                final int _tmpRuid;
                _tmpRuid = _cursor.getInt(_cursorIndexOfRuid);
                _item.setRuid(_tmpRuid);
                final String _tmpPuid;
                if (_cursor.isNull(_cursorIndexOfPuid)) {
                    _tmpPuid = null;
                } else {
                    _tmpPuid = _cursor.getString(_cursorIndexOfPuid);
                }
                _item.setPuid(_tmpPuid);
                final String _tmpModel;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _cursor.getString(_cursorIndexOfModel);
                }
                _item.setModel(_tmpModel);
                final String _tmpFirmware_version;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                    _tmpFirmware_version = null;
                } else {
                    _tmpFirmware_version = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                _item.setFirmware_version(_tmpFirmware_version);
                final String _tmpWarranty_time;
                if (_cursor.isNull(_cursorIndexOfWarrantyTime)) {
                    _tmpWarranty_time = null;
                } else {
                    _tmpWarranty_time = _cursor.getString(_cursorIndexOfWarrantyTime);
                }
                _item.setWarranty_time(_tmpWarranty_time);
                final String _tmpProduct_name;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProduct_name = null;
                } else {
                    _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
                }
                _item.setProduct_name(_tmpProduct_name);
                final String _tmpBrandModel;
                if (_cursor.isNull(_cursorIndexOfBrandModel)) {
                    _tmpBrandModel = null;
                } else {
                    _tmpBrandModel = _cursor.getString(_cursorIndexOfBrandModel);
                }
                _item.setBrandModel(_tmpBrandModel);
                final String _tmpRegisterClinic;
                if (_cursor.isNull(_cursorIndexOfRegisterClinic)) {
                    _tmpRegisterClinic = null;
                } else {
                    _tmpRegisterClinic = _cursor.getString(_cursorIndexOfRegisterClinic);
                }
                _item.setRegisterClinic(_tmpRegisterClinic);
                final String _tmpRegisterTime;
                if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
                    _tmpRegisterTime = null;
                } else {
                    _tmpRegisterTime = _cursor.getString(_cursorIndexOfRegisterTime);
                }
                _item.setRegisterTime(_tmpRegisterTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released. Both steps are in finally,
            // so they also run when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists all meters with the given puid. The result is an empty list when none match.
     */
    @Override
    public List<MeterEntity> getPatientMeter(final String puid) {
        final String _sql = "SELECT * FROM Meter WHERE `puid` = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null puid is bound as NULL, and `puid = NULL` matches no row. In that case the method
        // returns an empty list rather than the meters that have no puid.
        if (puid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, puid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
            final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puid");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_model");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfWarrantyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warranty_time");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfBrandModel = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_number");
            final int _cursorIndexOfRegisterClinic = CursorUtil.getColumnIndexOrThrow(_cursor, "register_clinic");
            final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_time");
            // Rows are mapped exactly as in getMeterList, with muid and ruid falling back to 0
            // when NULL.
            final List<MeterEntity> _result = new ArrayList<MeterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MeterEntity _item;
                final String _tmpSn;
                if (_cursor.isNull(_cursorIndexOfSn)) {
                    _tmpSn = null;
                } else {
                    _tmpSn = _cursor.getString(_cursorIndexOfSn);
                }
                _item = new MeterEntity(_tmpSn);
                final int _tmpMuid;
                _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                _item.setMuid(_tmpMuid);
                final int _tmpRuid;
                _tmpRuid = _cursor.getInt(_cursorIndexOfRuid);
                _item.setRuid(_tmpRuid);
                final String _tmpPuid;
                if (_cursor.isNull(_cursorIndexOfPuid)) {
                    _tmpPuid = null;
                } else {
                    _tmpPuid = _cursor.getString(_cursorIndexOfPuid);
                }
                _item.setPuid(_tmpPuid);
                final String _tmpModel;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _cursor.getString(_cursorIndexOfModel);
                }
                _item.setModel(_tmpModel);
                final String _tmpFirmware_version;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                    _tmpFirmware_version = null;
                } else {
                    _tmpFirmware_version = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                _item.setFirmware_version(_tmpFirmware_version);
                final String _tmpWarranty_time;
                if (_cursor.isNull(_cursorIndexOfWarrantyTime)) {
                    _tmpWarranty_time = null;
                } else {
                    _tmpWarranty_time = _cursor.getString(_cursorIndexOfWarrantyTime);
                }
                _item.setWarranty_time(_tmpWarranty_time);
                final String _tmpProduct_name;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProduct_name = null;
                } else {
                    _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
                }
                _item.setProduct_name(_tmpProduct_name);
                final String _tmpBrandModel;
                if (_cursor.isNull(_cursorIndexOfBrandModel)) {
                    _tmpBrandModel = null;
                } else {
                    _tmpBrandModel = _cursor.getString(_cursorIndexOfBrandModel);
                }
                _item.setBrandModel(_tmpBrandModel);
                final String _tmpRegisterClinic;
                if (_cursor.isNull(_cursorIndexOfRegisterClinic)) {
                    _tmpRegisterClinic = null;
                } else {
                    _tmpRegisterClinic = _cursor.getString(_cursorIndexOfRegisterClinic);
                }
                _item.setRegisterClinic(_tmpRegisterClinic);
                final String _tmpRegisterTime;
                if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
                    _tmpRegisterTime = null;
                } else {
                    _tmpRegisterTime = _cursor.getString(_cursorIndexOfRegisterTime);
                }
                _item.setRegisterTime(_tmpRegisterTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one meter by sn. It returns null when no row matches, so callers must check for
     * null.
     */
    @Override
    public MeterEntity getMeter(final String sn) {
        final String _sql = "SELECT * FROM Meter WHERE `sn` = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null sn is bound as NULL. It never matches and therefore yields null.
        if (sn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sn);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
            final int _cursorIndexOfPuid = CursorUtil.getColumnIndexOrThrow(_cursor, "puid");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_model");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
            final int _cursorIndexOfWarrantyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "warranty_time");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfBrandModel = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_number");
            final int _cursorIndexOfRegisterClinic = CursorUtil.getColumnIndexOrThrow(_cursor, "register_clinic");
            final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_time");
            final MeterEntity _result;
            // Only the first row is mapped. Any further rows with the same sn are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpSn;
                if (_cursor.isNull(_cursorIndexOfSn)) {
                    _tmpSn = null;
                } else {
                    _tmpSn = _cursor.getString(_cursorIndexOfSn);
                }
                _result = new MeterEntity(_tmpSn);
                final int _tmpMuid;
                _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                _result.setMuid(_tmpMuid);
                final int _tmpRuid;
                _tmpRuid = _cursor.getInt(_cursorIndexOfRuid);
                _result.setRuid(_tmpRuid);
                final String _tmpPuid;
                if (_cursor.isNull(_cursorIndexOfPuid)) {
                    _tmpPuid = null;
                } else {
                    _tmpPuid = _cursor.getString(_cursorIndexOfPuid);
                }
                _result.setPuid(_tmpPuid);
                final String _tmpModel;
                if (_cursor.isNull(_cursorIndexOfModel)) {
                    _tmpModel = null;
                } else {
                    _tmpModel = _cursor.getString(_cursorIndexOfModel);
                }
                _result.setModel(_tmpModel);
                final String _tmpFirmware_version;
                if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                    _tmpFirmware_version = null;
                } else {
                    _tmpFirmware_version = _cursor.getString(_cursorIndexOfFirmwareVersion);
                }
                _result.setFirmware_version(_tmpFirmware_version);
                final String _tmpWarranty_time;
                if (_cursor.isNull(_cursorIndexOfWarrantyTime)) {
                    _tmpWarranty_time = null;
                } else {
                    _tmpWarranty_time = _cursor.getString(_cursorIndexOfWarrantyTime);
                }
                _result.setWarranty_time(_tmpWarranty_time);
                final String _tmpProduct_name;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProduct_name = null;
                } else {
                    _tmpProduct_name = _cursor.getString(_cursorIndexOfProductName);
                }
                _result.setProduct_name(_tmpProduct_name);
                final String _tmpBrandModel;
                if (_cursor.isNull(_cursorIndexOfBrandModel)) {
                    _tmpBrandModel = null;
                } else {
                    _tmpBrandModel = _cursor.getString(_cursorIndexOfBrandModel);
                }
                _result.setBrandModel(_tmpBrandModel);
                final String _tmpRegisterClinic;
                if (_cursor.isNull(_cursorIndexOfRegisterClinic)) {
                    _tmpRegisterClinic = null;
                } else {
                    _tmpRegisterClinic = _cursor.getString(_cursorIndexOfRegisterClinic);
                }
                _result.setRegisterClinic(_tmpRegisterClinic);
                final String _tmpRegisterTime;
                if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
                    _tmpRegisterTime = null;
                } else {
                    _tmpRegisterTime = _cursor.getString(_cursorIndexOfRegisterTime);
                }
                _result.setRegisterTime(_tmpRegisterTime);
            } else {
                // No row matched the sn, so null is returned instead of an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the meters of one puid whose sn is not in the given array, keeping only the listed
     * ones. It returns the number of rows deleted.
     */
    @Override
    public int deleteAbandonedMeter(final String puid, final String[] sn) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built on every call because the number of placeholders in the IN list depends
        // on the length of the sn array. It therefore cannot be a shared prepared statement.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Meter WHERE `puid` = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND `sn` NOT IN (");
        // sn must not be null, because reading its length would throw a NullPointerException
        // before any SQL runs. An empty array produces `NOT IN ()`, which SQLite treats as true,
        // so every meter of that puid is deleted.
        final int _inputSize = sn.length;
        // For an sn array of length 3, this appends "?,?,?". The final statement then ends in `NOT
        // IN (?,?,?)`, with puid at index 1 and the three sn values at indexes 2 to 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (puid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, puid);
        }
        // The sn values start at index 2 because index 1 holds puid.
        _argIndex = 2;
        for (String _item : sn) {
            // A null entry is bound as NULL. In SQL, `x NOT IN (..., NULL)` is never true, so a
            // single null in the array stops every row from being deleted.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the count of rows removed. That count is returned only
            // after the commit flag is set.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The Meter columns need no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
