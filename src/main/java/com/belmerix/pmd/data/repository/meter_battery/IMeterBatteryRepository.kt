/*
 * Declares the one operation for storing a meter battery snapshot entity.
 */
package com.belmerix.pmd.data.repository.meter_battery

import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity

/**
 * 新增血糖機電池快照
 */
interface IMeterBatteryRepository {
    fun addMeterBattery(meterBatteryEntity: MeterBatteryEntity)
}
