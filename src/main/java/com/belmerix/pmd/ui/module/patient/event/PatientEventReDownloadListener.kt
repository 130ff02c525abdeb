/*
 * Retry-button handler that asks the presenter to download the APK again. It does not close the
 * dialog.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal class PatientEventReDownloadListener(private val activity: PatientEventActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        activity.patientEventPresenter.prepareToDownloadAPKAgain()
    }
}
