/*
 * Uploads a patient's pending measurement results for a clinic and reports one final outcome to
 * the caller. A stored flag picks the path. When the flag is set, the server's results are first
 * synced page by page through the sync use case, then duplicates are checked, and then the upload
 * runs. Otherwise the upload runs right away. Repository calls resolve through the two delegated
 * interfaces, and the flag is cleared only after a fully successful upload.
 */
package com.belmerix.pmd.data.usecase.bg_readings

import com.belmerix.bionimedatabase.data.model.ResultEntity
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.network.callback.utils.ApiException
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.repository.result.IResultRepository
import com.belmerix.pmd.data.usecase.UseCase

/**
 * The repository and config interfaces are delegated to the constructor arguments, so calls such
 * as getShouldUploadResult or setNeedCheckDuplicatePatientResult go straight to those objects.
 */
class UploadResultByCheckDuplicate(
    resultRepository: IResultRepository,
    configRepository: IConfigRepository,
    val syncPatientResultUseCase: SyncPatientResultUseCase
) : UseCase<UploadResultByCheckDuplicateUseCaseParameters, Result<Int>>(), IResultRepository by resultRepository, IConfigRepository by configRepository {

    override fun execute(
        params: UploadResultByCheckDuplicateUseCaseParameters,
        result: (Result<Int>) -> Unit
    ) {
        val needCheckDuplicate = getNeedCheckDuplicatePatientResult()
        if (needCheckDuplicate) {
            uploadResultAfterDuplicate(
                clinicId = params.clinicId,
                serverID = params.serverID,
                patientName = params.patientName,
                needCheckDuplicate = needCheckDuplicate
            ) {
                // Loading values are dropped here, so the caller gets only the final Success or
                // Error, delivered through main.execute.
                main.execute {
                    when (it) {
                        is Result.Loading -> {
                        }
                        else -> {
                            result(it)
                        }
                    }
                }
            }
        } else {
            uploadResult(params.clinicId, params.serverID, needCheckDuplicate) {
                main.execute {
                    when (it) {
                        is Result.Loading -> {
                        }
                        else -> {
                            result(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The result callback fires once: right away when nothing is pending, or when the last upload
     * callback returns. For example, with 3 pending results where 2 succeed, the caller gets an
     * Error whose message holds the failed count 1.
     */
    fun uploadResult(clinicId: String, serverID: String, needCheckDuplicate: Boolean, result: (Result<Int>) -> Unit) {
        val shouldSetResults: List<ResultEntity> = getShouldUploadResult(serverID)
        if (shouldSetResults.isNotEmpty()) {
            var successCount = 0
            var finishedCount = 0
            for (resultEntity in shouldSetResults) {
                // Each entity is uploaded with its own call. successCount and finishedCount are
                // shared by every callback from this loop.
                patientResultUploadWithCallBack(clinicId, serverID, resultEntity) { res ->
                    when (res) {
                        is Result.Success -> {
                            successCount++
                            resultEntity.updateStatus = 1
                            updateMeasureResult(resultEntity)
                        }
                        is Result.Error -> {
                            val e: Exception = res.exception
                            // An ApiException also carries an errorCode, which is logged alongside
                            // the message.
                            if (e is ApiException) {
                                LogUtils.logE(this, "上傳失敗 ApiException：${e.message}, 錯誤碼： ${e.errorCode}")
                            } else {
                                LogUtils.logE(this, "上傳失敗 其他原因：${e.message}")
                            }
                        }
                        is Result.Loading -> {
                        }
                    }
                    // The last callback to come back reports the overall outcome; the uploads run
                    // at the same time, so their answers may come back in any order
                    if (++finishedCount == shouldSetResults.size) {
                        if (successCount == shouldSetResults.size) {
                            result(Result.Success(successCount))
                            // The flag is cleared only after every upload succeeded. After a
                            // partial failure it stays set, so the next execute repeats the sync
                            // and the duplicate check.
                            if (needCheckDuplicate) {
                                setNeedCheckDuplicatePatientResult(false) {
                                    LogUtils.logD(this, "已確認完SoftRecord是否重複")
                                }
                            }
                        } else {
                            result(Result.Error(Exception("上傳失敗數量： ${shouldSetResults.size - successCount}")))
                        }
                    }
                }
            }
        } else {
            // An empty pending list counts as a success with count 0 and still clears the flag.
            result(Result.Success(0))
            if (needCheckDuplicate) {
                setNeedCheckDuplicatePatientResult(false) {
                    LogUtils.logD(this, "已確認完SoftRecord是否重複")
                }
            }
        }
    }

    /**
     * page is null for the first request. Later calls pass the next page number as a string, and
     * the same result callback is handed down through each recursive call.
     */
    private fun uploadResultAfterDuplicate(
        clinicId: String,
        serverID: String,
        patientName: String,
        page: String? = null,
        needCheckDuplicate: Boolean,
        result: (Result<Int>) -> Unit
    ) {
        syncPatientResultUseCase.invoke(
            SyncPatientResultUseCaseParameters(clinicId, serverID, patientName, page)
        ) { res ->
            when (res) {
                is Result.Success -> {
                    LogUtils.logD(this, "result sync success")
                    // The duplicate check reports how many records it removed. The upload runs
                    // afterwards whatever that count is.
                    checkSoftSecurityDuplicateResult {
                        if ((it) > 0) {
                            LogUtils.logD(this@UploadResultByCheckDuplicate, "已刪除重複資料 $it 筆")
                        }
                        uploadResult(clinicId, serverID, needCheckDuplicate, result)
                    }
                }
                is Result.Error -> {
                    LogUtils.logD(this, "result sync error , $res")
                    // A sync error ends the run without uploading anything, and the check flag
                    // stays set.
                    result(Result.Error(res.exception))
                }
                is Result.Loading -> {
                    val current = res.value.currentPage
                    val total = res.value.totalPage
                    // Request the next page until all pages are synced
                    if (current < total) {
                        LogUtils.logD(this, "result sync $current / $total")
                        // For example, a Loading value with current 1 and total 3 requests page
                        // "2". When current equals total, no further page is requested.
                        uploadResultAfterDuplicate(
                            clinicId,
                            serverID,
                            patientName,
                            (current + 1).toString(),
                            needCheckDuplicate,
                            result
                        )
                    }
                }
            }
        }
    }
}
