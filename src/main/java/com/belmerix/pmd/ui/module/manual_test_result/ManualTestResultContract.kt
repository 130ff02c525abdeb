/*
 * Defines the contract between the manual glucose test entry screen and the object that drives it.
 * The Presenter loads the choice lists, the patient, the unit and the time. It checks the typed
 * value and the choices, then uploads the result. The View takes the resulting display calls:
 * values, dialogs, toasts, loading and success.
 */
package com.belmerix.pmd.ui.module.manual_test_result

import java.util.Calendar

/**
 * Both nested interfaces exchange ManualTest values from ManualTestResultActivity to say which
 * selectable item a call is about.
 */
interface ManualTestResultContract {

    /**
     * Every member is a one-way display command with no return value, so the View keeps no rules
     * of its own.
     */
    interface View {
        // 設定病人姓名
        fun setPatientName(name: String)

        // 設定手動測試項目值
        fun setManualTestValue(
            operatorName: String,
            defaultLocation: String,
            defaultStrip: String,
            defaultMeter: String
        )

        // 設定單位
        fun setMMolType()

        // 設定當前時間值
        fun setTimeValue(time: String)

        // 測試上傳成功
        fun uploadSuccess()

        // 手動測試資料錯誤 Dialog
        fun showErrorDialog(errMsg: String)

        // 顯示手動測試列表發生錯誤
        fun showManualInfoListError()

        // 上傳手動測試資料中
        fun showUploadLoading()

        // 顯示上傳 Failed Toast
        fun showUploadFailedToast(errMsg: String)

        // 顯示 Error Toast
        fun showErrorToast(errMsg: String)

        // 顯示 choice Dialog
        fun showChoiceDialog(manualTest: ManualTestResultActivity.ManualTest, charSequenceList: List<CharSequence>, position: Int)

        // 顯示 測量時段 Dialog
        fun showMeasurementPeriodDialog(charSequenceList: List<CharSequence>)
    }

    /**
     * Most calls come from user actions. checkTimeIsTodayOrOtherDay has to run before
     * checkCanBeDone, because it sets the measurement times that the upload sends.
     */
    interface Presenter {

        // 載入手動測試資料資訊列表(資料站點、測試片子、測試儀器、測量時段)
        fun loadManualInfoData()

        // 判斷當前測試時間點是今天或其他天
        fun checkTimeIsTodayOrOtherDay(calendar: Calendar)

        // 讀取病人資料姓名
        fun loadPatientInfo()

        // 判斷顯示血糖值單位
        fun checkUnitType()

        // 確定上傳手動測試資料輸入項目
        fun checkCanBeDone(text: String)

        // 選擇手動測試項目資料
        fun selectManualTest(manualTest: ManualTestResultActivity.ManualTest, position: Int)

        // 選擇測量時段
        fun selectMeasurementPeriod()

        // 設定選擇的手動測試項目資料ID
        fun setSelectManualTestDataID(manualTest: ManualTestResultActivity.ManualTest, text: String)

        // 設定選擇的測量時段資料ID
        fun setSelectPeriodDataID(text: String)

        // 設定訂單編號
        fun setOrderNumberValue(text: String)
    }

}
