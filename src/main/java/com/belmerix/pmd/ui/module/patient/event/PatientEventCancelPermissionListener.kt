/*
 * Dialog callback that passes a button press to the permission request's cancel and ignores the
 * dialog.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

import permissions.dispatcher.PermissionRequest

internal class PatientEventCancelPermissionListener(private val request: PermissionRequest) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        request.cancel()
    }
}
