/*
 * Relays the answer from the local-image rationale to RemarkCreateAndEditActivity and also serves
 * as the stored pending request. proceed asks again under the image code, cancel shows the storage
 * denied message, and grant opens the picker with the maxSelect captured here. Each call does
 * nothing once the weakly held activity is collected.
 */
package com.belmerix.pmd.ui.module.main.remark

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class RemarkCreateAndEditActivityStartGetLocalImagePermissionRequest(
        target: RemarkCreateAndEditActivity,
        private val maxSelect: Int
) : GrantableRequest {

    private val weakTarget: WeakReference<RemarkCreateAndEditActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_STARTGETLOCALIMAGE, REQUEST_STARTGETLOCALIMAGE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.startGetLocalImage(maxSelect)
    }
}
