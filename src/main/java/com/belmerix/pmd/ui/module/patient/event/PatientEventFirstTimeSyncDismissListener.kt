/*
 * Stateless single instance that only closes the dialog it is attached to.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal object PatientEventFirstTimeSyncDismissListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        dialog.dismiss()
    }
}
