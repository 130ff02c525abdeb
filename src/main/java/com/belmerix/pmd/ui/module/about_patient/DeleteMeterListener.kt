/*
 * A dialog callback that asks the meter-info activity's presenter to delete the meter.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.content.DialogInterface

/**
 * Holds the activity so that the delete runs through its current presenter.
 */
class DeleteMeterListener(private val activity: MeterInfoActivity) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        activity.presenter.deleteMeter()
    }
}
