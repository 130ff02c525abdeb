/*
 * Runs after the last-check date is stored. It closes the dialog and ignores the Boolean result.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal class PatientEventDismissAfterUpdateListener(private val dialog: DialogInterface) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {

        dialog.dismiss()
    }
}
