/*
 * Runs two permission-gated actions on CollectBLEActivity: Bluetooth connect/scan, and coarse/fine
 * location. Each WithPermissionCheck function calls its action at once when all of its permissions
 * are already held; otherwise it asks the system under its own request code. The activity must
 * forward its results to onRequestPermissionsResult. That function matches the request code and
 * runs the action when every grant succeeded. Otherwise it shows a never-ask or a denied message,
 * depending on whether a rationale may still be shown.
 */
@file:JvmName("CollectBLEActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.collect_ble

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Must differ from REQUEST_SHOWLOCATION, because onRequestPermissionsResult routes on this value
 * alone.
 */
private const val REQUEST_CHECKBLEPERMISSION = 6

private val PERMISSION_CHECKBLEPERMISSION = arrayOf(
        "android.permission.BLUETOOTH_CONNECT",
        "android.permission.BLUETOOTH_SCAN"
)

fun CollectBLEActivity.checkBlePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKBLEPERMISSION)) {
        checkBlePermission()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHECKBLEPERMISSION, REQUEST_CHECKBLEPERMISSION)
    }
}

/**
 * Request codes other than 6 and 7 fall through the when and are ignored.
 */
fun CollectBLEActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKBLEPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkBlePermission()
            } else {
                // A denial with no rationale allowed is treated as the never-ask-again case.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKBLEPERMISSION)) {
                    showNeverAskForCheckBle()
                } else {
                    showDeniedForCheckBle()
                }
            }
        }
        REQUEST_SHOWLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showLocation()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWLOCATION)) {
                    showNeverAskForLocation()
                } else {
                    showDeniedForLocation()
                }
            }
        }
    }
}

private const val REQUEST_SHOWLOCATION = 7

private val PERMISSION_SHOWLOCATION = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"
)

fun CollectBLEActivity.showLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWLOCATION)) {
        showLocation()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION)
    }
}
