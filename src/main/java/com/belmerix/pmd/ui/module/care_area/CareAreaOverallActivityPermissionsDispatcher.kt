/*
 * Wraps two CareAreaOverallActivity actions in runtime storage-permission checks. Each
 * WithPermissionCheck extension runs its action at once when the permissions are held, and
 * otherwise asks the system. The activity must forward its results to onRequestPermissionsResult,
 * which routes them by request code. The download path keeps its apk link in one top-level pending
 * request, which is granted on success and cleared after every result. The upload-log path has no
 * rationale or denial handling and only runs on success.
 */
@file:JvmName("CareAreaOverallActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.care_area

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_CHECKPERMISSIONTOPREPAREDOWNLOAD = 2

internal val PERMISSION_CHECKPERMISSIONTOPREPAREDOWNLOAD = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * There is a single shared slot, so a second download check before the result arrives replaces the
 * first apk link.
 */
private var PENDING_CHECKPERMISSIONTOPREPAREDOWNLOAD: GrantableRequest? = null

private const val REQUEST_CLICKUPLOADLOG = 3

private val PERMISSION_CLICKUPLOADLOG = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun CareAreaOverallActivity.checkPermissionToPrepareDownloadWithPermissionCheck(apkLink: String) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKPERMISSIONTOPREPAREDOWNLOAD)) {
        checkPermissionToPrepareDownload(apkLink)
    } else {
        // The request is stored before branching, so both the rationale path and the direct
        // request can finish through grant.
        PENDING_CHECKPERMISSIONTOPREPAREDOWNLOAD = CareAreaOverallActivityCheckPermissionToPrepareDownloadPermissionRequest(this, apkLink)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKPERMISSIONTOPREPAREDOWNLOAD)) {
            PENDING_CHECKPERMISSIONTOPREPAREDOWNLOAD?.let {
                // The rationale UI receives the request so it can call proceed or cancel.
                showRationaleForStorage(it)
            }
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_CHECKPERMISSIONTOPREPAREDOWNLOAD, REQUEST_CHECKPERMISSIONTOPREPAREDOWNLOAD)
        }
    }
}

fun CareAreaOverallActivity.clickUploadLogWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CLICKUPLOADLOG)) {
        clickUploadLog()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CLICKUPLOADLOG, REQUEST_CLICKUPLOADLOG)
    }
}

fun CareAreaOverallActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKPERMISSIONTOPREPAREDOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_CHECKPERMISSIONTOPREPAREDOWNLOAD?.grant()
            } else {
                // If a denial comes with no rationale to show, the user chose not to be asked
                // again, so the never-ask message is shown instead of the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKPERMISSIONTOPREPAREDOWNLOAD)) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
            // The slot is cleared on every outcome, so a later result cannot grant a stale link.
            PENDING_CHECKPERMISSIONTOPREPAREDOWNLOAD = null
        }
        REQUEST_CLICKUPLOADLOG -> {
            // A denial of the log permission is silently ignored.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                clickUploadLog()
            }
        }
    }
}
