/*
 * Declares the calls between the BLE collection screen and its presenter. The presenter takes in
 * presses, broadcast actions with their Intents, and step changes. It answers through the View
 * methods for dialogs, meter lists, collection progress and results. Both sides share the step
 * type nested in CollectBLEPresenter.
 */
package com.belmerix.pmd.ui.module.collect_ble

import android.content.Intent

import com.bumptech.glide.load.model.GlideUrl

interface CollectBLEContract {
    interface View {
        fun didFinish()
        /**
         * Both text parameters have defaults, so callers may pass either one, both or neither.
         */
        fun showBLEErrorDialog(title: String = "", message: String = "")
        fun bleRetryParse()
        fun showMeterListView()
        fun showSearchMeterListView(meterList: List<String>)
        fun showAlertMessage(title: String = "", message: String = "")
        fun showAbnormalDialog(readings: Int, startDate: String, endDate: String)
        fun showCollectingAnimatorView(percent: Int)
        fun showProgressDialog(message: String)
        fun noMeterView(isShowNoMeterView: Boolean)
        fun searchView(isShowSearchView: Boolean)
        fun showNoNewDataResult(days: Int, lastDate: String, isToday: Boolean)
        fun showNoDataResult()
        fun stopBLEBroadcast()
        fun appendLog(log: String, message: String)
        fun onStepChange(collectBLEStep: CollectBLEPresenter.CollectBLEStep)
        fun showCollectingView()
        fun showPressMainKeyView(meterName: String)
        fun showOpenBLEDialog()
        fun showLoadFinishData()
        /**
         * patientAvatar may be null, so the view must handle a missing avatar.
         */
        fun showInitView(patientName: String, patientAvatar: GlideUrl?, meterList: List<String>, defaultViewPageIndex: Int)
        fun showLoadingData(show: Boolean)
        /**
         * Percentages arrive as preformatted strings, while counts and days are Ints.
         */
        fun showResult(
                count: Int,
                days: Int,
                startDate: String,
                endDate: String,
                hypoCount: Int,
                hypoPercent: String,
                hyperCount: Int,
                hyperPercent: String
        )
    }

    interface Presenter {
        /**
         * Both arguments have defaults, so a press can be reported with no arguments.
         */
        fun didPress(searchMeterPosition: Int = -1, collectDeviceName: String = "")
        fun startCollect(meterName: String)
        fun receiveNetworkEvent(action: String, intent: Intent)
        fun receiveBLEEvent(action: String, intent: Intent)
        fun queryMeterList()
        fun changeCollectBLEStep(collectBLEStep: CollectBLEPresenter.CollectBLEStep)
        fun checkHavePairedMeter()
        fun cancelAddMeter()
        fun reScanMeter()
        fun notNow()
        fun didShowResult()
        fun cancelAndFinish()
        fun doneAndFinish()
    }
}
