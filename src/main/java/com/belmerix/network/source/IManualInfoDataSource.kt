/*
 * Declares remote upload, fetch and delete of a patient's manual info, addressed by clinicId and
 * serverID, each answered through a Result callback.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.ManualTestsUploadRequestBody
import com.belmerix.network.model.Patient.PatientManualInfoRes
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseObject

interface IManualInfoDataSource {
    fun patientManualInfoUpload(
        clinicId: String,
        serverID: String,
        manualTestsUploadRequestBody: ManualTestsUploadRequestBody,
        result: (Result<GlobalResponseAny>) -> Unit
    )

    /**
     * The fetch is keyed by an Int careId and yields a typed PatientManualInfoRes.Data, whereas
     * upload and delete only get GlobalResponseAny, with delete addressed by a String resultKey.
     */
    fun patientManualInfoGetWithCallback(
        clinicId: String,
        serverID: String,
        careId: Int,
        result: (Result<GlobalResponseObject<PatientManualInfoRes.Data>>) -> Unit
    )

    fun patientManualInfoDelete(
        clinicId: String,
        serverID: String,
        resultKey: String,
        result: (Result<GlobalResponseAny>) -> Unit
    )
}
