/*
 * Dialog handler that opens the activity's install-permission setting. It does not close the
 * dialog.
 */
package com.belmerix.pmd.ui.module.patient.event

import android.content.DialogInterface

internal class PatientEventOpenInstallSettingListener(private val activity: PatientEventActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {

        activity.openInstallPermissionSetting()
    }
}
