/*
 * Looks up, lists, inserts, updates and deletes meters by serial number or server ID; the batch
 * update and the abandoned-meter delete take optional Int callbacks, while deleteMeter returns its
 * Int directly.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.MeterEntity

interface IMeterLocalDataSource {
    fun getMeter(sn: String): MeterEntity?
    val allMeter: List<MeterEntity>
    fun getPatientMeterList(serverID: String): List<MeterEntity>
    fun insertMeter(meterEntity: MeterEntity)
    fun updateMeter(meterEntities: Array<MeterEntity>, success: ((Int) -> Unit)? = null)
    fun deleteAbandonedMeter(serverId: String, meterSN: Array<String>, success: ((Int) -> Unit)? = null)
    fun deleteMeter(meterEntity: MeterEntity): Int
    fun removeAllMeter(puid: String)
}
