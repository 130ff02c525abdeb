/*
 * Inputs for UploadLogUseCase; a null slackUploadFileWork makes it only export the zipped log.
 */
package com.belmerix.pmd.data.usecase.upload_log

import com.belmerix.pmd.worker.SlackUploadFileWork
import com.belmerix.pmd.worker.ZipLogFileWork

data class UploadLogUseCaseParameters(
    val slackUploadFileWork: SlackUploadFileWork?,
    val zipLogFileWork: ZipLogFileWork,
)
