/*
 * Stores today's date in yyyyMMdd form as the last update check. The dialog closes only when the
 * store call reports back, through the dismiss-after-update callback.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

import com.belmerix.bionimeutils.DateFormatUtils

internal class PatientEventUpdateDateDismissListener(private val activity: PatientEventActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        activity.configRepository.setLastCheckUpdateDate(
                DateFormatUtils.getCurrentDate("yyyyMMdd"),
                PatientEventDismissAfterUpdateListener(dialog))
    }
}
