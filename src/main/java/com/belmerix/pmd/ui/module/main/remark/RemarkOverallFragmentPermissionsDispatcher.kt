/*
 * Lets RemarkOverallFragment run fileCheckPermission at once when storage read and write are held.
 * Otherwise it stores a pending request, then shows a rationale or asks the system. The result
 * handler grants the stored request on approval or shows the denied or never-ask message, then
 * clears it.
 */
@file:JvmName("RemarkOverallFragmentPermissionsDispatcher")

package com.belmerix.pmd.ui.module.main.remark

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_FILECHECKPERMISSION = 20

internal val PERMISSION_FILECHECKPERMISSION = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

private var PENDING_FILECHECKPERMISSION: GrantableRequest? = null

fun RemarkOverallFragment.fileCheckPermissionWithPermissionCheck(url: String, filename: String) {
    // requireActivity throws when the fragment is not attached, so this check must run only while
    // it is.
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_FILECHECKPERMISSION)) {
        fileCheckPermission(url, filename)
    } else {
        PENDING_FILECHECKPERMISSION = RemarkOverallFragmentFileCheckPermissionPermissionRequest(this, url, filename)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_FILECHECKPERMISSION)) {
            PENDING_FILECHECKPERMISSION?.let { showRationaleForStorage(it) }
        } else {
            requestPermissions(PERMISSION_FILECHECKPERMISSION, REQUEST_FILECHECKPERMISSION)
        }
    }
}

/**
 * Requests go through the fragment's own requestPermissions, so results reach this only if the
 * fragment passes its onRequestPermissionsResult arguments in; codes other than 20 are ignored.
 */
fun RemarkOverallFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_FILECHECKPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_FILECHECKPERMISSION?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_FILECHECKPERMISSION)) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
            // Cleared on every code-20 result, so a later result cannot start a download from a
            // stale url.
            PENDING_FILECHECKPERMISSION = null
        }
        else -> { // Ignore all other requests.
        }
    }
}
