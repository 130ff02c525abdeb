/*
 * Contract for reading and maintaining a patient's stored meters, where fetching the meter list
 * can go to the server or stay local and reports through optional callbacks.
 */
package com.belmerix.pmd.data.repository.meter

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.network.callback.utils.ApiException

interface IMeterRepository {
    /**
     * isOnline defaults to true, so callers that omit it reach the server first.
     */
    fun getMeterList(
        isOnline: Boolean = true,
        cid: String,
        serverID: String,
        success: ((List<MeterEntity>) -> Unit)? = null,
        failure: ((ApiException) -> Unit)? = null
    )

    fun updateMeter(meterEntities: Array<MeterEntity>, success: ((result: Int) -> Unit)?)

    fun getPatientMeterList(serverID: String): List<MeterEntity>

    fun insertMeter(meterEntity: MeterEntity)

    fun deleteAbandonedMeter(serverId: String, meterSN: Array<String>, success: ((result: Int) -> Unit)?)

    fun getMeter(sn: String): MeterEntity?
}
