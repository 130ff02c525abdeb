/*
 * Drives a screen that creates, edits and deletes biomark records for the current patient and
 * shows the patient's name and avatar in its toolbar. Each call reads the clinic code and the
 * current patient's server ID, adds the current operator ID for writes, and hands them to a use
 * case or repository with a callback. The callback turns Result.Success into a view action and
 * Result.Error into an error message. Any other Result case leaves the view untouched. The
 * presenter keeps no state of its own between calls.
 */
package com.belmerix.pmd.ui.module.main.biomark

import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.INetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.network.model.biomark.BiomarkItem
import com.belmerix.network.model.biomark.HealthData
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.biomark.IBiomarkRepository
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.usecase.biomark.SentBiomarkEditOrAddUseCase
import com.belmerix.pmd.data.usecase.biomark.SentBiomarkEditOrAddUseCaseParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.resource.IResourceService

class CreateAndEditBiomarkPresenter(
    val view: CreateAndEditBiomarkContract.View,
    val clinicConfig: ClinicConfig,
    val patientRepository: IPatientRepository,
    val loadPatientInfoUseCase: LoadPatientInfoUseCase,
    val sentBiomarkEditOrAddUseCase: SentBiomarkEditOrAddUseCase,
    val currentTask: ICurrentTask,
    val configRepository: IConfigRepository,
    private val biomarkRepository: IBiomarkRepository,
    val resourceService: IResourceService,
    private val networkInfoHelper: NetworkInfoHelper,
    private val networkController: INetworkController
) : CreateAndEditBiomarkContract.Presenter {
    override fun getPatientInfo() {
        // When offline, no request is made and the view only gets the connection message from the
        // else branch.
        if (networkInfoHelper.isOnline()) {
            loadPatientInfoUseCase(
                LoadPatientInfoParameters(
                    clinicConfig.code,
                    currentTask.currentPatient.serverID
                )
            ) {
                when (it) {
                    is Result.Success -> {
                        // The avatar is requested from the network controller with the same clinic
                        // code and server ID used to load the patient.
                        view.showToolbarInfo(
                            it.value.name,
                            networkController.loadPatientAvatar(
                                clinicConfig.code,
                                currentTask.currentPatient.serverID
                            )
                        )
                    }
                    is Result.Error -> view.showErrorAlert(it.exception.message.toString())
                    else -> {}
                }
            }
        } else {
            resourceService.getString(R.string.please_check_connection_status).let { view.showErrorMessage(it) }
        }
    }

    override fun saveBiomarkEdit(biomarkData: BiomarkData) {
        var isEmptyValue = true
        // The form counts as empty unless at least one item in any health data has a non-empty
        // value; for example, two health data whose items are all "" leave isEmptyValue true, and
        // so does an empty healthDataList.
        for (healthData: HealthData in biomarkData.healthDataList) {
            for (biomarkItems: BiomarkItem in healthData.biomarkItemList) {
                if (biomarkItems.value.isNotEmpty()) {
                    isEmptyValue = false
                }


            }
        }
        // The connection check comes before the emptiness check, so an offline device shows the
        // connection message even for an empty form.
        if (networkInfoHelper.isOnline()) {
            if (!isEmptyValue) {
                sentBiomarkEditOrAddUseCase(
                    SentBiomarkEditOrAddUseCaseParameters(
                        clinicConfig.code,
                        currentTask.currentPatient.serverID,
                        configRepository.getCurrentOperatorId(),
                        biomarkData
                    )
                ) {
                    when (it) {
                        is Result.Success -> {
                            // After a successful save the screen closes.
                            view.backToPreviousActivity()
                        }
                        is Result.Error -> {
                            LogUtils.logD(this, it.exception.message.toString())
                            view.showErrorMessage(it.exception.message.toString())
                        }
                        else -> {}
                    }
                }
            } else {
                // A form with no filled value is never sent; the user gets a message instead.
                resourceService.getString(R.string.delete_biomark_not_value)
                    .let {
                        view.showErrorMessage(it)
                    }
            }

        } else {
            resourceService.getString(R.string.please_check_connection_status).let { view.showErrorMessage(it) }
        }
    }

    /**
     * On failure the error is logged and its message shown; the view is not given a form.
     */
    override fun getEmptyBiomarkFormToFill() {
        // Unlike save, this fetch runs without an online check and needs only the clinic code.
        biomarkRepository.getEmptyBiomarkFormData(clinicConfig.code) {
            when (it) {
                is Result.Success -> {
                    view.setEmptyBiomark(it.value)
                }
                is Result.Error -> {
                    LogUtils.logD(this, it.exception.toString())
                    view.showErrorMessage(it.exception.message.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Deletes the given record for the current patient on behalf of the current operator; there is
     * no online check, and success closes the screen as a save does.
     */
    override fun deleteBiomarkById(biomarkId: Int) {
        biomarkRepository.deleteBiomarkById(
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            biomarkId,
            configRepository.getCurrentOperatorId()
        ) {
            when (it) {
                is Result.Success -> {
                    view.backToPreviousActivity()
                }
                is Result.Error -> {
                    // Here the whole exception string is shown, not just its message as in the
                    // other error paths.
                    view.showErrorMessage(it.exception.toString())
                }
                else -> {}
            }
        }
    }
}
