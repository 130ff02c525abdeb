/*
 * Holds the inputs that UploadRemarkUseCase.execute passes to uploadRemarkWithFile.
 */
package com.belmerix.pmd.data.usecase.remark

data class UploadRemarkParameters(
    val cid: String,
    val patientId: String,
    val content: String,
    val time: String,
    val file: Any?,
    val operatorId: String
)
