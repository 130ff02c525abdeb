/*
 * Fetches a patient's manual-info options for one fixed clinic, server and care ID, and reports
 * them as a Result. The nested data class is the element type that the repository's sync callback
 * supplies.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.data.repository.patient_manual_info.IPatientManualInfoRepository
import com.belmerix.pmd.data.usecase.UseCase

class PatientManualInfoUseCase (private val clinicId: String,
                                private val serverID: String,
                                private val careId: Int,
                                private val patientManualInfoRepository: IPatientManualInfoRepository) :
    UseCase<Unit, Result<List<PatientManualInfoUseCase.PatientManualInfo>>>() {

    override fun execute(params: Unit, result: (Result<List<PatientManualInfo>>) -> Unit) {
        patientManualInfoRepository.syncPatientManualInfo(clinicId, serverID, careId) { it: List<PatientManualInfo> ->
            if (it.isNotEmpty()){
                main.execute { result(Result.Success(it)) }
            } else {
                main.execute { result(Result.Error(Exception("No have PatientManualInfo"))) }
            }
        }
    }

    data class PatientManualInfo(var dataType: String, var dataID: Int, var dataName: String, var defaultDataID: Int)
}
