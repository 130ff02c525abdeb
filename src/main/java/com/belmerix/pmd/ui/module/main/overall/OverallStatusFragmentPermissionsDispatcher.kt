/*
 * Puts the overall-status fragment's log export and upload behind the external storage write
 * permission. If the permission is already held, each check runs the action at once. If the system
 * asks for a rationale, it shows one with a request object that can be resumed, and otherwise it
 * asks the system directly. The answer returns through onRequestPermissionsResult, which matches
 * the request code and either runs the action or reports the denial.
 */
@file:JvmName("OverallStatusFragmentPermissionsDispatcher")

package com.belmerix.pmd.ui.module.main.overall

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * These codes have to match the literals 11 and 12 in the two request classes, because results are
 * routed by code.
 */
private const val REQUEST_EXPORTLOG: Int = 11
private const val REQUEST_UPLOADLOG: Int = 12
internal val PERMISSION_EXPORTLOG = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal val PERMISSION_UPLOADLOG = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun OverallStatusFragment.uploadLogWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_UPLOADLOG)) {
        uploadLog()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_UPLOADLOG)) {
        showRationaleForStorage(OverallStatusFragmentUploadLogPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_UPLOADLOG, REQUEST_UPLOADLOG)
    }
}

fun OverallStatusFragment.exportLogWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_EXPORTLOG)) {
        exportLog()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *PERMISSION_EXPORTLOG
        )
    ) {
        showRationaleForStorage(OverallStatusFragmentExportLogPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_EXPORTLOG, REQUEST_EXPORTLOG)
    }
}

/**
 * An unknown request code matches no branch of the when, so nothing happens.
 */
fun OverallStatusFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {

        REQUEST_EXPORTLOG -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                exportLog()
            } else {
                // If there is no rationale after a denial, the user chose not to be asked again,
                // so the never-ask message is shown in place of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_EXPORTLOG
                    )
                ) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
        }
        REQUEST_UPLOADLOG -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                uploadLog()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_UPLOADLOG
                    )
                ) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
        }

    }
}
