/*
 * Shows the upload-log alert only once WRITE_EXTERNAL_STORAGE is granted. When the permission is
 * already held, the alert opens at once. Otherwise the system is asked under request code 8. The
 * activity must pass its permission result to onRequestPermissionsResult, which opens the alert
 * only if the grant succeeded.
 */
package com.belmerix.pmd.ui.module.login.medical

import android.app.Activity
import android.content.Context

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWUPLOADLOGALERT = 8

private val PERMISSION_SHOWUPLOADLOGALERT =
    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun MedicalLoginActivity.showUploadLogAlertWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this as Context, * PERMISSION_SHOWUPLOADLOGALERT
        )
    ) {
        showUploadLogAlert()
    } else {
        ActivityCompat.requestPermissions(
            this as Activity, PERMISSION_SHOWUPLOADLOGALERT,
            REQUEST_SHOWUPLOADLOGALERT
        )
    }
}

fun MedicalLoginActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    // Results for any other request code are ignored, and a denied grant shows nothing.
    when (requestCode) {
        REQUEST_SHOWUPLOADLOGALERT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showUploadLogAlert()
            }
        }
    }
}
