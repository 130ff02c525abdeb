/*
 * Stateless handler for the logout cancel button that does nothing.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal object PatientEventLogoutCancelListener : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

    }
}
