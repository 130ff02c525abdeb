/*
 * Stores meter battery entries through a single insert that returns nothing.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity

interface IMeterBatteryLocalDataSource {
    fun insertMeterBattery(meterBatteryEntity: MeterBatteryEntity)
}
