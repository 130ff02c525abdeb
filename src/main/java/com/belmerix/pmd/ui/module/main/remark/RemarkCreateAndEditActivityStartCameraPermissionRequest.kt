/*
 * Relays the answer from the camera rationale to RemarkCreateAndEditActivity: proceed asks the
 * system again under the camera code and cancel shows the camera denied message; both do nothing
 * once the weakly held activity is collected.
 */
package com.belmerix.pmd.ui.module.main.remark

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class RemarkCreateAndEditActivityStartCameraPermissionRequest(target: RemarkCreateAndEditActivity) : PermissionRequest {
    private val weakTarget: WeakReference<RemarkCreateAndEditActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForCamera()
    }
}
