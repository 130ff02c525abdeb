/*
 * Holds the arguments for one SyncPatientResultUseCase call; page defaults to null.
 */
package com.belmerix.pmd.data.usecase.bg_readings

data class SyncPatientResultUseCaseParameters(val cid:String, val serverID: String,val patientName: String, val page: String? = null)
