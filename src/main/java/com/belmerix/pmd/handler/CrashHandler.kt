/*
 * Reports a crash from any thread, hands it to the previous handler and then ends the process with
 * status 2. When BuildConfig.IS_CHINA is set, the stack trace is added to the Umeng preset
 * properties and a labelled text report goes to MobclickAgent and UMCrash. Otherwise a plain-text
 * report of the stack frames and the direct cause goes to Slack through NetworkController, and
 * then the log directory is zipped and uploaded. prepareForUploadLogger and uploadSlackFile form a
 * chain: the zip work's result callback starts the upload with the zip's file name. Both methods
 * read the operator id and the clinic name from the database config, falling back to "unknown".
 */
package com.belmerix.pmd.handler

import android.content.Context
import android.util.Log
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.SystemUtils
import com.belmerix.bionimeutilsandroid.implement.DatabaseFileHelperImpl
import com.belmerix.bionimeutilsandroid.vo.type.UploadLoggerState
import com.belmerix.bionimeutilsandroid.vo.type.WorkResult
import com.belmerix.network.NetworkController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.worker.SlackUploadFileWork
import com.belmerix.pmd.worker.ZipLogFileWork
import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import java.io.IOException
import kotlin.system.exitProcess

/**
 * defaultHandler is the handler that was installed before this one, and it still receives every
 * crash after reporting.
 */
class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler,
    val context: Context
) : Thread.UncaughtExceptionHandler {

    /**
     * Both arguments may be null; with a null e the Umeng stack text is null and the Slack report
     * starts with the text "null".
     */
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        try {
            if (BuildConfig.IS_CHINA) {
                val errorProperty = MobclickAgent.getPreProperties(context)
                val crashBody: String? = e?.let { Log.getStackTraceString(it) }
                // The full stack trace is stored under "crash_report" in the same property object
                // that supplies the fields below.
                errorProperty.put("crash_report", crashBody)

                LogUtils.logD(this, "錯誤內容:$errorProperty")

                // Each line pairs a label with one preset property (crash time, clinic, uid, OS
                // version, brand, model), and the stack trace comes last.
                var umengErrorReport = "發生時間:${errorProperty["crash_time"]}"
                umengErrorReport += "\n診所名稱: ${errorProperty["clinic_name"]}"
                umengErrorReport += "\n使用者uid: ${errorProperty["uid"]}"
                umengErrorReport += "\n裝置系統版本: ${errorProperty["system_version"]}"
                umengErrorReport += "\n裝置廠商: ${errorProperty["device_brand"]}"
                umengErrorReport += "\n裝置型號: ${errorProperty["device_model"]}"
                umengErrorReport += "\n錯誤原因: ${e?.let { Log.getStackTraceString(it) }}"

                MobclickAgent.reportError(context, umengErrorReport)
                UMCrash.generateCustomLog(umengErrorReport, "UmengException")
            } else {
                val arr: Array<StackTraceElement>? = e?.let { e.stackTrace }
                // The report begins with the throwable's toString, so the exception class and
                // message come before the frames.
                var report = "$e\n"
                report += "--------- Stack trace ---------\n\n"
                if (arr != null) {
                    for (stackTraceElement in arr) {
                        report += "    $stackTraceElement\n"
                    }
                }
                report += "--------- Cause ---------\n\n"
                // This reads the direct cause of the throwable. The section stays empty when the
                // throwable has no cause.
                val cause: Throwable? = e?.cause
                if (cause != null) {
                    report += "主要原因：" + cause.toString() + "\n"
                    // The cause's frames are appended with two-space indents and no newline
                    // between them.
                    val arr2: Array<StackTraceElement> = cause.stackTrace
                    for (stackTraceElement in arr2) {
                        report += "  $stackTraceElement"
                    }
                }
                report += "\n-------------------------------\n"

                val networkController = NetworkController.getInstance(context)
                networkController.sendAppErrorMessageToSlack(
                    report,
                    SystemUtils.getSystemVersion(),
                    SystemUtils.getDeviceBrand(),
                    SystemUtils.getSystemModel(),
                    BuildConfig.VERSION_NAME,
                    BuildConfig.FLAVOR + BuildConfig.BUILD_TYPE
                )

                val logDirectory =
                    FileUtils.getInstance(context.applicationContext).logDirectory
                // The log zip and upload start here, before the hand-off to the default handler at
                // the end of the try block.
                prepareForUploadLogger(logDirectory)
            }

            // The default handler runs before the process is ended, so the platform's own crash
            // handling still happens.
            defaultHandler.uncaughtException(t, e)
            LogUtils.logD(this, "close app")
            MobclickAgent.onKillProcess(context)
            exitProcess(2)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            defaultHandler.uncaughtException(t, e)
            MobclickAgent.onKillProcess(context)
            exitProcess(2)
        }
    }

    /**
     * Reads the operator id and clinic name, then zips logDirectory in Upload mode; an upload
     * follows only when the zip reports SUCCESS.
     */
    fun prepareForUploadLogger(logDirectory: String) {
        val operatorId = DatabaseController.getDatabase(context).getConfig(
            "CurrentTaskSection",
            "currentOperatorId",
            "unknown"
        )
        val clinicName = DatabaseController.getDatabase(context).getConfig(
            "CLINIC_INFO",
            "name",
            "unknown"
        )

        val zipLogFileWork =
            ZipLogFileWork(
                UploadLoggerState.Upload,
                logDirectory,
                operatorId,
                DatabaseFileHelperImpl(context),
                clinicName
            )
        // The callback is set before doWork so the result is not missed; results other than
        // SUCCESS and FAILURE are ignored.
        zipLogFileWork.setWorkResult { result: WorkResult ->
            when (result) {
                WorkResult.SUCCESS -> {
                    // fileName is read when the callback fires, so it holds whatever name the zip
                    // work has put into it by then.
                    uploadSlackFile(logDirectory, zipLogFileWork.fileName)
                }
                WorkResult.FAILURE -> {
                    LogUtils.logD(this, "Zip failed!")
                }
                else -> {}
            }
        }
        zipLogFileWork.doWork()
    }

    /**
     * Sends the zipped log from logDirectory with the same operator id and clinic name keys used
     * by prepareForUploadLogger, and only logs the result.
     */
    private fun uploadSlackFile(
        logDirectory: String,
        fileName: StringBuilder
    ) {
        LogUtils.logE(this, "start uploadSlackFile")
        val operatorId = DatabaseController.getDatabase(context).getConfig(
            "CurrentTaskSection",
            "currentOperatorId",
            "unknown"
        )
        val clinicName = DatabaseController.getDatabase(context).getConfig(
            "CLINIC_INFO",
            "name",
            "unknown"
        )

        val networkController = NetworkController.getInstance(context)
        val slackUploadFileWork =
            SlackUploadFileWork(logDirectory, operatorId, clinicName, networkController, fileName)
        slackUploadFileWork.setWorkResult { result: WorkResult ->
            if (result == WorkResult.FAILURE) {
                LogUtils.logE(this, "uploadSlackFile Fail")
            } else if (result == WorkResult.SUCCESS) {
                LogUtils.logD(this, "Upload file success.")
            }
        }
        slackUploadFileWork.doWork()
    }
}
