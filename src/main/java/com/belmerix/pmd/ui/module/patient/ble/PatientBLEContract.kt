/*
 * Declares the two sides of the patient BLE screen. The presenter holds the flow and moves it
 * through PatientBLEPresenter.CollectBLEStep values. The view only renders what it is told, from
 * meter search and pairing through collection progress to results, no-data notices and error
 * dialogs.
 */
package com.belmerix.pmd.ui.module.patient.ble

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.bumptech.glide.load.model.GlideUrl

interface PatientBLEContract {
    interface View {
        fun didFinish()

        fun stopBLEBroadcast()
        fun showNoDataResult()
        fun showPressMainKeyView(meterMacAddress: String)
        fun showSearchMeterListView(patientList: List<Pair<PatientEntity, String>>)
        fun showNoNewDataResult(noNewDataDays: Int, lastMeasureDateTime: String, isWeekend: Boolean)
        fun showAbnormalDialog(abnormalCount: Int, abnormalMinDate: String, abnormalMaxDate: String)
        /**
         * Counts arrive as Int but percentages as already formatted strings, so the view does no
         * arithmetic on them.
         */
        fun showResult(total: Int, days: Int, beforeDate: String, lastDate: String, hypoCount: Int, hypoPercent: String, hyperCount: Int, hyperPercent: String)
        fun showInitView(patientAndMeter: Pair<PatientEntity, String>, iconHeadDefault: GlideUrl)
        /**
         * The step type is nested in the concrete PatientBLEPresenter, so this contract compiles
         * only alongside that class.
         */
        fun onStepChange(currentCollectBLEStep: PatientBLEPresenter.CollectBLEStep)
        fun showCollectingView()
        fun appendLog(log: String, logTag: String)
        fun showBLEErrorDialog(errorMsg: String)
        fun showAlertMessage(errorMsg: String)
        fun searchView(isVisible: Boolean)
        fun noMeterView(isVisible: Boolean)
        fun bleRetryParse()
        fun showProgressDialog(title: String)
        fun showCollectingAnimatorView(progress: Int)
        fun showOpenBLEDialog()
    }

    interface Presenter {
        fun cancelAndFinish()
        fun didShowResult()
        fun checkHavePairedMeter()
        fun onStop()
        fun reScanMeter()
        fun queryMeterList()
        /**
         * These defaults belong to the interface and apply to every implementation, because
         * overriding members cannot redeclare them. Callers may therefore omit either argument.
         */
        fun didPress(searchMeterPosition: Int = -1, collectDeviceName: String="")
        fun doneAndFinish()
        fun startCollect(collectMeter: String)
        fun onStart()
        fun changeCollectBLEStep(collectBLEStep: PatientBLEPresenter.CollectBLEStep)
        fun saveCurrentPatient()
        fun checkToConnectMeter(collectDeviceName: String)
        fun selectPairMeter(searchMeterPosition: Int)
        fun backToSelectMeter()
        fun notNow()

    }
}
