/*
 * Declares the interfaces through which the meter screen's view and its presenter talk. The
 * presenter takes user actions, meter selection and broadcast or unbind events as intents and
 * loose bodies. It answers by calling View methods that set warranty labels, show the meter list,
 * search results, collection progress, results and dialogs. Both sides share the presenter's
 * nested CollectBLEStep type to report and change the collection step.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.content.Intent
import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.bumptech.glide.load.model.GlideUrl

interface MeterInfoContract {
    interface View {
        fun setProductName(productName: String)
        fun setWarrantyExpirated()
        fun setWarrantyCovered(warrantyTime: String)
        fun setWarrantyNotRegistered()
        fun setLifetimeWarranty()
        /**
         * The view gets the patient, the avatar as a GlideUrl and the full meter list together,
         * plus the page index to start on.
         */
        fun showInitView(patientName: String, patientAvatar: GlideUrl, meterList: List<MeterEntity>, defaultViewPageIndex: Int)
        fun showMeterListView()
        fun showSearchMeterListView(meterList: List<String>)
        fun showOpenBLEDialog()
        fun showPressMainKeyView(meterName: String)
        fun showCollectingAnimatorView(percent: Int)
        fun appendLog(log: String, detail: String)
        fun showCollectingView()
        fun stopBLEBroadcast()
        /**
         * Reading, hypo and hyper counts arrive as Ints, but the two percentages arrive as
         * preformatted strings, so the view does no number formatting.
         */
        fun showResult(count: Int, days: Int, startDate: String, endDate: String, hypoCount: Int, hypoPercent: String, hyperCount: Int, hyperPercent: String)
        fun bleRetryParse()
        /**
         * Kotlin lets only the interface declare these empty-string defaults, and overriding
         * implementations inherit them. A call with no arguments therefore passes "" for both
         * title and message.
         */
        fun showBLEErrorDialog(title: String = "", message: String = "")
        fun showNoDataResult()
        fun showNoNewDataResult(days: Int, lastDate: String, isToday: Boolean)
        fun showLoadFinishData()
        fun searchView(isShowSearchView: Boolean)
        fun noMeterView(isShowNoMeterView: Boolean)
        fun showRegisterWarrantyBottomSheet()
        fun showAbnormalDialog(readings: Int, startDate: String, endDate: String)
        fun showMeterRegisterMenu(meterSN: String, model: String, firmware: String, qualityControl: String, registerDate: String, warrantyDate: String, storeName: String)
        /**
         * Unlike showMeterRegisterMenu, this variant takes an expiry flag and registration and
         * warranty times instead of dates.
         */
        fun showMeterRegisterDoneMenu(isExpired: Boolean,  meterSN: String, model: String, firmware: String, qualityControl: String, registerTime: String, warrantyTime: String, storeName: String)
        fun showLoadingData(show: Boolean)
        fun showProgressDialog(message: String)
        fun showErrorToast(toast: String)
        fun showAlertMessage(title: String = "", message: String = "")
        fun didFinish()
        /**
         * The view receives each collection step as the presenter's own enum-like type, so this
         * contract depends on MeterInfoPresenter.
         */
        fun onStepChange(collectBLEStep: MeterInfoPresenter.CollectBLEStep)
    }

    interface Presenter {
        /**
         * Both parameters default, so a bare call passes a null serial and does not go on to start
         * a search.
         */
        fun queryMeterList(meterSN: String? = null, isGoToStartSearch: Boolean = false)
        fun checkHavePairedMeter(meterSN: String? = null, isGoToStartSearch: Boolean = false)
        fun setCurrentMeter(meterEntity: MeterEntity?)
        /**
         * The -1 position and the empty device name are the defaults a caller gets when it omits
         * them.
         */
        fun didPress(searchMeterPosition: Int = -1, collectDeviceName: String = "")
        fun startCollect(meterName: String)
        fun receiveBLEEvent(action: String, intent: Intent)
        fun deleteMeter()
        fun reScanMeter()
        fun notNow()
        fun prepareToSetWarrantyTime(meterEntity: MeterEntity)
        fun prepareToSetProductName(meterEntity: MeterEntity)
        fun prepareToClickWarranty()
        fun registerWarranty()
        fun prepareToGetStoreInfo(storeCode: String)
        fun receiveNetworkEvent(action: String, intent: Intent)
        fun doneAndFinish()
        fun cancelAndFinish()
        /**
         * Unlike the other two receive methods, both action and body may be null here, and the
         * body is untyped.
         */
        fun receiveUnbindNetworkEvent(action: String?, body: Any?)
        fun setMeterInfoForRegisterMenu(storeName: String)
        fun cancelAddMeter()
        fun changeCollectBLEStep(collectBLEStep: MeterInfoPresenter.CollectBLEStep)
        fun didShowResult()
        fun setStoreCode(storeCode: String)
    }
}
