/*
 * Room DAO that saves one error record; on a key conflict the old row is replaced, and the new row
 * id is returned.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity

@Dao
interface ErrorRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertErrorRecord(entity: ErrorRecordEntity): Long

}
