/*
 * Drives a patient remark screen: it loads the patient record, shows the toolbar, avatar and three
 * glucose target ranges, and only then loads the remark list into the view. It also validates and
 * prepares document downloads and deletes remarks. The loading path is a chain of callbacks
 * (patient info, then range strings, then remarks), so a failed patient load stops everything
 * after it. `currentTask.currentPatient` is shared state: the patient load replaces it, and the
 * remark load and delete calls read its `serverID` afterwards.
 */
package com.belmerix.pmd.ui.module.main.remark

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.AppUtils
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.FileAndImageUtils
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.downloadservice.parser.DownloadFileUrlParser
import com.belmerix.bionimeutilsandroid.vo.type.MimeType
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.network.INetworkController
import com.belmerix.network.helper.NetworkInfoHelper
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository
import com.belmerix.pmd.data.repository.remark.IRemarkRepository
import com.belmerix.pmd.data.type.PatientSearchType
import com.belmerix.pmd.data.type.UnitType
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoParameters
import com.belmerix.pmd.data.usecase.overall.LoadPatientInfoUseCase
import com.belmerix.pmd.data.usecase.remark.LoadRemarkListParameters
import com.belmerix.pmd.data.usecase.remark.LoadRemarkListUseCase
import com.belmerix.pmd.resource.IResourceService
import com.belmerix.pmd.ui.adapter.RemarkData
import java.util.Locale

/**
 * Delegating `IResourceService` to `resourceService` lets the presenter call `getString` directly
 * for its error messages.
 */
class RemarkOverallPresenter(
    private val view: RemarkOverallContract.View,
    private val currentTask: ICurrentTask,
    private val patientRepository: IPatientRepository,
    private val configRepository: IConfigRepository,
    private val loadPatientInfoUseCase: LoadPatientInfoUseCase,
    private val loadRemarkListUseCase: LoadRemarkListUseCase,
    private val networkInfoHelper: NetworkInfoHelper,
    private val remarkRepository: IRemarkRepository,
    resourceService: IResourceService,
    private val networkcontroller: INetworkController
) : RemarkOverallContract.Presenter, IResourceService by resourceService {
    override fun loadPatientInfo() {
        // Inside this `with`, the names `clinicConfiguration`, `careAreaConfiguration`,
        // `currentCareAreaId` and `currentOperatorId` resolve on the config repository, including
        // inside the nested callbacks.
        with(configRepository) {
            val clinicConfig = clinicConfiguration
            val clinicId = clinicConfig.code
            // This ID is read from the patient cached before the load; the result then replaces
            // that cached patient.
            val patientId = currentTask.currentPatient.serverID
            loadPatientInfoUseCase(LoadPatientInfoParameters(clinicId, patientId)) { result ->
                when (result) {
                    is Result.Success -> {
                        // Replacing the cached patient first means `loadRemarkData` and
                        // `deleteRemark` work with the freshly loaded record.
                        currentTask.currentPatient = result.value
                        val careAreaConfig = careAreaConfiguration
                        // The care-area title is empty when the patient has no care areas or the
                        // clinic is not in care-area search mode. If the current care-area ID is
                        // absent from the patient's list, the view is told to finish, an empty
                        // title is returned and the rest of this branch still runs.
                        val careAreaName = with(result.value) {
                            if (careArea.isEmpty()) {
                                return@with ""
                            }
                            if (careAreaConfig.patientSearchOption != PatientSearchType.CAREAREA.value) {
                                return@with ""
                            }

                            val currentCareArea =
                                careArea.find { it.careId == currentCareAreaId } ?: run {
                                    view.needFinish()
                                    return@with ""
                                }

                            return@with currentCareArea.title
                        }

                        // The third toolbar field is the care-area title in care-area search mode
                        // and the bed ID in every other mode.
                        view.showToolbarInfo(
                            result.value.name,
                            result.value.account,
                            if (careAreaConfig.patientSearchOption == PatientSearchType.CAREAREA.value) {
                                careAreaName
                            } else {
                                result.value.bedID
                            }
                        )

                        view.showAvatar(
                            networkcontroller.loadPatientAvatar(
                                clinicConfig.code,
                                result.value.serverID
                            )
                        )

                        // `getPatientInfo` calls its callback synchronously, so the ranges are
                        // shown before the remark request starts.
                        getPatientInfo(result.value) { mealRangeData ->
                            view.showMealRangeData(mealRangeData)
                            // A remark-load error is only logged here; `loadRemarkData` has
                            // already switched the view to its no-data state.
                            loadRemarkData { remarkResult ->
                                when (remarkResult) {
                                    is Result.Success -> view.setAdapter(
                                        remarkResult.value,
                                        mealRangeData,
                                        currentOperatorId
                                    )
                                    is Result.Error -> LogUtils.logD(
                                        this@RemarkOverallPresenter,
                                        remarkResult.exception.toString()
                                    )
                                    else -> {}
                                }
                            }
                        }
                    }

                    is Result.Error -> view.showError(result.exception.toString())
                    else -> {}
                }
            }
        }
    }

    /**
     * Wraps the remark-list use case: it shows or hides the no-data view before passing the
     * outcome to `result`. Other `Result` subtypes are ignored, so `result` is not called for
     * them.
     */
    private fun loadRemarkData(result: (Result<List<RemarkData>>) -> Unit) {
        val clinicId = configRepository.clinicConfiguration.code
        val patientId = currentTask.currentPatient.serverID
        loadRemarkListUseCase(LoadRemarkListParameters(clinicId, patientId)) {
            when (it) {
                is Result.Success -> {
                    view.showNoDataView(false)
                    result(Result.Success(it.value))
                }
                is Result.Error -> {
                    view.showNoDataView(true)
                    result(Result.Error(it.exception))
                }
                else -> {}
            }
        }
    }

    /**
     * Formats the patient's three target ranges as "low~high" strings and passes them to `result`
     * at once. In mmol mode each bound goes through `AppUtils.getMmolString`; otherwise the raw
     * value is used, so acLow 70 and acHigh 130 give "70~130".
     */
    private fun getPatientInfo(patientEntity: PatientEntity, result: (List<String>) -> Unit) {
        val clinicConfig = configRepository.clinicConfiguration

        val fastingLower = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(patientEntity.acLow)
        } else {
            patientEntity.acLow.toString()
        }
        val fastingUpper = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(patientEntity.acHigh)
        } else {
            patientEntity.acHigh.toString()
        }

        val postprandialLower = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(patientEntity.pcLow)
        } else {
            patientEntity.pcLow.toString()
        }
        val postprandialUpper = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(patientEntity.pcHigh)
        } else {
            patientEntity.pcHigh.toString()
        }

        val randomLower = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(patientEntity.bedTimeLow)
        } else {
            patientEntity.bedTimeLow.toString()
        }
        val randomUpper = if (clinicConfig.unit == UnitType.mmol.value) {
            AppUtils.getMmolString(patientEntity.bedTimeHigh)
        } else {
            patientEntity.bedTimeHigh.toString()
        }


        // The view receives the ranges in this order: fasting (ac), postprandial (pc), then the
        // bedtime bounds labelled random.
        val mealRangeData = arrayListOf(
            "$fastingLower~$fastingUpper",
            "$postprandialLower~$postprandialUpper",
            "$randomLower~$randomUpper"
        )
        result(mealRangeData)
    }

    /**
     * Checks run in this order: connectivity, non-empty URL and name, then the extension.
     * `DownloadService` is configured before the extension check, and the view is asked to
     * download only when every check passes.
     */
    override fun prepareToStartDownloadFile(url: String, fileName: String) {
        if (!networkInfoHelper.isOnline()) {
            view.showError(getString(R.string.please_check_connection_status))
            return
        }

        if (url.isEmpty() || fileName.isEmpty()) {
            view.showError(getString(R.string.wrong_format))
            return
        }

        // The same `splitFileName(fileName)` value is given to the service here and to the view at
        // the end, so both use one name.
        DownloadService.init(DownloadFileUrlParser(url), FileAndImageUtils.splitFileName(fileName))
        // The success and failure callbacks are registered on `DownloadService` itself, not on
        // this instance.
        DownloadService.setOnDownloadSuccess {
            onDownloadSuccess()
        }
        DownloadService.setOnDownloadFail {
            onDownloadFail(it)
        }

        // Extension including the dot; empty when the name has none
        val dotIndex = fileName.lastIndexOf(".")
        // For "Report.PDF" the extension is ".PDF", which the lowercase match maps to PDF. "notes"
        // yields "", and "a.tar.gz" yields ".gz"; both stay ERROR.
        val fileType = if (dotIndex >= 0) fileName.substring(dotIndex, fileName.length) else ""

        // ERROR marks an unsupported extension; only .doc, .pdf and .docx replace it.
        var type = MimeType.ERROR.value
        when (fileType.lowercase(Locale.getDefault())) {
            ".doc" -> type = MimeType.DOC.value
            ".pdf" -> type = MimeType.PDF.value
            ".docx" -> type = MimeType.DOCX.value
        }
        if (type == MimeType.ERROR.value) {
            view.showError(getString(R.string.wrong_format))
            return
        }

        view.readyToDownload(FileAndImageUtils.splitFileName(fileName), type)
    }

    private fun onDownloadSuccess() {
        view.downloadSuccess()
    }

    /**
     * The numeric reason is logged, while the user sees one generic download-error message.
     */
    private fun onDownloadFail(reason: Int) {
        LogUtils.logE(this, reason.toString())
        view.showError(getString(R.string.down_load_error))
    }

    /**
     * Sends the clinic code, the cached patient's server ID and the current operator ID with the
     * remark ID. Only success reaches the view; a failed delete produces no message.
     */
    override fun deleteRemark(remarkID: Long) {
        remarkRepository.deleteRemarkById(
            remarkID,
            configRepository.clinicConfiguration.code,
            currentTask.currentPatient.serverID,
            configRepository.currentOperatorId
        ) {
            if (it is Result.Success) {
                view.deleteSuccess()
            }
        }
    }
}
