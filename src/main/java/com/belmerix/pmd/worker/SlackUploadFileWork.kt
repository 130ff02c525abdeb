/*
 * Uploads one log file from logDirectory to Slack through NetworkController, with a text body of
 * platform, uid, name, message and capture time. It reports FAILURE or SUCCESS to the callback set
 * by setWorkResult.
 */
package com.belmerix.pmd.worker

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.vo.type.WorkResult
import com.belmerix.network.NetworkController
import java.io.File

/**
 * 上傳 Log 至 Slack work
 */
class SlackUploadFileWork (
    private val logDirectory: String,
    private val uid: String,
    private val name: String,
    private val networkController: NetworkController,
    /**
     * 需要上傳至 Slack 的檔案名稱
     */
    private val fileName: StringBuilder,
    /**
     * 輸入上傳 log 時的訊息
     */
    private val message: String = ""
) {

    /**
     * Read once at construction, so the time in the body is when this work was created, not when
     * doWork runs.
     */
    private val utcTime: String = DateFormatUtils.getCurrentUTC()
    private var workResult: ((WorkResult) -> Unit)? = null

    fun setWorkResult(workResult: (WorkResult) -> Unit) {
        this.workResult = workResult
    }

    /**
     * 上傳 Slack 資料
     */
    fun doWork(){
        val file = File(logDirectory, fileName.toString())
        // When the file is absent nothing is uploaded and only FAILURE is reported.
        if (!file.exists()){
            workResult?.invoke(WorkResult.FAILURE)
            return
        }

        val customDateFormat = DateFormatUtils.getCustomDateFormat(utcTime, "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss")
        var body = ""
        body += "Platform: Android"
        body += "\n"
        body += "Uid: $uid"
        body += "\n"
        body += "Name: $name"
        body += "\n"
        body += "Message: $message"
        body += "\n"
        body += "UTCTime: $customDateFormat"
        body += "\n"
        body += "Base URL: https://api.glucose-service.example/"
        LogUtils.logE(this, body)
        networkController.uploadLoggerToSlack(file, body, false)
        // Reported as soon as uploadLoggerToSlack returns; no callback fires if setWorkResult was
        // never called.
        workResult?.invoke(WorkResult.SUCCESS)
    }

}
