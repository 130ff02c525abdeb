/*
 * Room DAO for period_table, read by code or id and written with replace-on-conflict inserts,
 * updates and deletes.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.PeriodEntity

@Dao
interface PeriodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPeriod(vararg periodEntity: PeriodEntity): List<Long>

    @Update
    fun updatePeriod(vararg periodEntity: PeriodEntity): Int

    @Delete
    fun deletePeriod(periodEntity: PeriodEntity)

    /**
     * Returns null when no row has this code. getPeriodStringById below reads only the name column
     * by numeric id, and getDynamicPeriodList returns every row except five fixed codes.
     */
    @Query("SELECT * FROM period_table WHERE code=:periodCode")
    fun getPeriod(periodCode: String): PeriodEntity?

    @Query("SELECT name FROM period_table WHERE id=:periodId")
    fun getPeriodStringById(periodId: Int): String?

    @Query("SELECT * FROM period_table WHERE code not in ('bf','0','am','pm','bs')")
    fun getDynamicPeriodList(): List<PeriodEntity>

    /**
     * Deletes every row, fixed and dynamic codes alike.
     */
    @Query("DELETE FROM period_table")
    fun deleteAllPeriod()

}
