/*
 * Dialog callback that resumes the pending permission request and ignores the dialog.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

import permissions.dispatcher.PermissionRequest

internal class PatientEventProceedPermissionListener(private val request: PermissionRequest) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        request.proceed()
    }
}
