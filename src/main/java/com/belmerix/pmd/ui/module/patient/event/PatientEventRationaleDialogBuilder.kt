/*
 * Adds OK and Cancel buttons to a rationale alert. The buttons resume or cancel the given
 * permission request, so the user's choice goes back to the pending storage request.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

import com.belmerix.pmd.R

import org.jetbrains.anko.AlertBuilder

import permissions.dispatcher.PermissionRequest

internal class PatientEventRationaleDialogBuilder(private val request: PermissionRequest) : (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(builder: AlertBuilder<out DialogInterface>) {

        builder.positiveButton(R.string.ok, PatientEventProceedPermissionListener(request))
        builder.negativeButton(R.string.cancel, PatientEventCancelPermissionListener(request))
    }
}
