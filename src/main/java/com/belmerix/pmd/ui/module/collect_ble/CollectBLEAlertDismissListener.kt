package com.belmerix.pmd.ui.module.collect_ble

import android.content.DialogInterface

/**
 * A stateless no-op dismiss handler, so one shared instance is enough.
 */
internal object CollectBLEAlertDismissListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // Nothing to do when the alert is closed
    }
}
