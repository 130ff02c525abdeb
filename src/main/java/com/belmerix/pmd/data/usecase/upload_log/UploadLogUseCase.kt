/*
 * Zips the log files and, when a Slack upload work is given, uploads the archive afterwards,
 * reporting one Result to the caller. Each work's doWork is queued on diskIO, while its outcome is
 * handled through main, so the caller's callback runs there. The result listener is set on each
 * work before its doWork is queued. Work results other than SUCCESS or FAILURE are dropped, so the
 * callback is not invoked for them.
 */
package com.belmerix.pmd.data.usecase.upload_log

import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.vo.type.WorkResult
import com.belmerix.pmd.data.usecase.UseCase
import com.belmerix.pmd.worker.SlackUploadFileWork
import com.belmerix.pmd.worker.ZipLogFileWork
import java.io.FileNotFoundException

class UploadLogUseCase: UseCase<UploadLogUseCaseParameters, Result<Unit>>() {

    override fun execute(params: UploadLogUseCaseParameters, result: (Result<Unit>) -> Unit) {
        LogUtils.logD(this, "start uploadSlackFile")
        // Without a Slack upload work the zipped log is only exported
        if (params.slackUploadFileWork == null) {
            prepareForExportLogger(params.zipLogFileWork, result)
        } else {
            prepareForUploadLogger(params.slackUploadFileWork, params.zipLogFileWork, result)
        }
    }

    /**
     * On this export path, success only means that the zip work reported SUCCESS; FAILURE becomes
     * a FileNotFoundException error.
     */
    private fun prepareForExportLogger(zipLogFileWork: ZipLogFileWork, result: (Result<Unit>) -> Unit) {
        zipLogFileWork.setWorkResult { zipResult ->
            main.execute {
                when(zipResult) {
                    WorkResult.SUCCESS -> {
                        result(Result.Success(Unit))
                    }
                    WorkResult.FAILURE -> {
                        result(Result.Error(FileNotFoundException("Export Log File failed")))
                    }
                    else -> {}
                }
            }
        }
        diskIO.execute {
            zipLogFileWork.doWork()
        }
    }

    /**
     * Chains the two works: the upload is started only from the zip's SUCCESS branch, so it never
     * runs after a failed zip.
     */
    private fun prepareForUploadLogger(uploadFileWork: SlackUploadFileWork, zipLogFileWork: ZipLogFileWork, result: (Result<Unit>) -> Unit) {
        zipLogFileWork.setWorkResult { zipResult ->
            main.execute {
                when (zipResult) {
                    WorkResult.SUCCESS -> {
                        uploadSlackFile(uploadFileWork) { result(it) }
                    }
                    WorkResult.FAILURE -> {
                        result(Result.Error(FileNotFoundException("Zip Log File failed")))
                    }
                    else -> {}
                }
            }
        }
        diskIO.execute {
            zipLogFileWork.doWork()
        }
    }

    /**
     * Runs the upload on diskIO, logs a FAILURE and maps it to an error.
     */
    private fun uploadSlackFile(slackUploadFileWork: SlackUploadFileWork, result: (Result<Unit>) -> Unit) {
        slackUploadFileWork.setWorkResult { workResult ->
            main.execute {
                if (workResult == WorkResult.FAILURE) {
                    LogUtils.logE(this, "uploadSlackFile Fail")
                    result(Result.Error(FileNotFoundException("UploadSlackFile Fail")))
                } else if (workResult == WorkResult.SUCCESS) {
                    result(Result.Success(Unit))
                }
            }
        }
        diskIO.execute {
            slackUploadFileWork.doWork()
        }
    }
}
