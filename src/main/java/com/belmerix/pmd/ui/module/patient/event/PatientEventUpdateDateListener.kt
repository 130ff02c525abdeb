/*
 * Stores today's date in yyyyMMdd form as the last update check, just as the dismiss variant does.
 * The download from apkLink starts only after the store call reports back, and the dialog closes
 * after that.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

import com.belmerix.bionimeutils.DateFormatUtils

internal class PatientEventUpdateDateListener(
                                              private val activity: PatientEventActivity,
                                              private val apkLink: String) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        activity.configRepository.setLastCheckUpdateDate(
                DateFormatUtils.getCurrentDate("yyyyMMdd"),
                PatientEventPrepareDownloadListener(activity, apkLink, dialog))
    }
}
