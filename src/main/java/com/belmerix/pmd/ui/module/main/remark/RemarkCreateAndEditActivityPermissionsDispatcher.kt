/*
 * Runs the camera, local-file and local-image actions of RemarkCreateAndEditActivity at once when
 * their permissions are held, and otherwise shows a rationale or asks the system. Each action has
 * its own request code and permission array, and onRequestPermissionsResult maps the code back to
 * the action or to its denied or never-ask handler. Only the image action keeps a pending request,
 * because its maxSelect must last until the result arrives.
 */
@file:JvmName("RemarkCreateAndEditActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.main.remark

import androidx.core.app.ActivityCompat

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Codes 17, 18 and 19 must stay distinct, as onRequestPermissionsResult tells the actions apart
 * only by this number.
 */
internal const val REQUEST_STARTCAMERA = 17

internal val PERMISSION_STARTCAMERA = arrayOf("android.permission.CAMERA")

fun RemarkCreateAndEditActivity.startCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTCAMERA)) {
        startCamera()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTCAMERA)) {
            showRationaleForCamera(RemarkCreateAndEditActivityStartCameraPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
        }
    }
}

internal const val REQUEST_STARTGETLOCALFILE = 18

internal val PERMISSION_STARTGETLOCALFILE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

fun RemarkCreateAndEditActivity.startGetLocalFileWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTGETLOCALFILE)) {
        startGetLocalFile()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTGETLOCALFILE)) {
            showRationaleForStorage(RemarkCreateAndEditActivityStartGetLocalFilePermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_STARTGETLOCALFILE, REQUEST_STARTGETLOCALFILE)
        }
    }
}

internal const val REQUEST_STARTGETLOCALIMAGE = 19

internal val PERMISSION_STARTGETLOCALIMAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

/**
 * A single top-level slot shared by every activity instance: a second image request made before
 * the result arrives replaces the first.
 */
private var PENDING_STARTGETLOCALIMAGE: GrantableRequest? = null

fun RemarkCreateAndEditActivity.startGetLocalImageWithPermissionCheck(maxSelect: Int) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTGETLOCALIMAGE)) {
        startGetLocalImage(maxSelect)
    } else {
        // Stored before the branch so grant works whether the request goes out now or after the
        // user proceeds from the rationale.
        PENDING_STARTGETLOCALIMAGE = RemarkCreateAndEditActivityStartGetLocalImagePermissionRequest(this, maxSelect)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTGETLOCALIMAGE)) {
            PENDING_STARTGETLOCALIMAGE?.let { showRationaleForStorage(it) }
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_STARTGETLOCALIMAGE, REQUEST_STARTGETLOCALIMAGE)
        }
    }
}

fun RemarkCreateAndEditActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_STARTCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCamera()
            } else {
                // A false rationale check after a denial is read as the user declining future
                // prompts, so the never-ask message is shown.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTCAMERA)) {
                    showNeverAskForCamera()
                } else {
                    showDeniedForCamera()
                }
            }
        }
        REQUEST_STARTGETLOCALFILE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startGetLocalFile()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTGETLOCALFILE)) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
        }
        REQUEST_STARTGETLOCALIMAGE -> {
            // verifyPermissions passes only when every entry is granted; for code 19 with one of
            // the two storage results denied, the picker stays closed.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_STARTGETLOCALIMAGE?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTGETLOCALIMAGE)) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
            // Cleared on both outcomes so a later code-19 result cannot reuse a stale request.
            PENDING_STARTGETLOCALIMAGE = null
        }
        else -> { // Ignore all other requests.
        }
    }
}
