/*
 * Zips the files under logDirectory into one archive named from uid, the optional name and the
 * capture time. The archive is made either for upload or as an export into backupDirectory's Log
 * folder. The class delegates IDatabaseFileHelper to the given helper and passes itself to
 * LogFileExport as that helper. The outcome goes to the callback set by setWorkResult.
 */
package com.belmerix.pmd.worker

import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.IDatabaseFileHelper
import com.belmerix.bionimeutilsandroid.LogFileExport
import com.belmerix.bionimeutilsandroid.vo.type.UploadLoggerState
import com.belmerix.bionimeutilsandroid.vo.type.WorkResult
import java.io.File

class ZipLogFileWork(
    private var state: UploadLoggerState,
    private val logDirectory: String,
    private val uid: String,
    helper: IDatabaseFileHelper,
    private val backupDirectory: String? = null,
    private val message: String? = null


) : IDatabaseFileHelper by helper {

    /**
     * Used for uploads that carry a name; the primary constructor runs first and sets name to
     * null, then this body overwrites it.
     */
    constructor (
        state: UploadLoggerState,
        logDirectory: String,
        uid: String,
        helper: IDatabaseFileHelper,
        name: String
    ): this(state, logDirectory, uid, helper) {
        this.name = name
    }

    private val utcTime = DateFormatUtils.getCurrentUTC()
    private var name: String? = null
    private var zipResult: Int = 0
    /**
     * Built on first access, after every constructor has finished, so the assigned name is
     * included; e.g. uid u1, name n1 and time T give pmd-u1(n1)Log_T.zip for Upload and
     * pmd-u1Log_T.zip for Export.
     */
    val fileName: StringBuilder by lazy {
        val builder = StringBuilder()
        when(state){
            UploadLoggerState.Upload -> {
                builder.append("pmd-")
                builder.append(uid)
                builder.append("(")
                builder.append(name)
                builder.append(")")
                builder.append("Log_")
                builder.append(utcTime)
                builder.append(".zip")
            }
            UploadLoggerState.Export -> {
                builder.append("pmd-")
                builder.append(uid)
                builder.append("Log_")
                builder.append(utcTime)
                builder.append(".zip")
            }
        }
        return@lazy builder
    }
    private var workResult: ((WorkResult) -> Unit)? = null

    fun setWorkResult(workResult: (WorkResult) -> Unit) {
        this.workResult = workResult
    }

    fun doWork(){
        if (state == UploadLoggerState.Upload){
            val file = File(logDirectory)
            zipResult = LogFileExport(this).zipUpload(file, fileName.toString())
        } else {
            val logDir = File("${backupDirectory}/Log")
            if (!logDir.exists()) logDir.mkdirs()
            val logFolder = File(logDirectory)
            zipResult = LogFileExport(this).zipExport(logFolder, logDir, fileName.toString())
        }
        // A zip result of 0 counts as failure; any other value counts as success.
        if (zipResult == 0) {
            workResult?.invoke(WorkResult.FAILURE)
        } else {
            workResult?.invoke(WorkResult.SUCCESS)
        }
    }

}
