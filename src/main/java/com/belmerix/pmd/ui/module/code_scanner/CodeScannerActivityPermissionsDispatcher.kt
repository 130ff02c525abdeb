/*
 * Decides how the scanner camera starts. If CAMERA is already granted, the scanner opens
 * immediately. If a rationale should be shown, the activity's dialog gets a request object so the
 * user can continue or cancel. Otherwise the permission is requested directly under
 * REQUEST_OPENSOFTWARESCANNER.
 */
@file:JvmName("CodeScannerActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.code_scanner

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_OPENSOFTWARESCANNER = 5

internal val PERMISSION_OPENSOFTWARESCANNER = arrayOf(Manifest.permission.CAMERA)

fun CodeScannerActivity.openSoftwareScannerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_OPENSOFTWARESCANNER)) {
        openSoftwareScanner()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENSOFTWARESCANNER)) {
        showRationaleForCamera(CodeScannerActivityOpenSoftwareScannerPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_OPENSOFTWARESCANNER, REQUEST_OPENSOFTWARESCANNER)
    }
}

fun CodeScannerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_OPENSOFTWARESCANNER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openSoftwareScanner()
            } else {
                // No rationale after a denial means the user refused permanently, so the never-ask
                // path runs instead of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_OPENSOFTWARESCANNER)) {
                    showNeverAskForCamera()
                } else {
                    showDeniedForCamera()
                }
            }
        }
    }
}
