/*
 * Holds two rule tests built on ChosenPatient sessions. The mmol test sets the unit to 1 and
 * checks the mmol unit label. It then submits values typed key by key, expecting range errors for
 * "60" and for a lone point, and expects 5.5 to be posted converted to mg/dL. The second test
 * turns manual tests off for the clinic and checks that the readings menu hides the manual entry
 * and its icon but still shows another entry.
 */
package com.belmerix.pmd.ui.module.manual_test_result

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.ChosenPatient
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Rules: the value's range in mmol/L and its conversion to mg/dL for the server. */
@RunWith(RobolectricTestRunner::class)
class ManualTestMmolTest {
    @Test
    fun anMmolValueIsRangeCheckedAndPostedInMgdl() {
        val session = ChosenPatient.start("pt-2002") { unit = 1 }
        session.main.findViewById<View>(R.id.constraintBGReadingsMenu).performClick()
        session.main.findViewById<View>(R.id.textTitleMoreMenuManualGlucose).performClick()
        val manual = Robolectric.buildActivity(ManualTestResultActivity::class.java, shadowOf(session.main).nextStartedActivityForResult.intent).setup().get()
        idleUntil { manual.findViewById<RecyclerView>(R.id.recyclerManualTestResult).adapter?.itemCount == 4 }
        assertEquals(manual.getString(R.string.unit_blood_mmol), manual.findViewById<android.widget.TextView>(R.id.textManualTestResultUnit).text.toString())
        // The period is chosen before any value, so the only error a submit can raise is the
        // value's own.
        manual.findViewById<View>(R.id.textManualTestResultMeasurementPeriod).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        val field = manual.findViewById<EditText>(R.id.editManualTestResultValue)
        fun submit(value: String) {
            field.text.clear(); value.forEach { field.text.append(it.toString()) } // typed key by key, through the mmol filter
            manual.findViewById<View>(R.id.textManualTestResultMakeUp).performClick()
        }

        submit("60")
        val error = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(error, error.contains(manual.getString(R.string.manual_error_mmoL)))
        assertFalse(error, error.contains(manual.getString(R.string.measurement_period_error)))
        // Resetting makes the next getLatestAlertDialog return only a dialog shown after this
        // point. Without it, the dialog for "60" would still answer and the check for "." would
        // pass with no new dialog.
        ShadowAlertDialog.reset()
        submit(".") // a decimal point alone is no number
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().contains(manual.getString(R.string.manual_error_mmoL)))

        submit("5.5")
        idleUntil { manual.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(manual).resultCode)
        // 5.5 mmol/L is posted as 99 mg/dL, about 5.5 × 18.
        assertEquals(99, session.server.results("pt-2002").single { it.get("src").asInt == 4 }.get("result").asInt)
    }
}

/** Rule: a clinic without manual tests gets no manual-test entry in the menu. */
@RunWith(RobolectricTestRunner::class)
class ManualTestNotAllowedTest {
    @Test
    fun theMenuHidesManualTestsWhereTheClinicDoesNotAllowThem() {
        // The session is started with canUseManualTest set to 0.
        val main = ChosenPatient.start("pt-2001") { canUseManualTest = 0 }.main
        main.findViewById<View>(R.id.constraintBGReadingsMenu).performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.textTitleMoreMenuManualGlucose).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.imgTitleMoreMenuManualGlucose).visibility)
        // The about-patient entry stays visible, which shows the menu did open, so the two GONE
        // checks are not caused by a closed menu.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.textTitleMoreMenuAboutPatient).visibility)
    }
}
