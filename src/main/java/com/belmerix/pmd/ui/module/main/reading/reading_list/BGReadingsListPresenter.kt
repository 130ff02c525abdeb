/*
 * Loads the current patient's stored readings and hands them to the View, then can run the sync
 * use case page by page and ask the View to reload. Manually keyed readings are deleted through
 * the manual-info repository, each keyed by meter serial, measure time and glucose value. Every
 * step finishes in a callback, so View updates follow the order in which those callbacks arrive.
 */
package com.belmerix.pmd.ui.module.main.reading.reading_list

import com.belmerix.bionimedatabase.data.model.ReadingsRawData
import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutils.Md5Base64
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.APICode
import com.belmerix.network.callback.utils.ApiException
import com.belmerix.network.type.PatientResultFromType
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.CurrentTask
import com.belmerix.pmd.data.repository.patient_manual_info.IPatientManualInfoRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.usecase.bg_readings.LoadReadingsDataParameters
import com.belmerix.pmd.data.usecase.bg_readings.LoadReadingsDataUseCase
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCase
import com.belmerix.pmd.data.usecase.bg_readings.SyncPatientResultUseCaseParameters
import com.belmerix.pmd.helper.ReadingsItemHelper
import com.belmerix.pmd.resource.IResourceService

import java.util.Locale

/**
 * Delegating IResourceService to resourceService lets getString be called directly for error and
 * dialog messages.
 */
class BGReadingsListPresenter(
    private val readingsView: BGReadingsListContract.View,
    private val currentTask: CurrentTask,
    private val clinicConfig: ClinicConfig,
    private val resourceService: IResourceService,
    private val loadReadingsDataUseCase: LoadReadingsDataUseCase,
    private val resultRepository: IResultRepository,
    private val syncPatientResultUseCase: SyncPatientResultUseCase,
    private val patientManualInfoRepository: IPatientManualInfoRepository
) : BGReadingsListContract.Presenter, IResourceService by resourceService {

    /**
     * With an empty local list the progress dialog stays open when needSync is true, leaving it to
     * the sync that follows. ReadingsItemHelper builds rows and the header map only for a
     * non-empty list.
     */
    override fun getMeasureHistory(needSync: Boolean) {

        resultRepository.getLocalResultListByCallback(currentTask.currentPatient.serverID) { resultEntityList ->
            if (resultEntityList.isEmpty()) {
                readingsView.showNoDataView()
                if (!needSync)
                    readingsView.hideProgressDialog()
            } else {
                val helper = ReadingsItemHelper(resultEntityList)
                readingsView.showNewHistory(helper.readingsItems, helper.headerItemHashMap)
                readingsView.hideProgressDialog()
            }
            // The sync starts after local data is shown, whether or not the list was empty.
            if (needSync)
                getPatientMeasureData()
        }
    }

    /**
     * Same flow as getMeasureHistory, but through the load use case, and the raw rows go to
     * showPeriodListReadings without ReadingsItemHelper.
     */
    override fun getMeasureHistoryByPeriod(needSync: Boolean) {
        val params = LoadReadingsDataParameters(currentTask.currentPatient.serverID)
        loadReadingsDataUseCase(params) {
            if (it is Result.Success) {
                if (it.value.result.isEmpty()) {
                    readingsView.showNoDataView()
                    if (!needSync)
                        readingsView.hideProgressDialog()
                } else {
                    readingsView.showPeriodListReadings(it.value.result)
                    readingsView.hideProgressDialog()
                }
            } else if (it is Result.Error) {
                readingsView.showNoDataView()
                if (!needSync) {
                    readingsView.hideProgressDialog()
                    readingsView.stopRefresh()
                }
            }

            if (needSync) {
                getPatientMeasureData()
            }
        }
    }

    /**
     * 測值讀取流程：先執行讀取本地資料庫測值並顯示，如要做測值更新則再透過 callback 執行此 function
     */
    override fun getPatientMeasureData(page: String?) {
        // page is null on the first call, and each later call passes the next page number as a
        // string.
        val params = SyncPatientResultUseCaseParameters(
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            currentTask.currentPatient.name,
            page
        )
        syncPatientResultUseCase(params) {
            if (it is Result.Success) {
                LogUtils.logD(this, "result sync success")
                // Called with no argument, so the View is asked to reload without needSync.
                readingsView.loadReadingsDataByMode()
                readingsView.refreshParentTitleInfo()
                readingsView.stopRefresh()
            } else if (it is Result.Error) {
                LogUtils.logD(this, "result sync error")
                readingsView.showErrorMessage(it.exception.message.toString())
                readingsView.hideProgressDialog()
                readingsView.loadReadingsDataByMode()
                readingsView.refreshParentTitleInfo()
                readingsView.stopRefresh()
            } else if (it is Result.Loading) {
                // Each Loading result below the total starts the request for the next page. For
                // example, with totalPage 3, 1/3 asks for "2", 2/3 asks for "3", and 3/3 starts
                // nothing more.
                if (it.value.currentPage < it.value.totalPage) {
                    LogUtils.logD(this, "result sync ${it.value.currentPage} / ${it.value.totalPage}")
                    readingsView.updateLoadingDialog(it.value.currentPage, it.value.totalPage)
                    getPatientMeasureData((it.value.currentPage + 1).toString())
                }
            }
        }
    }

    /**
     * Deletes the manual info of one reading by its derived key. On success the View reloads,
     * passing true for needSync.
     */
    override fun deleteManualInfoForReadingsRawData(data: ReadingsRawData) {
        val resultKey = getResultKey(data)
        patientManualInfoRepository.patientManualInfoDelete(
            clinicConfig.code,
            currentTask.currentPatient.serverID,
            resultKey
        ) {
            if (it is Result.Success) {
                readingsView.loadReadingsDataByMode(true)
            } else if (it is Result.Error) {
                if (it.exception is ApiException) {
                    val apiException = it.exception as ApiException
                    // MANUAL_OPERTOR_ERROR gets its own message without exception text. Any other
                    // failure shows delete_failed followed by the exception message.
                    if (apiException.errorCode == APICode.MANUAL_OPERTOR_ERROR)
                        readingsView.deleteManualFailed(getString(R.string.not_operator_manual))
                    else
                        readingsView.deleteManualFailed("${getString(R.string.delete_failed)} ${it.exception.message}")
                } else
                    readingsView.deleteManualFailed("${getString(R.string.delete_failed)} ${it.exception.message}")
            }
        }
    }

    /**
     * Starts one delete per entity without waiting, and finishedCount is shared by every callback.
     * An empty list starts nothing and never reloads. Example with three entities where the second
     * fails: the failure shows its message, and whichever call finishes third reloads, whether it
     * succeeds or fails.
     */
    override fun deleteManualInfoForResultEntityList(resultEntityList: List<ResultEntity>) {
        var finishedCount = 0
        resultEntityList.mapIndexed { index, resultEntity ->
            val resultKey = getResultEntityResultKey(resultEntity)
            patientManualInfoRepository.patientManualInfoDelete(
                clinicConfig.code,
                currentTask.currentPatient.serverID,
                resultKey
            ) {
                if (it is Result.Success) {
                    // Only the callback that finishes last triggers a reload, so the list is not
                    // redrawn once per item.
                    if (++finishedCount == resultEntityList.size)
                        readingsView.loadReadingsDataByMode(true)
                } else if (it is Result.Error) {
                    if (it.exception is ApiException) {
                        val apiException = it.exception as ApiException
                        if (apiException.errorCode == APICode.MANUAL_OPERTOR_ERROR)
                            readingsView.deleteManualFailed(getString(R.string.not_operator_manual))
                        else
                            readingsView.deleteManualFailed("${getString(R.string.delete_failed)} ${it.exception.message}")
                    } else
                        readingsView.deleteManualFailed("${getString(R.string.delete_failed)} ${it.exception.message}")
                    // When the last of several deletes to finish fails, the list is still reloaded
                    // because earlier items may have been removed. A single failed delete leaves the list
                    // as it was, so no reload happens.
                    if (++finishedCount == resultEntityList.size && resultEntityList.size > 1)
                        readingsView.loadReadingsDataByMode(true)
                }
            }
        }
    }

    /**
     * Only entities whose src equals the WebKeyIn value reach the dialog. Exactly one gives the
     * single-item message, and any other count, zero included, is filled into delete_manual_list.
     */
    override fun checkWebKeyInResultEntityList(resultEntityList: List<ResultEntity>) {
        val filteredResultEntityList =
            resultEntityList.filter { it.src == PatientResultFromType.WebKeyIn.value }
        val message = if (filteredResultEntityList.size == 1)
            getString(R.string.delete_manual)
        else
            String.format(
                Locale.getDefault(),
                getString(R.string.delete_manual_list),
                filteredResultEntityList.size
            )

        readingsView.showWebKeyInResultDialog(filteredResultEntityList, message)
    }

    /**
     * The key is built from the meter serial, then the measure time reformatted from yyyy-MM-dd
     * HH:mm:ss to the 14-digit yyyyMMddHHmmss form, then the glucose value, passed through
     * Md5Base64.getBase64URLSafe.
     */
    private fun getResultKey(data: ReadingsRawData): String {
        val date = DateFormatUtils.getCustomDateFormat(
            data.measureTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyyMMddHHmmss"
        )
        return Md5Base64.getBase64URLSafe("${data.meterSN}" + date + "${data.glucoseValue}")
    }

    /**
     * Same key construction as getResultKey, so both delete paths build their keys alike, taking
     * the fields from a ResultEntity.
     */
    private fun getResultEntityResultKey(resultEntity: ResultEntity): String {
        val date = DateFormatUtils.getCustomDateFormat(
            resultEntity.measureTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyyMMddHHmmss"
        )
        return Md5Base64.getBase64URLSafe("${resultEntity.meterSN}" + date + "${resultEntity.glucoseValue}")
    }
}
