/*
 * Wraps MeterDao as the meter data source and gets diskIO by delegating IAppExecutors to the
 * injected appExecutor. Most calls run on the caller's thread and return the DAO result directly.
 * Only updateMeter moves work to diskIO and reports through a callback. deleteAbandonedMeter
 * splits large serial arrays into batches of 100 and calls success once per batch.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.MeterDao
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.source.IMeterLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class MeterLocalDataSourceImpl(
    private val meterDao: MeterDao,
    appExecutor: IAppExecutors
) : IMeterLocalDataSource,
    IAppExecutors by appExecutor {

    override fun insertMeter(meterEntity: MeterEntity) {
        meterDao.insertMeter(meterEntity)
    }

    override fun updateMeter(meterEntities: Array<MeterEntity>, success: ((Int) -> Unit)?) {
        // The update runs on diskIO, and success gets the DAO's count on that thread; with a null
        // callback the update still runs.
        diskIO.execute { meterDao.updateMeter(*meterEntities).let { success?.invoke(it) } }
    }

    override fun deleteMeter(meterEntity: MeterEntity) = meterDao.deleteMeter(meterEntity)

    override fun removeAllMeter(puid: String) {
        meterDao.deleteAllMeter(puid)
    }

    override fun getPatientMeterList(serverID: String): List<MeterEntity> =
        meterDao.getPatientMeter(serverID)

    override fun getMeter(sn: String): MeterEntity? = meterDao.getMeter(sn)

    override val allMeter: List<MeterEntity> get() = meterDao.getMeterList()

    override fun deleteAbandonedMeter(
        serverId: String,
        meterSN: Array<String>,
        success: ((Int) -> Unit)?
    ) {
        // For example, 250 serials become batches of 100, 100 and 50, so there are three DAO calls
        // and success is called three times with each batch's count; 100 or fewer means one call.
        if (meterSN.size > 100) {
            for (meterSNList in meterSN.toMutableList().chunked(100)) {
                meterDao.deleteAbandonedMeter(serverId, meterSNList.toTypedArray()).let { success?.invoke(it) }
            }
        } else {
            meterDao.deleteAbandonedMeter(serverId, meterSN).let { success?.invoke(it) }
        }
    }
}
