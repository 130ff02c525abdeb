/*
 * Wraps showUploadLogAlert in a WRITE_EXTERNAL_STORAGE check. The check function calls it at once
 * when the permission is held and otherwise requests it under REQUEST_SHOWUPLOADLOGALERT. The
 * result handler calls it only when that request's results verify as granted.
 */
@file:JvmName("CheckOperatorActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.login.check_operator

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal fun CheckOperatorActivity.showUploadLogAlertWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWUPLOADLOGALERT)) {
    showUploadLogAlert()
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_SHOWUPLOADLOGALERT, REQUEST_SHOWUPLOADLOGALERT)
  }
}

/**
 * Shared by the request and the result handler, which ignores every other request code.
 */
private const val REQUEST_SHOWUPLOADLOGALERT = 4

private val PERMISSION_SHOWUPLOADLOGALERT = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

internal fun CheckOperatorActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_SHOWUPLOADLOGALERT -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        showUploadLogAlert()
      }
    }
  }
}
