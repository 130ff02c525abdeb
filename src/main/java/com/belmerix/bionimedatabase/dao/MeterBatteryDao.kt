/*
 * Room DAO that saves a meter battery record, replacing any existing row with the same key.
 */
package com.belmerix.bionimedatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity

@Dao
interface MeterBatteryDao  {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMeterBattery(entity: MeterBatteryEntity)
}
