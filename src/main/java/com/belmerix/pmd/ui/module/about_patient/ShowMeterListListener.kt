/*
 * A dialog callback that tells the meter-info activity to show its meter list.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.content.DialogInterface

/**
 * Keeps a reference to the activity so it can call showMeterListView when invoked.
 */
class ShowMeterListListener(private val activity: MeterInfoActivity) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        activity.showMeterListView()
    }
}
