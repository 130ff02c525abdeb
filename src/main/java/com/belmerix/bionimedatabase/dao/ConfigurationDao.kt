package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.bionimedatabase.data.model.ConfigEntity

@Dao
interface ConfigurationDao {

    /**
     * Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(configEntity: ConfigEntity): Long

    @Update
    fun updateConfig(configEntity: ConfigEntity): Int

    /**
     * Returns null when nothing is stored under section and name.
     */
    @Query("SELECT * FROM Configuration WHERE Section = :section AND Name = :name")
    fun getConfigEntity(section: String, name: String): ConfigEntity?

    /**
     * Sets value on the rows stored under section and name and returns how many were changed, so
     * 0 means the pair is not stored yet.
     */
    @Query("UPDATE Configuration SET value = :value WHERE Section = :section AND Name = :name")
    fun updateIfExist(section: String, name: String, value: String): Int
}
