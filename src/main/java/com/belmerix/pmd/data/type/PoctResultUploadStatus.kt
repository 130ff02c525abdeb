/*
 * Pairs the upload state enum with integer status codes: not uploaded is 0, uploaded to DMS is 1,
 * and HIS success is 100.
 */
package com.belmerix.pmd.data.type

enum class PoctResultUploadStatus {
    Success, Uploading, Error;

    companion object {
        const val RESULT_DOES_NOT_UPLOAD = 0
        const val RESULT_HAS_UPLOADED_TO_DMS = 1
        const val UPLOAD_TO_HIS_SUCCESSFULLY = 100
    }
}
