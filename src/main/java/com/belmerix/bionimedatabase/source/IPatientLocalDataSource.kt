/*
 * Defines patient storage: lookups by server ID, keyword or paired meter serial, bulk and single
 * inserts, and several update variants that differ in how they report an Int result, through a
 * required callback, an optional one, or a direct return from updatePatientSync.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.PatientEntity

interface IPatientLocalDataSource {

    /**
     * Unlike deletePatientByServerIDs, this reports a Boolean rather than a count.
     */
    fun deleteAbandonedPatient(serverID: Array<String>, success: ((Boolean) -> Unit)? = null)
    fun deletePatientByServerIDs(serverID: Array<String>, success: ((Int) -> Unit)? = null)
    fun getPatient(serverID: String): PatientEntity?
    fun getPatientListByKeyword(keyword: String): List<PatientEntity>
    fun getPatientList(day: Int)
    fun getHospitalizedPatientEntityList(keyword: String): List<PatientEntity>
    fun updatePatientList(patientEntity: PatientEntity, success: ((Int) -> Unit))
    fun updatePatient(patientEntity: PatientEntity, success: ((Int) -> Unit)? = null)
    fun updatePatientSync(patientEntity: PatientEntity): Int
    fun updateLocalTargetRangeList(patientEntity: PatientEntity, success: ((Int) -> Unit))
    fun updateLocalDiabetesTypeList(patientEntity: PatientEntity, success: ((Int) -> Unit))
    fun insertPatient(patientEntityList: List<PatientEntity>)
    fun insertPatient(patientEntity: PatientEntity)
    fun mockPatient()
    fun getPatientHadPairMeter(meterSN: String): PatientEntity?
}
