/*
 * Runs after the last-check date is stored. It asks the presenter to download from apkLink and
 * then closes the dialog. The Boolean result is ignored, so the download starts whether or not
 * storing the date succeeded.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal class PatientEventPrepareDownloadListener(
                                                   private val activity: PatientEventActivity,
                                                   private val apkLink: String,
                                                   private val dialog: DialogInterface) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {

        activity.patientEventPresenter.prepareToStartDownloadAPK(apkLink)
        dialog.dismiss()
    }
}
