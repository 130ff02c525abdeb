/*
 * Opens the target-range screen on its own and reads the default values each profile item shows.
 * It then edits the after-meal range through its dialog of number pickers. The dialog's first
 * picker sets the lower bound, and the upper bound keeps its default. The main looper is idled
 * after OK so the new value is on the item before it is read.
 */
package com.belmerix.pmd.ui.module.patient.set_target_range

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.belmerix.pmd.R
import com.belmerix.pmd.widget.ProfileItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A screen nothing in the app starts: the default target ranges, and one of them changed. */
@RunWith(RobolectricTestRunner::class)
class SetTargetRangeTest {
    @Test
    fun showsTheDefaultTargetRangesAndTakesANewOne() {
        // Built with no intent, so the screen shows the defaults it has with no input.
        val screen = Robolectric.buildActivity(SetTargetRangeActivity::class.java).setup().get()
        fun item(id: Int) = screen.findViewById<ProfileItem>(id)
        assertEquals(screen.getString(R.string.type_1st_long), item(R.id.profileItemSetTargetRangeTypeofDiabetes).itemValueString)
        assertEquals("80 - 130 mg/dL", item(R.id.profileItemSetTargetRangeAc).itemValueString)
        assertEquals("90 - 180 mg/dL", item(R.id.profileItemSetTargetRangePc).itemValueString)
        assertEquals("110 - 150 mg/dL", item(R.id.profileItemSetTargetRangeBedtime).itemValueString)
        assertEquals(" < 7.5 %", item(R.id.profileItemSetTargetRangeHbA1c).itemValueString)

        // Clicking the item opens an alert whose view holds the lower and upper pickers side by
        // side.
        item(R.id.profileItemSetTargetRangePc).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val pickers = shadowOf(dialog).view as LinearLayout
        (pickers.getChildAt(0) as NumberPicker).value = 100 - 10 // the pickers start at 10 mg/dL
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the OK click so the item's text is updated before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("100 - 180 mg/dL", item(R.id.profileItemSetTargetRangePc).itemValueString)
    }
}
