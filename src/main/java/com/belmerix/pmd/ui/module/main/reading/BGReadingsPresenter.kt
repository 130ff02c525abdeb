/*
 * Drives a patient's blood-glucose readings screen. It builds the header from the current
 * patient's target ranges, age, diabetes type and care-area stay. It also refreshes the patient,
 * re-uploads test results and zips log files for upload or export. The methods share
 * `currentTask.currentPatient`, and `getPatientMeasureData` replaces it before rebuilding the
 * header. Log work runs on the `diskIO` executor, and results come back to the view through the
 * `main` executor; a successful upload zip goes on to `uploadSlackFile`.
 */
package com.belmerix.pmd.ui.module.main.reading

import com.belmerix.bionimedatabase.IDatabaseManager
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.IAppExecutors
import com.belmerix.bionimeutilsandroid.IDatabaseFileHelper
import com.belmerix.bionimeutilsandroid.logD
import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.bionimeutilsandroid.logI
import com.belmerix.bionimeutilsandroid.vo.type.UploadLoggerState
import com.belmerix.bionimeutilsandroid.vo.type.WorkResult
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.CareAreaConfig
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicate
import com.belmerix.pmd.data.usecase.bg_readings.UploadResultByCheckDuplicateUseCaseParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.TitlePatientInfoData
import com.belmerix.pmd.ui.adapter.TitlePatientTargetRangeData
import com.belmerix.pmd.worker.SlackUploadFileWork
import com.belmerix.pmd.worker.ZipLogFileWork

/**
 * Implements the three delegated interfaces by forwarding to constructor arguments, so `getString`
 * and the result-count queries come from `resourceService` and `resultRepository`. When `this` is
 * passed to `ZipLogFileWork`, it carries all of that delegated behaviour.
 */
class BGReadingsPresenter(
    private val readingsView : BGReadingsContract.View,
    private val databaseManager: IDatabaseManager,
    private val currentTask: CurrentTask,
    private val clinicConfig: ClinicConfig,
    private val careAreaConfig: CareAreaConfig,
    private val loadPatientInfoUseCase : LoadPatientInfoUseCase,
    private val networkController: NetworkController,
    private val resourceService: IResourceService,
    private val resultRepository: IResultRepository,
    private val appExecutors: IAppExecutors,
    helper: IDatabaseFileHelper,
    private val uploadResultByCheckDuplicate: UploadResultByCheckDuplicate
) : BGReadingsContract.Presenter, IResourceService by resourceService,
    IResultRepository by resultRepository,
    IDatabaseFileHelper by helper {

    /**
     * Each of the six range limits goes through `AppUtils.getMmolString` when the clinic unit
     * equals the mmol value, and through plain `toString` otherwise. The limits are then paired as
     * "low~high", so a non-mmol acLow of 80 and acHigh of 130 give "80~130".
     */
    override fun initTitleInfo(careAreaId: Int) {
        val currentPatient = currentTask.currentPatient
        val acLow = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(currentPatient.acLow)
        } else {
            currentPatient.acLow.toString()
        }
        val acHigh = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(currentPatient.acHigh)
        } else {
            currentPatient.acHigh.toString()
        }
        val pcLow = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(currentPatient.pcLow)
        } else {
            currentPatient.pcLow.toString()
        }
        val pcHigh = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(currentPatient.pcHigh)
        } else {
            currentPatient.pcHigh.toString()
        }
        val bedLow = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(currentPatient.bedTimeLow)
        } else {
            currentPatient.bedTimeLow.toString()
        }
        val bedHigh = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(currentPatient.bedTimeHigh)
        } else {
            currentPatient.bedTimeHigh.toString()
        }

        val patientTitleInfoData = TitlePatientTargetRangeData(
            "$acLow~$acHigh",
            "$pcLow~$pcHigh",
            "$bedLow~$bedHigh"
        )

        // Age in whole years, counted from the birth date
        val age = DateFormatUtils.getDiffDays(
            currentPatient.birth,
            DateFormatUtils.getCurrentDate(),
            "yyyyMMdd"
        ) / 365
        // Only the strings "1" to "6" map to a type resource; any other value, including an empty
        // one, shows `no_data`.
        val dmTypeId = when (currentPatient.type) {
            "1" -> R.string.type_1st
            "2" -> R.string.type_2nd
            "3" -> R.string.type_3rd
            "4" -> R.string.type_4th
            "5" -> R.string.type_5th
            "6" -> R.string.type_6th
            else -> R.string.no_data
        }
        val diabetesType = getString(dmTypeId)
        // `useDay` is assigned once in each branch. If the care-area branch is skipped, `dateDiff`
        // stays 0 and `useDay` is set from it, so both show 0.
        val useDay : Int
        var dateDiff = 0
        var name = ""

        // Care-area details are used only when the patient has at least one care area and the
        // search option is CAREAREA.
        if (currentPatient.careArea.isNotEmpty() &&
            careAreaConfig.patientSearchOption!= null &&
            careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value
        ) {
            val firstOrNull = currentPatient.careArea.firstOrNull { it.careId == careAreaId }

            // If the patient is not in the requested care area, the view is told to finish and no
            // header is shown.
            if (firstOrNull == null){
                readingsView.needFinish()
                return
            }
            name = firstOrNull.title
            // The join date is converted from slash-separated to dash-separated form. This matches
            // the pattern `getDiffDays` is given for both it and the current time.
            val joinDate =  DateFormatUtils.getCustomDateFormat(
                firstOrNull.joinDate,
                "yyyy/MM/dd HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss"
            )
            // `dateDiff` is the number of days from the care-area join date to now.
            dateDiff = DateFormatUtils.getDiffDays(
                joinDate,
                DateFormatUtils.getCurrentDateTimeForPOCT2(),
                "yyyy-MM-dd HH:mm:ss"
            )
            // The in-care result count is used only when both the clinic config and the care-area
            // config enable `glucoseReportConfig`; otherwise the total count since joining is
            // used.
            useDay = if (clinicConfig.glucoseReportConfig &&
                careAreaConfig.glucoseReportConfig
            ) {
                resultRepository.getResultCountByJoinDateInCare(currentPatient.serverID, joinDate)
            } else {
                resultRepository.getResultCountByJoinDateTotal(currentPatient.serverID, joinDate)
            }

        } else {
            useDay = dateDiff
        }
        val patientTitleInfo =
            TitlePatientInfoData(age.toString(), diabetesType, dateDiff.toString(), useDay.toString())
        val headPicUrl = networkController.loadPatientAvatar(clinicConfig.code,currentPatient.serverID)

        // Under CAREAREA search the bed label is the care-area title. It stays empty when the
        // patient has no care areas, because `name` is then never set.
        val bedID =
            if (careAreaConfig.patientSearchOption != null && careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value) name else currentPatient.bedID
        readingsView.showTitleInfo(currentPatient.name, headPicUrl, bedID, currentPatient.account, patientTitleInfo, patientTitleInfoData)
    }

    /**
     * Fetches the patient by clinic code and `serverID`. On success it stores the result in
     * `currentTask` before calling `initTitleInfo`, because that method reads only
     * `currentTask.currentPatient`. On error it shows the exception message as a toast.
     */
    override fun getPatientMeasureData(careAreaId: Int) {
        val parameters = LoadPatientInfoParameters(clinicConfig.code, currentTask.currentPatient.serverID)
        loadPatientInfoUseCase.invoke(parameters){
            result ->
            if (result is Result.Success){
                currentTask.currentPatient = result.value
                initTitleInfo(careAreaId)
            } else if (result is Result.Error) {
                readingsView.showToast(result.exception.message.toString())
            }
        }
    }

    /**
     * The success value is the number of results uploaded. A value of zero or less just logs that
     * nothing was needed, and failures are only logged, so the view is never told the outcome.
     */
    override fun startUploadResult() {
        logD("Prepare to re-upload testInfo.")
        val parameters = UploadResultByCheckDuplicateUseCaseParameters(
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            currentTask.currentPatient.name
        )
        uploadResultByCheckDuplicate.invoke(parameters){
            if (it is Result.Success) {
                if (it.value > 0) {
                    logD("已成功上傳 ${it.value} 筆 量測資料")
                } else {
                    logI("There is no need to re-upload testInfo.")
                }
            } else if (it is Result.Error) {
                logE(it.exception.message.toString())
            }
        }
    }



    /**
     * Sets up a zip of the log directory, then an upload. The result callback is registered before
     * `doWork` is queued on `diskIO`, so a finished zip always reports back. The callback hops to
     * `main` before touching the view, and results other than SUCCESS or FAILURE are ignored.
     */
    override fun prepareForUploadLogger(logDirectory: String) {
        val zipLogFileWork = ZipLogFileWork(
            UploadLoggerState.Upload,
            logDirectory,
            currentTask.currentPatient.uid.toString(), this, currentTask.currentPatient.name
        )
        zipLogFileWork.setWorkResult { workResult ->
            appExecutors.main.execute {
                when (workResult) {
                    // Passes on the zip work's `fileName`, the `StringBuilder` that
                    // `ZipLogFileWork` exposes after `doWork`.
                    WorkResult.SUCCESS -> uploadSlackFile(
                        logDirectory,
                        zipLogFileWork.fileName
                    )

                    WorkResult.FAILURE -> readingsView.showZipFail("Zip failed!")
                    else -> {}
                }
            }
        }
        appExecutors.diskIO.execute { zipLogFileWork.doWork() }
    }

    /**
     * Follows the same zip path as `prepareForUploadLogger`, but with the Export state and the
     * backup directory as the last argument. It ends at a success or failure message, with no
     * upload step.
     */
    override fun prepareForExportLogger(logDirectory: String, backupDirectory: String) {
        val zipLogFileWork = ZipLogFileWork(
            UploadLoggerState.Export,
            logDirectory,
            currentTask.currentPatient.uid.toString(), this, backupDirectory
        )
        zipLogFileWork.setWorkResult { workResult ->
            appExecutors.main.execute {
                when (workResult) {
                    WorkResult.SUCCESS -> readingsView.showZipSuccess("Export success!!")

                    WorkResult.FAILURE -> readingsView.showZipFail("Export failed!")
                    else -> {}
                }
            }
        }
        appExecutors.diskIO.execute { zipLogFileWork.doWork() }
    }

    /**
     * Runs after a successful upload zip. It builds an upload work from the log directory, the
     * patient uid and name, `networkController` and the zip's file name, then runs it on `diskIO`.
     * The outcome is posted on `main`: FAILURE is logged and shown, SUCCESS is shown, and any
     * other result does nothing.
     */
    private fun uploadSlackFile(logDirectory: String, fileName: StringBuilder) {
        logE("start uploadSlackFile")
        val slackUploadFileWork = SlackUploadFileWork(
            logDirectory,
            currentTask.currentPatient.uid.toString(), currentTask.currentPatient.name,
            networkController, fileName
        )
        slackUploadFileWork.setWorkResult { workResult ->
            appExecutors.main.execute {
                if (workResult == WorkResult.FAILURE) {
                    logE("uploadSlackFile Fail")
                    readingsView.showUploadFail("Upload file fail.")
                } else if (workResult == WorkResult.SUCCESS) readingsView.showUploadSuccess("Upload file success.")
            }
        }
        appExecutors.diskIO.execute { slackUploadFileWork.doWork() }
    }

}
