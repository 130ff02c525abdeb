/*
 * Loads a patient's biomark records and the patient's header details from the network, then pushes
 * the results to the view. Both loads check connectivity first and report offline or failed calls
 * through showError. The clinic code comes from configRepository and the patient id from
 * currentTask. A successful load keeps the raw records in biomarkDataList, so later taps can be
 * matched back to full BiomarkData. loadPatientInfo also replaces currentTask.currentPatient, so
 * later calls use the refreshed patient.
 */
package com.belmerix.pmd.ui.module.main.biomark

import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.INetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.usecase.biomark.GetBiomarkTableItemUseCase
import com.belmerix.pmd.data.usecase.biomark.GetBiomarkTableItemUseCaseParameters
import com.belmerix.pmd.data.usecase.biomark.LoadBiomarkListUseCase
import com.belmerix.pmd.data.usecase.biomark.LoadBiomarkListUseCaseParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.resource.IResourceService

class BiomarkPresenter(
    val view: BiomarkContract.View,
    private val loadBiomarkUseCase: LoadBiomarkListUseCase,
    private val currentTask: ICurrentTask,
    private val patientRepository: IPatientRepository,
    private val configRepository: IConfigRepository,
    private val loadPatientInfoUseCase: LoadPatientInfoUseCase,
    private val getBiomarkTableItemUseCase: GetBiomarkTableItemUseCase,
    private val networkInfoHelper: NetworkInfoHelper,
    private val resourceService: IResourceService,
    private val networkController: INetworkController
) : BiomarkContract.Presenter {

    /**
     * Holds the records from the last successful load, starting empty, so getBiomarkDataById does
     * nothing until a load succeeds.
     */
    private var biomarkDataList: MutableList<BiomarkData> = ArrayList()

    override fun getBiomarkData() {
        val clinicCode = configRepository.clinicConfiguration.code
        val patientServerID = currentTask.currentPatient.serverID
        // When offline, no request is made and the view shows the connection message plus the
        // no-data state.
        if(networkInfoHelper.isOnline()) {
            loadBiomarkUseCase.invoke(LoadBiomarkListUseCaseParameters(clinicCode, patientServerID)) { result ->
                when (result) {
                    is Result.Success -> {
                        // The list is replaced only on success, so a failed reload keeps the
                        // previous records available for taps.
                        biomarkDataList =
                            result.value.toMutableList()
                        // The table is built from the same list that was just stored, so table
                        // cells and stored records describe the same load.
                        getBiomarkTableItemUseCase.invoke(GetBiomarkTableItemUseCaseParameters(result.value)){ biomarkTableResult->
                            when(biomarkTableResult){
                                is Result.Success ->{
                                    view.setAdapter(biomarkTableResult.value)
                                    view.showNoDataView(false)
                                }
                                is Result.Error ->{
                                    // A table-building failure is only logged and shows the empty
                                    // state, without the error message that a load failure shows.
                                    view.showNoDataView(true)
                                    LogUtils.logD(this,biomarkTableResult.exception.toString())
                                }
                                else -> {}
                            }
                        }
                    }
                    is Result.Error -> {
                        view.showError(result.exception.toString())
                        view.showNoDataView(true)
                    }
                    else -> {}
                }
            }
        }else{
            view.showError(resourceService.getString(R.string.please_check_connection_status))
            view.showNoDataView(true)
        }
    }

    /**
     * Unlike getBiomarkData, failures here show an error but leave the no-data view untouched.
     */
    override fun loadPatientInfo() {
        val clinicConfig = configRepository.clinicConfiguration
        val clinicCode = clinicConfig.code
        val patientServerID = currentTask.currentPatient.serverID
        if(networkInfoHelper.isOnline()) {
            loadPatientInfoUseCase.invoke(LoadPatientInfoParameters(clinicCode, patientServerID)) {
                when (it) {
                    is Result.Success -> {
                        val patientInfo = it.value
                        // Later calls that read currentTask.currentPatient, such as
                        // getBiomarkData, see this refreshed patient.
                        currentTask.currentPatient = patientInfo
                        val careAreaConfiguration = configRepository.careAreaConfiguration
                        var careAreaName = ""
                        // The lookup runs only in care-area search mode when the patient lists
                        // care areas. Otherwise careAreaName stays empty, which is shown only in
                        // care-area mode for a patient with no areas.
                        if (patientInfo.careArea.isNotEmpty() && careAreaConfiguration.patientSearchOption == PatientSearchType.CAREAREA.value) {
                            // Patient no longer belongs to the current care area: close the screen
                            careAreaName =
                                patientInfo.careArea.firstOrNull { careArea ->
                                    careArea.careId == configRepository.getCurrentCareAreaId()
                                }?.title
                                    ?: run {
                                        // needFinish is requested, but the toolbar and avatar
                                        // below are still set, using an empty care-area name.
                                        view.needFinish()
                                        ""
                                    }
                        }
                        // The third argument is the bed id outside care-area mode and the matched
                        // care-area title inside it.
                        view.showToolbarInfo(
                            patientInfo.name,
                            patientInfo.account,
                            if (careAreaConfiguration.patientSearchOption != PatientSearchType.CAREAREA.value) patientInfo.bedID else careAreaName
                        )
                        // The avatar is built from the clinic code captured before the call and
                        // the id of the freshly loaded patient.
                        view.showAvatar(networkController.loadPatientAvatar(clinicConfig.code,patientInfo.serverID))
                    }
                    is Result.Error -> {
                        view.showError(it.exception.toString())
                    }
                    else -> {}
                }
            }
        }else{
            view.showError(resourceService.getString(R.string.please_check_connection_status))
        }
    }

    override fun getBiomarkDataById(biomarkId: Int, cellId: String) {
        // With duplicate ids the last match wins. For ids [3, 5, 3], id 3 selects the third
        // record. With no match, nothing is shown.
        val selectedBiomark =
            biomarkDataList.lastOrNull { biomarkData ->
                biomarkData.biomarkId == biomarkId
            }
        if (selectedBiomark != null) view.goToEditBiomark(selectedBiomark, cellId)
    }
}
