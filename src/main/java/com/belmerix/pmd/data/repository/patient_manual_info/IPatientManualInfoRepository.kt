/*
 * Declares manual-test operations for one patient in a clinic: fetching the option lists for a
 * care id, uploading manual test results, and deleting a stored result by its key.
 */
package com.belmerix.pmd.data.repository.patient_manual_info

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.ManualTestsUploadRequestBody
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.data.usecase.patient_event.PatientManualInfoUseCase.PatientManualInfo

interface IPatientManualInfoRepository {
    /**
     * Delivers a bare list with no Result wrapper, so in the implementation below a failed fetch
     * reaches the caller as an empty list.
     */
    fun syncPatientManualInfo(clinicId: String, serverID: String, careId: Int, result: (List<PatientManualInfo>) -> Unit)
    fun patientManualInfoUpload(clinicId: String, serverID: String, manualTestsUploadRequestBody: ManualTestsUploadRequestBody, result: (Result<GlobalResponseAny>) -> Unit)
    fun patientManualInfoDelete(clinicId: String, serverID: String, resultKey: String, result: (Result<GlobalResponseAny>) -> Unit)
}
