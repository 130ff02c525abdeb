/*
 * Gates two MeterInfoActivity actions behind runtime permissions: the Bluetooth connect and scan
 * pair, and the coarse and fine location pair. Each WithPermissionCheck function runs its action
 * at once when every permission in its array is already held. Otherwise it asks the system, using
 * a request code of its own. The activity must forward the system's answer to
 * onRequestPermissionsResult, which maps the code back to the action and either runs it or reports
 * a denial.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWLOCATION = 10
private const val REQUEST_CHECKBLEPERMISSION = 9

fun MeterInfoActivity.checkBlePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHECKBLEPERMISSION)) {
        checkBlePermission()
    }
    else {
        ActivityCompat.requestPermissions(this, PERMISSION_CHECKBLEPERMISSION, REQUEST_CHECKBLEPERMISSION)
    }
}

private val PERMISSION_CHECKBLEPERMISSION = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

fun MeterInfoActivity.showLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWLOCATION)) {
        showLocation()
    }
    else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION)
    }
}

private val PERMISSION_SHOWLOCATION = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun MeterInfoActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHECKBLEPERMISSION -> {
            // With the library's verifyPermissions, the action runs only if every result in
            // grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                checkBlePermission()
            }
            else {
                // When a denial leaves no rationale to show, the user is treated as having chosen
                // never ask again and gets the never-ask callback. Otherwise the plain denied
                // callback runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHECKBLEPERMISSION)) {
                    showNeverAskForCheckBle()
                }
                else {
                    showDeniedForCheckBle()
                }
            }
        }
        REQUEST_SHOWLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showLocation()
            }
            else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWLOCATION)) {
                    showNeverAskForLocation()
                }
                else {
                    showDeniedForLocation()
                }
            }
        }
    }
}
