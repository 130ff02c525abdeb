/*
 * Holds a pending upload-log permission request that the rationale prompt can go on with or drop.
 * The fragment is held only weakly, so both calls do nothing once the fragment has been collected,
 * and cancelling shows the storage-denied message.
 */
package com.belmerix.pmd.ui.module.main.overall

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class OverallStatusFragmentUploadLogPermissionRequest(target: OverallStatusFragment) :
    PermissionRequest {
    private val weakTarget: WeakReference<OverallStatusFragment> = WeakReference<OverallStatusFragment>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 12 is the upload-log request code of the permissions dispatcher
        target.requestPermissions(PERMISSION_UPLOADLOG, 12
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }

}
