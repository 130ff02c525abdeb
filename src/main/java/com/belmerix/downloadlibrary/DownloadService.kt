/*
 * Wraps the Android DownloadManager as one shared downloader. init stores the IUrlParser and file
 * name. startDownload then resolves the URL on a background executor, empties the app's external
 * Downloads directory, enqueues the request and starts a progress poll that runs once a second. A
 * DownloadReceiver registered for each download stops the poll and reports success or failure
 * through the stored callbacks. downloadId and downloadFilePath are shared state read by
 * queryDownloadedApk, cancel and queryApk, so init must come before startDownload, and the file
 * lookups only give a result after a successful download.
 */
package com.belmerix.downloadlibrary

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object DownloadService {

    /**
     * Maps each option to the matching DownloadManager.Request visibility constant; startDownload
     * passes value to setNotificationVisibility and defaults to
     * VISIBILITY_VISIBLE_NOTIFY_COMPLETED.
     */
    enum class NotificationVisibility(val value: Int) {
        VISIBLE(DownloadManager.Request.VISIBILITY_VISIBLE),
        VISIBILITY_VISIBLE_NOTIFY_COMPLETED(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED),
        HIDDEN(DownloadManager.Request.VISIBILITY_HIDDEN),
        VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
    }

    /**
     * Created on the first call to startDownload or cancel.
     */
    private val downloadExecutor by lazy {
        createDownloadExecutor()
    }

    /**
     * Set only by init; while it is null, the task started by startDownload fails its checkNotNull
     * check.
     */
    private var urlParser: IUrlParser? = null
    /**
     * Passed to setDestinationInExternalFilesDir, so the file is written as Downloads/fileName
     * under the app's external files directory.
     */
    private var fileName: String = "DownloadServiceFile"

    /**
     * Set only by DownloadReceiver, when the matching download reports STATUS_SUCCESSFUL, to the
     * path part of its local URI; queryApk reads it.
     */
    var downloadFilePath = ""
        private set

    /**
     * Holds -1 until a request is enqueued, and init resets it to -1; cancel, the progress poll
     * and queryDownloadedApk each use whatever id it holds when they run.
     */
    var downloadId: Long = -1L
        private set

    /**
     * 下載成功之後的 Callback function
     */
    private var onDownloadSuccess: (() -> Unit)? = null

    /**
     * Called by DownloadReceiver with the DownloadManager COLUMN_REASON code when the matching
     * download ends with STATUS_FAILED.
     */
    private var onDownloadFail: ((reason: Int) -> Unit)? = null

    /**
     * Called once a second with the bytes downloaded so far and the total bytes; the total is -1
     * when no row is found for the id.
     */
    private var onProgress: ((progress: Int, max: Int) -> Unit)? = null

    /**
     * Each setter replaces the previous callback; the success and fail callbacks are read when the
     * completion broadcast arrives.
     */
    fun setOnDownloadSuccess(onDownloadSuccess: () -> Unit) { this.onDownloadSuccess = onDownloadSuccess }

    fun setOnDownloadFail(onDownloadFail: (reason: Int) -> Unit) { this.onDownloadFail = onDownloadFail }

    fun setOnProgress(onProgress: (progress: Int, max: Int) -> Unit) { this.onProgress = onProgress }

    /**
     * Only one poll runs at a time: startDownload cancels the old timer before it makes a new one,
     * and DownloadReceiver cancels it when its download completes.
     */
    private var progressTimer: Timer? = null

    /**
     * One worker thread, so a cancel runs after the download request it follows.
     */
    private fun createDownloadExecutor(): Executor = Executors.newSingleThreadExecutor()


    /**
     * Must run before startDownload; because it resets downloadId, queryDownloadedApk throws until
     * a new download has been enqueued.
     */
    fun init(urlParser: IUrlParser, fileName: String) {
        this.urlParser = urlParser
        this.fileName = fileName
        downloadId = -1L
    }

    /**
     * 下載 apk
     * @param context Context
     */
    fun startDownload(
        context: Context,
        title: String = "APK Download",
        description: String = "\u6b63\u5728\u4e0b\u8f7d apk \u4e2d...",
        mimeType: String = "application/vnd.android.package-archive",
        notificationVisibility:
        NotificationVisibility = NotificationVisibility.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    ) {
        // All of this runs on the executor thread, so the URL lookup, which for DefaultUrlParser
        // is a network fetch, does not block the caller, and exceptions thrown here never reach
        // the caller.
        downloadExecutor.execute {
            // 搜尋儲存路徑
            val uri: Uri? = try {
                // This is null when init has not been called, and the checkNotNull below turns
                // that into an IllegalStateException on the executor thread.
                urlParser?.url?.let {
                    Log.e("Download_Path", it)
                    Uri.parse(it)
                }
            } catch (e: Exception) {
                Log.e("Download_Path", "Can not get download url", e)
                return@execute
            }
            checkNotNull(uri) { "IUrlParser not initial." }

            // Deletes every entry in the Downloads directory before enqueuing, so an older file
            // with the same name is gone before the new one is written; if listFiles returns null,
            // the loop is skipped.
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { fileDir ->
                if (fileDir.exists()) {
                    fileDir.listFiles()?.forEach {
                        it.delete()
                    }
                } else {
                    fileDir.mkdirs()
                }
            }
            val downloadManager: DownloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)
            request.apply {
                this.setNotificationVisibility(notificationVisibility.value)
                // the title of the download, which will be shown in notification
                this.setTitle(title)
                // the description of the download, which will be shown in notification
                this.setDescription(description)
                // set the mime type for the file to be downloaded
                this.setMimeType(mimeType)
                // set the location where the downloaded file will be stored
                this.setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
            }

            // Reads the row for the given id and returns the bytes downloaded and the total bytes;
            // with no cursor or no row it returns 0 and -1, so a removed download reports progress
            // 0 of -1.
            fun queryProgress(downloadId: Long): List<Int> {
                val cursor: Cursor? = downloadManager.query(
                    DownloadManager.Query().setFilterById(downloadId)
                )
                var downloadBytes: Int
                var totalBytes: Int
                if (cursor != null && cursor.moveToFirst()) {
                    downloadBytes =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    totalBytes =
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                } else {
                    downloadBytes = 0
                    totalBytes = -1
                }
                cursor?.close()
                return mutableListOf(downloadBytes, totalBytes)
            }

            // 取得系統下載服務、input 下載路徑
            downloadId = downloadManager.enqueue(request)
            // The timer starts only if a progress callback was set before this task ran; the
            // callback is captured here, so setting a new one later does not change this
            // download's poll.
            onProgress?.let { onProgress ->
                progressTimer?.cancel()
                // Runs at once and then every 1000 ms on the Timer's own thread, so onProgress is
                // called off the main thread until DownloadReceiver cancels the timer.
                progressTimer = Timer().apply {
                    this.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // Reads the shared downloadId field on each tick, so the poll
                                // follows whatever id is current.
                                val (progress, max) = queryProgress(downloadId = downloadId)
                                onProgress(progress, max)
                            }
                        },
                        0, 1000
                    )
                }
            }
            // A new receiver is registered for each download and keeps that download's id, so
            // completion broadcasts for other ids produce no callback.
            context.registerReceiver(
                DownloadReceiver(downloadId, downloadManager),
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

        }
    }

    fun queryDownloadedApk(context: Context): File {
        val downloadManager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var apkFile: File? = null
        if (downloadId != -1L) {
            val query = DownloadManager.Query().apply {
                this.setFilterById(downloadId)
                // With this status filter, a pending, running or failed download returns no row.
                this.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            }
            val cursor = downloadManager.query(query)
            cursor?.let {
                if (it.moveToFirst()) {
                    val downloadFileLocalUri = it.getString(it.getColumnIndex("local_uri"))
                    if (!TextUtils.isEmpty(downloadFileLocalUri)) {
                        val filePath = Uri.parse(downloadFileLocalUri).path
                        requireNotNull(filePath) { "Can not find file" }
                        apkFile = File(filePath)
                    }
                }
                it.close()
            }
        }

        requireNotNull(apkFile) { "Can not find file" }
        return apkFile!!

    }

    /**
     * Removes whatever id downloadId holds when the task runs; after init, or before anything is
     * enqueued, that id is -1.
     */
    fun cancel(context: Context) {
        downloadExecutor.execute {
            val downloadManager: DownloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.remove(downloadId)
        }
    }

    /**
     * Does not query DownloadManager; it only wraps the path that DownloadReceiver stored on
     * success, which stays empty until then.
     */
    fun queryApk(): File {
        return File(downloadFilePath)
    }

    /**
     * For its own id, it stops the progress poll, reads the row's status and calls
     * onDownloadSuccess or onDownloadFail.
     */
    class DownloadReceiver(
        private val downloadId: Long,
        private val downloadManager: DownloadManager
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val extraDownloadId =
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (extraDownloadId == downloadId) {
                progressTimer?.cancel()
                val query: DownloadManager.Query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor: Cursor = downloadManager.query(query)

                if (cursor.moveToFirst()) {
                    val columnIndex: Int =
                        cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // Only successful and failed statuses are reported; any other status found
                    // here produces no callback.
                    if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                        // 檔案下載到裝置的路徑
                        downloadFilePath =
                            Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).path ?: ""
                        Log.e("FILE_PATH", "Download Success：$downloadFilePath")
                        // downloadFilePath is set before this call, so the success callback can
                        // already get the file through queryApk.
                        onDownloadSuccess?.invoke()

                    } else if (DownloadManager.STATUS_FAILED == cursor.getInt(columnIndex)) {
                        Log.e(
                            "DownloadResult",
                            "Download Fail：${
                                cursor.getInt(
                                    cursor.getColumnIndex(
                                        DownloadManager.COLUMN_REASON
                                    )
                                )
                            }"
                        )
                        // Passes the reason code stored in COLUMN_REASON for the failed download.
                        onDownloadFail?.invoke(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    DownloadManager.COLUMN_REASON
                                )
                            )
                        )
                    }
                }
                cursor.close()
            }

            // Unregisters after any ACTION_DOWNLOAD_COMPLETE broadcast it receives, whether or not
            // the id matched.
            context.unregisterReceiver(this)
        }
    }
}
