/*
 * Keeps a patient's meters in a local store, refreshing them from a remote source; both sources
 * and the executors are reached through interface delegation. When online, a successful response
 * replaces the patient's stored meters, and the caller gets the list read back from the store. On
 * an error, or when offline, the caller gets whatever the store already holds. Only the success
 * callback is invoked here.
 */
package com.belmerix.pmd.data.repository.meter

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.bionimedatabase.source.IMeterLocalDataSource
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.network.callback.utils.ApiException
import com.belmerix.network.source.IMeterRemoteDataSource

class MeterRepository(
    meterLocalDataSource: IMeterLocalDataSource,
    meterRemoteDataSource: IMeterRemoteDataSource,
    appExecutors: IAppExecutors
) : IMeterRepository,
    IMeterLocalDataSource by meterLocalDataSource,
    IMeterRemoteDataSource by meterRemoteDataSource,
    IAppExecutors by appExecutors {

    override fun getMeterList(
        isOnline: Boolean,
        cid: String,
        serverID: String,
        success: ((List<MeterEntity>) -> Unit)?,
        failure: ((ApiException) -> Unit)?
    ) {
        if (isOnline) {
            // The response arrives as a Result; only Success and Error are handled, so any other
            // subtype produces no callback.
            this.meterListNew(cid, serverID, {
                if (it is Result.Success) {
                    // Replace the stored meters of this patient with the server's list
                    removeAllMeter(serverID)
                    // If data is null, nothing is inserted, yet the stored meters have already
                    // been removed, so the caller gets an empty local list.
                    it.value.data?.forEach {
                        val mEntity = MeterEntity(it.sn)
                        mEntity.muid = it.muid
                        mEntity.ruid = it.ruid
                        // puid comes from serverID, not from the server item.
                        mEntity.puid = serverID
                        // Warranty and registration time are stored as their toString text.
                        mEntity.warranty_time = it.warranty.toString()
                        mEntity.firmware_version = it.firmwareVersion
                        mEntity.model = it.modelName
                        mEntity.brandModel = it.brandName
                        // A null registerClinic or registerTime leaves the entity's own default in
                        // place.
                        it.registerClinic?.let { mEntity.registerClinic = it }
                        it.registerTime?.let { mEntity.registerTime = it.toString() }
                        insertMeter(mEntity)
                    }
                    // The caller receives the list read back from the store rather than one built
                    // from the response.
                    val newMeterList = getPatientMeterList(serverID)
                    newMeterList?.let {
                        success?.invoke(it)
                    }
                } else if (it is Result.Error) {
                    // On a failed request fall back to the locally stored meters
                    val newMeterList = getPatientMeterList(serverID)
                    newMeterList?.let {
                        success?.invoke(it)
                    }
                }
            })
        } else {
            val newMeterList = getPatientMeterList(serverID)
            newMeterList?.let {
                success?.invoke(it)
            }
        }
    }
}
