/*
 * Holds a deferred storage-permission request that the dispatcher creates for the download path,
 * along with the apk link to resume with. Proceed re-asks the system, cancel shows the denial
 * message and grant resumes the download check. Each one does nothing if the activity is gone.
 */
package com.belmerix.pmd.ui.module.care_area

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class CareAreaOverallActivityCheckPermissionToPrepareDownloadPermissionRequest constructor(
    target: CareAreaOverallActivity,
    private val apkLink: String
) : GrantableRequest {

    /**
     * A weak reference keeps this pending request, which the dispatcher stores in a top-level
     * variable, from holding a destroyed activity in memory.
     */
    private val weakTarget: WeakReference<CareAreaOverallActivity> = WeakReference<CareAreaOverallActivity>(
        target
    )

    override fun proceed() {
        val target: CareAreaOverallActivity? = weakTarget.get()
        target ?: return
        // This uses the dispatcher's request code, so the system answer comes back through
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            target, PERMISSION_CHECKPERMISSIONTOPREPAREDOWNLOAD, REQUEST_CHECKPERMISSIONTOPREPAREDOWNLOAD
        )
    }

    override fun cancel() {
        val target: CareAreaOverallActivity? = weakTarget.get()
        target ?: return
        target.showDeniedForStorage()
    }

    override fun grant() {
        val target: CareAreaOverallActivity? = weakTarget.get()
        target ?: return
        // This re-enters the activity's check with the link captured when the request was created.
        target.checkPermissionToPrepareDownload(apkLink)
    }
}
