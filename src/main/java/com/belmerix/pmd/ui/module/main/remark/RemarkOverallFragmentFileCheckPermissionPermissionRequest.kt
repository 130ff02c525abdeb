/*
 * Stored pending download request for RemarkOverallFragment. proceed re-asks for storage under
 * code 20, cancel shows the denied message, and grant runs fileCheckPermission with the captured
 * url and filename. Each call returns silently once the weakly held fragment is collected.
 */
package com.belmerix.pmd.ui.module.main.remark

import java.lang.ref.WeakReference

import permissions.dispatcher.GrantableRequest

internal class RemarkOverallFragmentFileCheckPermissionPermissionRequest(
        target: RemarkOverallFragment,
        private val url: String,
        private val filename: String
) : GrantableRequest {

    private val weakTarget: WeakReference<RemarkOverallFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_FILECHECKPERMISSION, REQUEST_FILECHECKPERMISSION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.fileCheckPermission(url, filename)
    }
}
