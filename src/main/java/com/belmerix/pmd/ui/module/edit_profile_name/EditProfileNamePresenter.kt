/*
 * Edits the name of the task's current patient, in either split (first and last) or single
 * full-name form chosen by the care area config. The screen first calls loadPatientData to copy
 * the current patient, then updatePatientName changes that copy and sends it to the server through
 * the name use case. A server success triggers a second use case that updates the local patient
 * list, and only its result of 1 stores the patient back in the current task and leaves the
 * screen. View calls such as showErrorDialog and onBack go to the view passed in, by delegation.
 */
package com.belmerix.pmd.ui.module.edit_profile_name

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.StringUtils
import com.belmerix.network.APICode
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.type.PatientNameType
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileNameParameters
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileNameUseCase
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUpdatePatientListParameters
import com.belmerix.pmd.data.usecase.edit_patient_profile.EditPatientProfileUpdatePatientListUseCase

class EditProfileNamePresenter(
    view: EditProfileNameContract.View,
    private val editPatientProfileNameUseCase: EditPatientProfileNameUseCase,
    private val editPatientProfileUpdatePatientListUseCase: EditPatientProfileUpdatePatientListUseCase,
    private val currentTask: ICurrentTask,
    private val clinicConfig: ClinicConfig,
    private val careAreaConfig: CareAreaConfig
) : EditProfileNameContract.Presenter, EditProfileNameContract.View by view {

    /**
     * Set only by loadPatientData, so it must run before updatePatientName or checkNameStyle's
     * follow-up edits, else the lateinit access throws.
     */
    private lateinit var patient: PatientEntity

    private fun updatePatientSplitName(fName: String, lName: String) {
        patient.run {
            this.fName = fName
            this.lName = lName
            // The display name is built from both parts, so it stays in step with the split fields
            // sent to the server.
            name = checkPatientName(fName, lName)
        }
        editPatientProfileNameUseCase(
            EditPatientProfileNameParameters(
                clinicCode = clinicConfig.code,
                patientServerID = patient.serverID,
                patient = patient
            ),
            ::updateProfileName
        )
    }

    private fun updatePatientFullName(fullName: String) {
        patient.run {
            // In full-name mode the first name is cleared and the whole name goes into both lName
            // and name.
            fName = ""
            lName = fullName
            name = fullName
        }
        editPatientProfileNameUseCase(
            EditPatientProfileNameParameters(
                clinicCode = clinicConfig.code,
                patientServerID = patient.serverID,
                patient = patient
            ),
            ::updateProfileName
        )
    }

    override fun updatePatientName(firstName: String, lastName: String, fullName: String) {
        // Only the argument(s) for the configured mode are used: fullName is ignored in split
        // mode, firstName and lastName in full-name mode.
        if (careAreaConfig.patientNameOption == PatientNameType.FULL_NAME.value) {
            updatePatientFullName(fullName)
        } else {
            updatePatientSplitName(firstName, lastName)
        }
    }

    override fun loadPatientData() {
        loadPatientBasicData()
    }

    private fun loadPatientBasicData() {
        patient = currentTask.getCurrentPatient()
    }

    private fun updateProfileName(result: Result<GlobalResponseAny>) {
        when (result) {
            is Result.Success -> {
                // Result codes other than SUCCESS and SYSTEMERROR leave the screen unchanged with
                // no dialog.
                if (result.value.result == APICode.SUCCESS) {
                    updateCurrentPatient()
                } else if (result.value.result == APICode.SYSTEMERROR) {
                    showErrorDialog(result.value.result)
                }
            }
            is Result.Error -> showErrorDialog(errorMessage = APICode.SYSTEMERROR)
            else -> {}
        }
    }

    private fun updateCurrentPatientData(result: Int) {
        // Any value other than 1 leaves the current task untouched and keeps the screen open.
        if (result == 1) {
            currentTask.setCurrentPatient(patient)
            onBack()
        }
    }

    private fun updateCurrentPatient() {
        // Runs only after the server accepted the name, so the local list reflects what the server
        // stored.
        editPatientProfileUpdatePatientListUseCase(
            EditPatientProfileUpdatePatientListParameters(
                patient = patient
            ),
            ::updateCurrentPatientData
        )
    }

    override fun checkNameStyle() {
        if (careAreaConfig.patientNameOption == PatientNameType.FULL_NAME.value) {
            showFullNameStyle()
        } else {
            showSplitNameStyle()
        }
    }

    // Chinese names are joined without a space, others as "last first"
    private fun checkPatientName(fName: String, lName: String): String {
        // Only fName is tested; for example fName "Ann" and lName "Lee" give "Lee Ann".
        return if (StringUtils.isChinese(fName)) {
            "$lName$fName"
        } else {
            "$lName $fName"
        }
    }
}
