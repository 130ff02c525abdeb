/*
 * Confirm-button handler that hands logout to the activity's presenter. It does not dismiss the
 * dialog.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal class PatientEventLogoutConfirmListener(private val activity: PatientEventActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        activity.patientEventPresenter.logout()
    }
}
