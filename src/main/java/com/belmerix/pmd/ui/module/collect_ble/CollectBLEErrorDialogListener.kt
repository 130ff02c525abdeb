/*
 * Dialog callback that makes the given activity show its meter list view when invoked.
 */
package com.belmerix.pmd.ui.module.collect_ble

import android.content.DialogInterface

internal class CollectBLEErrorDialogListener(
        private val activity: CollectBLEActivity
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        activity.showMeterListView()
    }
}
