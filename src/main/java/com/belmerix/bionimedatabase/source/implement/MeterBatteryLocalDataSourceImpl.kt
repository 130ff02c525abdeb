/*
 * Writes meter battery entries through MeterBatteryDao inside a diskIO task, with IAppExecutors
 * delegated to the injected executors.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.MeterBatteryDao
import com.belmerix.bionimedatabase.data.model.MeterBatteryEntity
import com.belmerix.bionimedatabase.source.IMeterBatteryLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class MeterBatteryLocalDataSourceImpl(
    private val meterBatteryDao: MeterBatteryDao,
    appExecutors: IAppExecutors
) : IMeterBatteryLocalDataSource,
    IAppExecutors by appExecutors {

    override fun insertMeterBattery(meterBatteryEntity: MeterBatteryEntity) {
        // The insert runs in a diskIO task and any result it returns is dropped, so callers get no
        // confirmation.
        diskIO.execute {
            meterBatteryDao.insertMeterBattery(meterBatteryEntity)
        }
    }
}
