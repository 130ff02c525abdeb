/*
 * Callbacks for export percent, upload progress, success, and failure with a resend flag and file
 * path.
 */
package com.belmerix.pmd.helper

interface OnUploadExcelListener {
    fun onExportProgress(percent: Int)
    fun onUploadExcelSuccess()
    fun onUploadExcelProgress(progress: String?)
    fun onUploadExcelError(errorMessage: String?, isNeedReSend: Boolean, uploadFilePath: String?)
}
