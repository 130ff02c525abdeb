/*
 * A dialog callback that ignores its dialog and does nothing.
 */
package com.belmerix.pmd.ui.module.about_patient

import android.content.DialogInterface

object AlertMessageListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = Unit
}
