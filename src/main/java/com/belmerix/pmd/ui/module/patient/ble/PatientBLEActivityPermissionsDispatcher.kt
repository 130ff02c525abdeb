/*
 * Runs two activity actions only once their runtime permissions are held. Each
 * ...WithPermissionCheck function calls its action at once when every listed permission is already
 * granted. Otherwise it asks the system for them under its own request code. The answer comes back
 * through onRequestPermissionsResult, which the activity's result callback has to forward here
 * with the code and grant results. The code picks the branch, which then runs the action, the
 * never-ask handler or the denied handler.
 */
@file:JvmName("PatientBLEActivityPermissionsDispatcher")

package com.belmerix.pmd.ui.module.patient.ble

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * The two request codes differ so that a result is routed to the branch for the permissions that
 * were asked.
 */
private const val REQUEST_CHECKBLEPERMISSION = 13
private val PERMISSION_CHECKBLEPERMISSION = arrayOf("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN")

private const val REQUEST_SHOWLOCATION = 14
private val PERMISSION_SHOWLOCATION = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

fun PatientBLEActivity.checkBlePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKBLEPERMISSION)) {
        checkBlePermission()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHECKBLEPERMISSION, REQUEST_CHECKBLEPERMISSION)
    }
}

fun PatientBLEActivity.showLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWLOCATION)) {
        showLocation()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION)
    }
}

fun PatientBLEActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKBLEPERMISSION -> {
            // Every grant result has to be granted. Refusing either permission of the pair falls
            // through to the denial branches.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkBlePermission()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *PERMISSION_CHECKBLEPERMISSION)) {
                // A denial with no rationale left to show is treated as permanent, so the
                // never-ask handler runs instead of the ordinary denied one.
                showNeverAskForCheckBle()
            } else {
                showDeniedForCheckBle()
            }
        }
        REQUEST_SHOWLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showLocation()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *PERMISSION_SHOWLOCATION)) {
                showNeverAskForLocation()
            } else {
                showDeniedForLocation()
            }
        }
    }
}
