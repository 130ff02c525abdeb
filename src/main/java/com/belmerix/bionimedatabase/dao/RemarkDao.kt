/*
 * Room DAO for remark_table: inserts and updates use replace on conflict, rows are found by id or
 * puid, and deletion is a hard delete by id.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.RemarkEntity

@Dao
interface RemarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRemark(vararg remarkEntity: RemarkEntity): List<Long>

    /**
     * Visible means not soft-deleted and with an empty reviewerAccount; getAllRemarkList ignores
     * both filters.
     */
    @Query("SELECT * FROM remark_table WHERE deleteTag=0 AND reviewerAccount=''")
    fun getVisibleRemarkList(): List<RemarkEntity>

    @Query("SELECT * FROM remark_table")
    fun getAllRemarkList(): List<RemarkEntity>

    @Query("SELECT * FROM remark_table WHERE id=:id")
    fun getRemarkById(id: Long): RemarkEntity?

    @Query("SELECT * FROM remark_table WHERE puid=:id")
    fun getRemarkByPuid(id: String): List<RemarkEntity>

    /**
     * Reads just updatedAt, returning null when no row has this id.
     */
    @Query("SELECT updatedAt FROM remark_table WHERE id=:id")
    fun getRemarkModifyDate(id: Long): String?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateRemark(remarkEntity: RemarkEntity): Int

    @Query("DELETE FROM remark_table WHERE id = :id")
    fun deleteRemark(id: Long): Int

}
