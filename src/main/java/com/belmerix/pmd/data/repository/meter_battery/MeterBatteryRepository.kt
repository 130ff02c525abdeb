/*
 * Stores meter battery snapshots by handing each entity straight to the delegated local data
 * source's insert.
 */
package com.belmerix.pmd.data.repository.meter_battery

import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity
import com.belmerix.bionimedatabase.source.IMeterBatteryLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class MeterBatteryRepository(meterBatteryLocalDataSource: IMeterBatteryLocalDataSource,
                             appExecutors: IAppExecutors
) : IMeterBatteryRepository, IMeterBatteryLocalDataSource by meterBatteryLocalDataSource, IAppExecutors by appExecutors {
    override fun addMeterBattery(meterBatteryEntity: MeterBatteryEntity) {
        // insertMeterBattery comes from the delegated local data source and is called directly,
        // without dispatching through any executor from appExecutors.
        insertMeterBattery(meterBatteryEntity)
    }
}
