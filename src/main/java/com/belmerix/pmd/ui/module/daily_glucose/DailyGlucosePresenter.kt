package com.belmerix.pmd.ui.module.daily_glucose

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.network.INetworkController
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask

/**
 * View and ICurrentTask are delegated to the passed objects, so showBedID and currentPatient
 * resolve to view and currentTask.
 */
class DailyGlucosePresenter(
    view: DailyGlucoseContract.View,
    clinicConfig: ClinicConfig,
    currentTask: ICurrentTask,
    val networkController: INetworkController
) : DailyGlucoseContract.Presenter, DailyGlucoseContract.View by view,
    ICurrentTask by currentTask {
    override fun loadPatientTitleData() {
        loadPatientBasicData()
    }

    private fun loadPatientBasicData() {
        val patientEntity: PatientEntity = currentPatient
        // Only the first care area is shown. With none, the bed ID stays unset while the other
        // fields still load.
        patientEntity.careArea.getOrNull(0)?.let { careArea ->
            showBedID(careArea.title)
        }
        showPatientAvatar(networkController.loadPatientAvatar(patientEntity.code, patientEntity.serverID))
        showPatientName(patientEntity.name)
        showPatientAccount(patientEntity.account)
    }

    override fun getDailyTestResult(measureTime: String) {
    }


}
