/*
 * Lets a rationale dialog resume or abandon the readyToDownload storage request. The activity is
 * held weakly, so both calls do nothing once it has been collected.
 */
package com.belmerix.pmd.ui.module.patient.event

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class PatientEventActivityReadyToDownloadPermissionRequest(target: PatientEventActivity) : PermissionRequest {

    private val weakTarget: WeakReference<PatientEventActivity> = WeakReference(target)

    override fun proceed() {

        val target = weakTarget.get() ?: return
        // Reuses code 16 so the result reaches the readyToDownload branch.
        ActivityCompat.requestPermissions(target, PERMISSION_READYTODOWNLOAD, REQUEST_READYTODOWNLOAD)
    }

    override fun cancel() {

        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }
}
