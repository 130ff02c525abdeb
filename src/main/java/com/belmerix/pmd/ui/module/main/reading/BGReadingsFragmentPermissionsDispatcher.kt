/*
 * Puts the readings fragment's log export and upload behind the external storage write permission.
 * If the permission is held, each check runs the action, and otherwise it asks the system directly
 * with no rationale step. The result handler runs the action only when the grant results verify,
 * and it does nothing on a denial.
 */
@file:JvmName("BGReadingsFragmentPermissionsDispatcher")

package com.belmerix.pmd.ui.module.main.reading

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Codes 0 and 1 are private to this file, so results that arrive with any other code are ignored
 * here.
 */
private const val REQUEST_EXPORTLOG = 0
private const val REQUEST_UPLOADLOG = 1
private val PERMISSION_EXPORTLOG = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE)

private val PERMISSION_UPLOADLOG = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun BGReadingsFragment.uploadLogWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_UPLOADLOG)) {
        uploadLog()
    } else {
        requestPermissions(PERMISSION_UPLOADLOG,
            REQUEST_UPLOADLOG
        )
    }
}

fun BGReadingsFragment.exportLogWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_EXPORTLOG)) {
        exportLog()
    } else {
        requestPermissions(PERMISSION_EXPORTLOG,
            REQUEST_EXPORTLOG
        )
    }
}

fun BGReadingsFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {

        REQUEST_EXPORTLOG -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                exportLog()
            }
        }
        REQUEST_UPLOADLOG -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                uploadLog()
            }
        }

    }
}
