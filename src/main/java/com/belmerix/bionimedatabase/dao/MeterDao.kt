/*
 * Room DAO for the Meter table. Meters are inserted and updated with REPLACE, deleted one by one
 * or by puid, and read as a full list, by puid or by sn.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.MeterEntity

@Dao
interface MeterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeter(meterEntity: MeterEntity)

    /**
     * Takes any number of meters and returns the total count of rows changed. On a constraint
     * clash the conflicting row is replaced.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMeter(vararg meterEntity: MeterEntity): Int

    @Delete
    fun deleteMeter(meterEntity: MeterEntity): Int

    /**
     * A null puid is compared with "=", which never matches NULL, so no rows are deleted.
     */
    @Query("Delete FROM Meter WHERE `puid` = :puid ")
    fun deleteAllMeter(puid: String?)

    /**
     * Removes the meters of puid whose sn is not in the given list.
     */
    @Query("DELETE FROM Meter WHERE `puid` = :puid AND `sn` NOT IN (:sn)")
    fun deleteAbandonedMeter(puid: String?, sn: Array<String>): Int

    /**
     * Returns every meter, whatever its puid.
     */
    @Query("SELECT * FROM Meter")
    fun getMeterList(): List<MeterEntity>

    @Query("SELECT * FROM Meter WHERE `puid` = :puid ")
    fun getPatientMeter(puid: String?): List<MeterEntity>

    /**
     * Returns null when no meter has this serial number.
     */
    @Query("SELECT * FROM Meter WHERE `sn` = :sn ")
    fun getMeter(sn: String?): MeterEntity?
}
