/*
 * Lets the user send the app's logs with a message, showing dialogs and toasts along the way.
 * showUploadLogAlert asks for the message and passes it to startUploadLog. That method checks
 * connectivity, shows a progress dialog, and builds a zip step and an upload step. Both steps
 * share the log directory, operator id, name and zip file name, and both go to UploadLogUseCase.
 * Its result callback shows a toast, dismisses the dialog and notifies the registered callback.
 * Heavy dependencies are created lazily on first use.
 */
package com.belmerix.pmd.helper

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.bionimeutils.FileUtils
import com.belmerix.bionimeutils.NetworkUtil
import com.belmerix.bionimeutils.Result
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.bionimeutilsandroid.implement.DatabaseFileHelperImpl
import com.belmerix.bionimeutilsandroid.vo.type.UploadLoggerState
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.config.ConfigRepository
import com.belmerix.pmd.data.usecase.upload_log.UploadLogUseCase
import com.belmerix.pmd.data.usecase.upload_log.UploadLogUseCaseParameters
import com.belmerix.pmd.widget.ProgressAlertDialog
import com.belmerix.pmd.widget.UploadLogAlertDialog
import com.belmerix.pmd.worker.SlackUploadFileWork
import com.belmerix.pmd.worker.ZipLogFileWork

class UploadLogHelper(
    private val context: Context
) {
    private val TAG = "UploadLogHelper"
    private var callback: UploadLogHelperCallback? = null
    private val uploadLogUseCase by lazy { UploadLogUseCase() }
    private val networkController by lazy { NetworkController.getInstance(context) }
    private val databaseFileHelperImpl by lazy { DatabaseFileHelperImpl(context) }
    private val logDirectory by lazy { FileUtils.getInstance(context).logDirectory }
    /**
     * Built once and reused, so every upload shows and dismisses the same dialog instance.
     */
    private val uploadLogProgressDialog: AlertDialog by lazy {
        ProgressAlertDialog(context)
            .setProgressText(context.getString(R.string.uploading))
            .create()
    }
    private val databaseManager by lazy { DatabaseController.getDatabase(context) }
    /**
     * Needs both the local config source and the clinic remote source, but only currentOperatorId
     * is read here.
     */
    private val configRepository: ConfigRepository by lazy {
        ConfigRepository.getInstance(
            databaseManager.provideConfigLocalDataSource(),
            networkController.provideClinicRemoteDataSource(),
            AppExecutors
        )
    }
    /**
     * Passed to both work objects, so callers should set it before starting an upload; otherwise
     * this default text is used.
     */
    var name = "No name"


    fun setUploadLogHelperCallback(callback: UploadLogHelperCallback) {
        this.callback = callback
    }

    fun showUploadLogAlert() {
        val sendMessageAlertDialog = UploadLogAlertDialog(context)
        val alertDialog = sendMessageAlertDialog.create()
        sendMessageAlertDialog.setOnSendClick { message ->
            // An empty message is replaced by a default text
            val msg = if (message.isEmpty()) "Have no set message :(" else message
            startUploadLog(msg)
            alertDialog.dismiss()
        }
        sendMessageAlertDialog.setOnCancelClick { alertDialog.dismiss() }
        alertDialog.show()
    }

    fun startUploadLog(message: String) {
        // Without connectivity nothing is built or started: only a short toast appears, and the
        // callback is not invoked.
        if (NetworkUtil.getConnectivityEnable(context)) {
            uploadLogProgressDialog.show()
            val zipLogFileWork = ZipLogFileWork(
                state = UploadLoggerState.Upload,
                logDirectory = logDirectory,
                uid = configRepository.currentOperatorId,
                databaseFileHelperImpl,
                name = name
            )
            // Takes its file name from zipLogFileWork, so the zip step must be created first for
            // both steps to refer to the same archive.
            val slackUploadFileWork = SlackUploadFileWork(
                logDirectory = logDirectory,
                uid = configRepository.currentOperatorId,
                name = name,
                networkController = networkController,
                fileName = zipLogFileWork.fileName,
                message = message
            )
            // Success and Error are handled alike except for the toast text; other Result kinds
            // change nothing.
            uploadLogUseCase(
                UploadLogUseCaseParameters(slackUploadFileWork, zipLogFileWork)
            ) { result ->
                when (result) {
                    is Result.Success -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.upload_log_success),
                            Toast.LENGTH_LONG
                        ).show()
                        uploadLogProgressDialog.dismiss()
                        callback?.setUploadLogFinish()
                    }
                    is Result.Error -> {
                        // Shows the exception's toString text, which includes its class name, for
                        // a long duration.
                        Toast.makeText(context, result.exception.toString(), Toast.LENGTH_LONG)
                            .show()
                        uploadLogProgressDialog.dismiss()
                        callback?.setUploadLogFinish()
                    }
                    else -> {}
                }
            }
        } else {
            Toast.makeText(
                context, context.getString(R.string.please_check_connection_status),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Tells the owner that an upload attempt has ended, whether it succeeded or failed.
     */
    interface UploadLogHelperCallback {
        fun setUploadLogFinish()
    }
}
