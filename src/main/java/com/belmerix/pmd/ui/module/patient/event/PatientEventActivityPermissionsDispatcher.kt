/*
 * Runs two activity actions only once storage permissions are held, and routes the system's answer
 * back to them. readyToDownload needs both read and write storage permission, and clickUploadLog
 * needs write only. If the permissions are missing, the readyToDownload path may first show a
 * rationale through a request object; otherwise it asks the system directly. The activity must
 * forward its permission results to onRequestPermissionsResult, which uses the request code to
 * pick the action.
 */
@file:JvmName("PatientEventActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.patient.event

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Code 16 must stay distinct from 15, or both results would reach the same branch.
 */
internal const val REQUEST_READYTODOWNLOAD = 16

internal val PERMISSION_READYTODOWNLOAD = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun PatientEventActivity.readyToDownloadWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_READYTODOWNLOAD))

        readyToDownload()
    else
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_READYTODOWNLOAD))

            // The request object either asks again with code 16 or reports the denial.
            showRationaleForStorage(PatientEventActivityReadyToDownloadPermissionRequest(this))
        else
            ActivityCompat.requestPermissions(this, PERMISSION_READYTODOWNLOAD, REQUEST_READYTODOWNLOAD)
}

private const val REQUEST_CLICKUPLOADLOG = 15

private val PERMISSION_CLICKUPLOADLOG = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun PatientEventActivity.clickUploadLogWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CLICKUPLOADLOG))

        clickUploadLog()
    else
        ActivityCompat.requestPermissions(this, PERMISSION_CLICKUPLOADLOG, REQUEST_CLICKUPLOADLOG)
}

/**
 * Request codes other than 16 and 15 are ignored.
 */
fun PatientEventActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {

    when (requestCode) {

        REQUEST_READYTODOWNLOAD ->

            if (PermissionUtils.verifyPermissions(*grantResults))

                readyToDownload()
            else
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_READYTODOWNLOAD))

                    showNeverAskForStorage()
                else
                    showDeniedForStorage()

        // A refused upload-log request has no follow-up.
        REQUEST_CLICKUPLOADLOG ->

            if (PermissionUtils.verifyPermissions(*grantResults))

                clickUploadLog()
    }
}
