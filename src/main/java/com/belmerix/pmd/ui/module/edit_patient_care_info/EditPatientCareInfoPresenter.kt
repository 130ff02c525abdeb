/*
 * Lets the user edit which care areas are assigned to the current patient, offering only areas not
 * already on the list. Construction starts an async load of the clinic's care areas for the
 * current operator, and later dialog, visibility and error decisions read that result. A set of
 * assigned names is seeded from the patient by loadOriginalCareInfo and replaced by
 * updateCareInfoDataNameList whenever the list changes. Saving writes the new list into the
 * current patient, sends it, and puts the old list back if the update fails.
 */
package com.belmerix.pmd.ui.module.edit_patient_care_info

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallParameters
import com.belmerix.pmd.data.usecase.care_area.LoadCareAreaOverallUseCase
import com.belmerix.pmd.data.usecase.edit_patient_care_info.UpdatePatientCareInfoParameters
import com.belmerix.pmd.data.usecase.edit_patient_care_info.UpdatePatientCareInfoUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.CareAreaData
import com.belmerix.pmd.ui.adapter.CareInfoData

class EditPatientCareInfoPresenter(
    private val view: EditPatientCareInfoContract.View,
    private val clinicConfig: ClinicConfig,
    private val configRepository: IConfigRepository,
    private val currentTask: ICurrentTask,
    private val loadCareAreaOverallUseCase: LoadCareAreaOverallUseCase,
    private val updatePatientCareInfoUseCase: UpdatePatientCareInfoUseCase,
    private val resourceService: IResourceService
) : EditPatientCareInfoContract.Presenter {

    /**
     * Care area names now on the patient's list. It is a set, so a repeated name counts once and
     * blocks that area only once.
     */
    private val careInfoDataNameList = mutableSetOf<String>()
    private var useCaseCareAreaDataList = listOf<CareAreaData>()
    /**
     * Text of the last load failure. loadCareAreaList reads it only when no care areas are loaded.
     */
    private var errMsg = ""

    init {
        // Loading starts at construction. Until it succeeds, useCaseCareAreaDataList is empty and
        // loadCareAreaList shows errMsg, or no_care_info_choose while no error has arrived.
        loadCareAreaOverallUseCase()
    }

    private fun loadCareAreaOverallUseCase() {
        loadCareAreaOverallUseCase.invoke(
            params = LoadCareAreaOverallParameters(
                clinicCode = clinicConfig.code,
                operatorId = configRepository.getCurrentOperatorId()
            )
        ) {
            when (it) {
                is Result.Success -> {
                    useCaseCareAreaDataList = it.value.careAreaDataList
                    // The view gets the count of care areas available to the clinic as soon as it
                    // is known.
                    view.setCareInfoListIsNeedGoneAddView(it.value.careAreaDataList.size)
                }

                is Result.Error -> errMsg = it.exception.toString()

                else -> {}
            }
        }
    }

    /**
     * Example: with loaded areas A, B and C and assigned names {B}, the dialog gets ["A","C"] and
     * [A, C] at the given position. If all three are assigned, no_care_info_choose is shown
     * instead.
     */
    override fun loadCareAreaList(position: Int) {
        if (useCaseCareAreaDataList.isNotEmpty()) {
            val careAreaNameList = arrayListOf<CharSequence>()
            val careAreaDataList = arrayListOf<CareAreaData>()
            useCaseCareAreaDataList.forEach {
                val careAreaName = it.name
                if (!careInfoDataNameList.contains(careAreaName)) {
                    careAreaNameList.add(careAreaName)
                    careAreaDataList.add(it)
                }
            }
            if (careAreaNameList.isNotEmpty()) {
                view.showCareAreaDialog(careAreaNameList.toTypedArray(), careAreaDataList, position)
            } else {
                view.showError(resourceService.getString(R.string.no_care_info_choose))
            }
        } else {
            view.showError(errMsg.ifEmpty { resourceService.getString(R.string.no_care_info_choose) })
        }
    }

    override fun updateCareInfoDataNameList(careInfoList: List<CareInfoData>) {
        // The set is cleared and refilled, so it mirrors only the list passed in. Entries with a
        // null careAreaName are skipped and block no area in the dialog.
        careInfoDataNameList.clear()
        careInfoList.forEach {
            val careAreaName = it.careAreaName ?: return@forEach
            careInfoDataNameList.add(careAreaName)
        }
    }

    /**
     * Names are added without clearing first, so names collected earlier stay in the set.
     */
    override fun loadOriginalCareInfo() {
        val careInfoDataList = arrayListOf<CareInfoData>()
        currentTask.getCurrentPatient().careArea.forEach { patientCareArea ->
            careInfoDataNameList.add(patientCareArea.name)
            careInfoDataList.add(CareInfoData(patientCareArea.name, patientCareArea.careId, patientCareArea.title))
        }
        view.showCurrentCareInfoList(careInfoDataList)
    }

    override fun updatePatientCareInfo(newCareInfoList: List<CareInfoData>) {
        // Field mapping: careId comes from careAreaId and title from bedId. A null name is stored
        // as "".
        val newCareAreaList = newCareInfoList.map { careInfoData ->
            PatientEntity.CareArea(
                name = careInfoData.careAreaName ?: "",
                careId = careInfoData.careAreaId,
                title = careInfoData.bedId
            )
        }
        // The current patient is changed in place before the update is sent, and the use case
        // receives that same patient object. The previous care areas are put back if the update fails.
        val oldCareAreaList = currentTask.getCurrentPatient().careArea
        currentTask.getCurrentPatient().careArea = newCareAreaList

        updatePatientCareInfoUseCase.invoke(
            params = UpdatePatientCareInfoParameters(
                clinicID = clinicConfig.code,
                patientEntity = currentTask.getCurrentPatient()
            )
        ) {
            when (it) {
                is Result.Success -> configRepository.setNeedReloadCareInfoPatientList(true) {
                    view.onFinish()
                }

                is Result.Error -> {
                    currentTask.getCurrentPatient().careArea = oldCareAreaList
                    // A null exception message becomes the text "null".
                    view.showErrorAlert(it.exception.message.toString())
                }

                else -> {}
            }
        }
    }

    /**
     * Compares against the number of loaded areas. For example, 3 loaded areas and an adapter size
     * of 3 gives true. Before loading finishes, that number is 0, so an empty adapter also gives
     * true.
     */
    override fun checkAdapterCareInfoListSize(size: Int) {
        view.setEditCareInfoMoreVisibility(size == useCaseCareAreaDataList.size)
    }
}
