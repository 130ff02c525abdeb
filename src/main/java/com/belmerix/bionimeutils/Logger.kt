/*
 * Writes timestamped entries into per-day text files under a caller-given directory, and prunes
 * them. appendLog names the file from the LoggerType and today's yyyyMMdd date, creates the
 * directory and file when missing, and appends one entry built by getLogText. checkExpiredFile
 * keeps only files whose name carries one of three dates from getUTCDateStringPeriod, and
 * removeAllFile deletes the whole tree. IO failures are printed and swallowed, not thrown.
 */
package com.belmerix.bionimeutils

import com.belmerix.bionimeutils.vo.LoggerType
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale

/**
 * @class  Logger
 *
 * 1. 存放位置為 logDirectory 目錄下。
 * 2. 儲存的檔名依 loggerType 為 "APILog_yyyyMMdd.txt"、"BluetoothLog_yyyyMMdd.txt" 或 "GP942Log_yyyyMMdd.txt"。
 * </p>
 *
 */
object Logger {
    val TAG: String = "Logger"

    /**
     * 會呼叫 @getLogText，將資料附加到當日的檔案中
     *
     * </p>
     *
     * @param logDirectory 存放目錄
     * @param loggerType 寫入對應的檔案 (不同的檔名)
     * @param tag 資料 tag
     * @param text 內容
     */
    @JvmStatic
    fun appendLog(logDirectory: String, loggerType: LoggerType, tag: String, text: String) {

        // 更新 Logger 檔名
        val date = DateFormatUtils.getCurrentDateTime("yyyyMMddHHmmss")
        // Keeps only the yyyyMMdd part of the 14-digit timestamp, so all calls on the same day
        // append to one file.
        val formattedDate = DateFormatUtils.getCustomDateFormat(date, "yyyyMMddHHmmss", "yyyyMMdd")
        val filename = when (loggerType) {
            LoggerType.API -> "APILog_$formattedDate.txt"
            LoggerType.GP942 -> "GP942Log_$formattedDate.txt"
            LoggerType.BLUETOOTH -> "BluetoothLog_$formattedDate.txt"
        }
        val file = File(logDirectory, filename)
        if (!file.exists()) {
            val logDir = File(logDirectory)
            if (!logDir.exists()) {
                logDir.mkdirs()
            }
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            // FileWriter in append mode keeps earlier entries, and the finally block closes the
            // writer even if append throws.
            BufferedWriter(FileWriter(file, true)).apply {
                try {
                    append(getLogText(tag, text))
                    newLine()
                } finally {
                    close()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 檢查 logger 路徑下資料是否過期，保留最近 3 天的檔案
     * </p>
     * @param filePath Logger.appendLog() 當中紀錄的路徑
     */
    @JvmStatic
    fun checkExpiredFile(filePath: String, uid: Long) {
        val logDir = File(filePath)
        if (logDir.exists()) {
            deleteExpiredFile(logDir, uid)
        }
    }

    @JvmStatic
    fun removeAllFile(filePath: String) {
        val logDir = File(filePath)
        if (logDir.exists()) {
            deleteDirectoryRecursive(logDir)
            println("$TAG All Logger has been deleted!")
        }
    }

    private fun getLogText(tag: String, text: String): String {
        val date = DateFormatUtils.getCurrentDateTime("yyyyMMddHHmmss")
        val taiWanDate = DateFormatUtils.getCustomDateFormat(date, "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm:ss")
        val millis = String.format(
            Locale.getDefault(), "%03d", (DateFormatUtils.getCurrentTimeInMillis() % 1000)
        )
        // Each entry is a header with date, millisecond part and tag inside full-width brackets,
        // followed by the text. The trailing newline plus newLine() in appendLog leaves a blank
        // line between entries. The millis are padded, so a clock reading ending in 5 ms shows as
        // 005.
        return "［ $taiWanDate.${millis}\t$tag ］\n$text\n"
    }


    private fun deleteExpiredFile(logDir: File, uid: Long) {
        val dateList: MutableList<String> = ArrayList()
        // Indexes 0, 1 and 2 give the three date strings; files carrying any other date are
        // deleted.
        repeat(3) { index ->
            dateList.add(DateFormatUtils.getUTCDateStringPeriod(index))
        }
        val logFiles = logDir.listFiles().asList()
        if (logFiles.isEmpty()) return
        println("$TAG deleteExpiredFile: ${logFiles.toTypedArray().contentToString()}")
        for (logFile in logFiles) {
            // 檔名中 "Log_" 之後的 8 碼為日期 (yyyyMMdd)
            val dateStartIndex = logFile.name.indexOf("Log_", 0, false) + "Log_".length
            val date = logFile.name.substring(dateStartIndex, dateStartIndex + 8)
            if (!dateList.contains(date)) {
                if (logFile.delete()) {
                    println("$TAG ${logFile.name}\" has been deleted!")
                } else {
                    println("$TAG ${logFile.name}\" need to be delete but failed!")
                }
            } else {
                println("$TAG ${logFile.name}\" has been preserved!")
            }
        }
    }

    /**
     * Deletes children depth-first before the directory itself, since File.delete removes a
     * directory only when it is empty. An exception while listing is printed, and the delete is
     * still attempted.
     */
    private fun deleteDirectoryRecursive(logDir: File) {
        try {
            if (logDir.isDirectory) {
                for (child in logDir.listFiles()) deleteDirectoryRecursive(child)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        println("$TAG deleteDirectoryRecursive: ${logDir.absolutePath}}")
        logDir.delete()
    }

}
