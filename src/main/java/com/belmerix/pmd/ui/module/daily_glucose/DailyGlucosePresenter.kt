/*
 * Fetches the current patient's header data and one day's readings and hands them to the view. The
 * class implements the view and current-task interfaces by delegation, so calls such as showBedID
 * and currentPatient go straight to the objects passed in.
 */
package com.belmerix.pmd.ui.module.daily_glucose

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.network.INetworkController
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.result.IResultRepository

class DailyGlucosePresenter(
    view: DailyGlucoseContract.View,
    private val clinicConfig: ClinicConfig,
    currentTask: ICurrentTask,
    val networkController: INetworkController,
    private val resultRepository: IResultRepository
) : DailyGlucoseContract.Presenter, DailyGlucoseContract.View by view,
    ICurrentTask by currentTask {
    override fun loadPatientTitleData() {
        loadPatientBasicData()
    }

    private fun loadPatientBasicData() {
        val patientEntity: PatientEntity = currentPatient
        // Only the first care area is used; with none, the bed label is left unchanged.
        patientEntity.careArea.getOrNull(0)?.let { careArea ->
            showBedID(careArea.title)
        }
        // The avatar URL is built from the clinic code and the patient's server ID.
        showPatientAvatar(networkController.loadPatientAvatar(clinicConfig.code, patientEntity.serverID))
        showPatientName(patientEntity.name)
        showPatientAccount(patientEntity.account)
    }

    /**
     * Shows the current patient's readings on the date of measureTime ("yyyy-MM-dd HH:mm:ss"). The
     * day-bar query reads from that date up to now, and only the readings of that date are kept.
     */
    override fun getDailyTestResult(measureTime: String) {
        // "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd"; a string with no space is used whole.
        val day = measureTime.substringBefore(" ")
        resultRepository.getMeasureResultsByDayBar(currentPatient.serverID, day) { resultList ->
            val dailyList = resultList.filter { it.measureTime.startsWith(day) }
            // The update is posted to the main executor, so the view is changed there whichever
            // thread runs the callback.
            AppExecutors.main.execute { showDailyTestResult(dailyList, clinicConfig.unit) }
        }
    }


}
