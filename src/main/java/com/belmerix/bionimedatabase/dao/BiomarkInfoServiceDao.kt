package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.BiomarkInfoEntity

@Dao
interface BiomarkInfoServiceDao {

    /**
     * Returns null when the patient has no value stored under dateTime.
     */
    @Query("SELECT * FROM BiomarkInfo WHERE patient_id = :patientId AND date_time = :dateTime")
    fun getInfo(patientId: String?, dateTime: String?): BiomarkInfoEntity?

    /**
     * Every value of the patient, latest date time first.
     */
    @Query("SELECT * FROM BiomarkInfo WHERE patient_id = :patientId ORDER BY date_time DESC")
    fun getLastInfo(patientId: String?): List<BiomarkInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInfo(biomarkInfoEntity: BiomarkInfoEntity): Long

    @Update
    fun updateInfo(biomarkInfoEntity: BiomarkInfoEntity): Int
}
