/*
 * Declares the remote operations for measurement results: fetching a patient's results, uploading
 * a stored ResultEntity, and uploading batches of poct patient and QC measurements. The first
 * overloads of patientResultGet and patientResultUpload take no callback, so this interface gives
 * callers no outcome for them, while the other methods deliver a Result to a callback.
 */
package com.belmerix.network.source

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.MeasureQCResult
import com.belmerix.network.model.MeasureResult
import com.belmerix.network.model.Patient.PatientResultGetRes
import com.belmerix.network.model.global.GlobalResponseObject
import com.belmerix.network.model.poct_result.PoctResultUpload

interface IResultRemoteDataSource {
    fun patientResultGet(clinicId: String, serverID: String, testName: String)
    fun patientResultGet(clinicId: String, serverID: String, testName: String, page: String, startTime: String, endTime: String)

    fun patientResultUpload(clinicId: String, serverID: String, resultEntity: ResultEntity)
    fun patientResultUpload(clinicId: String, serverID: String, resultEntity: ResultEntity, result: (Result<Unit>) -> Unit)

    fun poctPatientResultUpload(measureResultList: List<MeasureResult>, result: ((Result<List<PoctResultUpload>>) -> Unit))

    fun poctQCResultUpload(measureQCResultList: List<MeasureQCResult>, result: (Result<Unit>) -> Unit)

    /**
     * page is nullable here, unlike the String page in the paged patientResultGet overload.
     */
    fun patientResultGetWithCallback(clinicId: String, serverID: String, page: String?, result: (Result<GlobalResponseObject<PatientResultGetRes.DataBean>>) -> Unit)
}
