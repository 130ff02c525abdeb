/*
 * Wraps a pending permission request for PatientEventActivity: proceed asks the system for the
 * permissions, and cancel calls the activity's showDeniedForStorage.
 */
package com.belmerix.pmd.ui.module.patient.event

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PatientEventActivityPrepareToCheckLastUpdatePermissionRequest(target: PatientEventActivity): PermissionRequest {

	/**
	 * Held weakly so a pending request does not keep a destroyed activity alive; once it is
	 * collected, proceed and cancel return without doing anything.
	 */
	private val weakTarget: WeakReference<PatientEventActivity> = WeakReference(target)

	override fun proceed() {
        val target: PatientEventActivity? = this.weakTarget.get()
        if (target == null)
            return
        else
		    ActivityCompat.requestPermissions(target, PERMISSION_READYTODOWNLOAD, REQUEST_READYTODOWNLOAD)
	}

	override fun cancel() {
        val target: PatientEventActivity? = this.weakTarget.get()
        if (target == null)
            return
        else
		    target.showDeniedForStorage()
	}

}
