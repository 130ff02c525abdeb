/*
 * Defines the two sides of the patient list screen. The View shows operator details, patient
 * lists, sync and download progress, and dialogs. The Presenter loads, filters and syncs patients,
 * handles logout and privacy consent, and drives the app-update download. The dialog listeners in
 * this package connect the two: their buttons call back into the Presenter.
 */
package com.belmerix.pmd.ui.module.patient.event

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.bumptech.glide.load.model.GlideUrl

interface PatientEventContract {

    interface View {

        val searchByScanner: Boolean

        fun initScanResultAndIsSearchByScanner()
        fun showOperatorImage(glideUrl: GlideUrl)
        fun showOperatorName(operatorName: String)
        fun showOperatorIdentityInfo(identityInfo: String)
        fun showError(errorMessage: String)
        fun showErrorDialog(errorMessage: String)
        fun showWaitData(visible: Boolean)
        fun showSearchResult(patientEntityList: List<PatientEntity>)
        fun setTextFilterInfo(size: String)
        fun setLinearRecyclerView(patientEntityList: List<PatientEntity>)
        fun setGridRecyclerView(patientEntityList: List<PatientEntity>)
        fun setBtnSwitchIconToList()
        fun setBtnSwitchIconToGrid()
        fun goToPatientBLEActivity()
        fun goToMainActivity()
        fun setCheckBox(isCheck: Boolean)
        fun stopRefresh()
        fun setSyncProgress(progress: Int)
        fun showOpenBleDialog()
        fun goToLogin()
        fun showPrivacyPolicyDialog()
        fun showPrivacyDisagree()
        fun showFirstTimeSyncDisconnect()
        fun readyToDownload()
        fun readyToDownloadByCheckPermission()
        /**
         * apkLink is carried by the update-date listener to prepareToStartDownloadAPK once today's
         * check date is saved.
         */
        fun showFindNewVersionDialog(versionName: String, apkLink: String)
        fun showDownloadingDialog()
        fun setDownloadProgress(percent: Int)
        /**
         * The retry button in this dialog calls prepareToDownloadAPKAgain.
         */
        fun showReDownloadDialog()
        /**
         * The success button calls startInstallApk and then closes this dialog.
         */
        fun showDownloadSuccessDialog()
        fun dismissDownloadingDialog()
        fun startInstallApk()
    }

    interface Presenter {

        val listType: Boolean

        fun saveCurrentPatient(currentPatient: PatientEntity)
        /**
         * Called by the logout dialog's confirm button.
         */
        fun logout()
        fun initOperatorData()
        fun initPatientData()
        fun setPrivacyPolicyAgree(agree: Boolean)
        fun setRecycleView()
        fun prepareToDownloadAPKAgain()
        fun switchNowPatientFilterCheckQRcode(keyword: String)
        fun prepareToStartDownloadAPK(apkLink: String)
        fun switchNowPatientFilter(keyword: String)
        /**
         * isQrCodeScan defaults to false, so callers that do not come from a scan can leave it
         * out.
         */
        fun searchPatientWithFilter(keyword: String, isQrCodeScan: Boolean = false)
        fun checkFirstTimeInitData(isRefresh: Boolean)
        fun getHospitalizedStatus()
        fun setHospitalizedStatus(isCheck: Boolean, keyword: String)
        fun searchHospitalizedPatientWithFilter(keyword: String)
        fun searchPatient()
        fun switchList()
        fun syncPatientList(isCollectData: Boolean)
        fun getPatientEntityList(patientEntityList: List<PatientEntity>)
        fun checkIsOperatorAutoLogin()
        fun checkPrevResultFinish()
        fun checkPrivacyPolicy()
        fun setQRcodeScanningPatientsStatus(isScanning: Boolean)//只看透過掃描QR code假若的病患
        fun checkLastUpdate()
    }
}
