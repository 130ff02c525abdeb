/*
 * Success-dialog button handler that starts the APK install first and then closes the dialog.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal class PatientEventDownloadSuccessListener(private val activity: PatientEventActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        activity.startInstallApk()
        dialog.dismiss()
    }
}
