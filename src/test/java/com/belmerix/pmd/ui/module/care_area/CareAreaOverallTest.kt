package com.belmerix.pmd.ui.module.care_area

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.data.source.PreferenceRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.logIn
import com.belmerix.pmd.pullDown
import com.belmerix.pmd.row
import com.belmerix.pmd.text
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.patient.create.CreatePatientActivity
import com.belmerix.stub.server.ClinicStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CareAreaOverallTest {
    /** The operator's care areas with their counts, pull to refresh, the side menu, log out. */
    @Test
    fun careAreasWithCountsRefreshMenuAndLogout() {
        val server = ClinicStandIn.start()
        synchronized(server.store()) { server.clinic().patientSearchOption = 1 }
        val screen = logIn().get() as CareAreaOverallActivity
        val list = screen.findViewById<RecyclerView>(R.id.recyclerCareAreaOverall)
        // The care areas arrive asynchronously, so the test waits for both rows before reading any
        // of them.
        idleUntil { list.adapter!!.itemCount == 2 }
        // name, professionals, patients, today's average, high and low counts of each care area nurse01 works in
        val ward5a = row(list, 0)
        assertEquals("Ward 5A Internal Medicine", ward5a.text(R.id.textItemCareAreaOverallName))
        // The five counts are read in the order the ids are listed and compared as displayed
        // strings.
        assertEquals(listOf("2", "2", "173", "1", "1"), listOf(R.id.textItemCareAreaOverallProfessionalCount, R.id.textItemCareAreaOverallPatientCount,
            R.id.textItemCareAreaOverallAvgValue, R.id.textItemCareAreaOverallHighCount, R.id.textItemCareAreaOverallLowCount).map { ward5a.text(it) })
        assertEquals("Ward 7B Endocrinology", row(list, 1).text(R.id.textItemCareAreaOverallName))
        // Ward 7B starts with two patients; one added stay below makes the expected count 2 + 1 =
        // 3.
        assertEquals("2", row(list, 1).text(R.id.textItemCareAreaOverallPatientCount))
        assertEquals("Alice Chen", screen.window.decorView.text(R.id.textCareAreaOverallOperatorName))

        // Peter Novak joins Ward 7B on the server; pulling the list down shows him
        synchronized(server.store()) {
            server.clinic().patient("pt-2005").careAreas.add(ClinicStore.CareStay().apply { careId = 2; bedNo = "7B-13"; joinDate = "2024/01/02 08:00:00" })
        }
        row(list, 0) // back at the top
        // The refresh only happens through the swipe gesture; the server change alone does not
        // update the list.
        pullDown(screen.findViewById(R.id.swipeCareAreaOverall), screen)
        // Polls on row 1's patient count because the reload is asynchronous.
        idleUntil { row(list, 1).text(R.id.textItemCareAreaOverallPatientCount) == "3" }
        // Once the data has arrived, the spinner must be cleared as well.
        assertFalse(screen.findViewById<SwipeRefreshLayout>(R.id.swipeCareAreaOverall).isRefreshing)

        // the side menu slides down over a mask and adds a patient
        screen.findViewById<View>(R.id.constraintCareAreaOverallMenu).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewCareAreaOverMask).visibility)
        screen.findViewById<View>(R.id.constraintPatientMenuAddPatient).performClick()
        // nextStartedActivity consumes the intent, so this intent is not seen again at the logout
        // check.
        assertEquals(CreatePatientActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Choosing a menu item also closes the menu, hiding the mask.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.viewCareAreaOverMask).visibility)

        // log out, confirmed, goes back to the operator check and forgets "keep login"
        screen.findViewById<View>(R.id.constraintCareAreaOverallLogout).performClick()
        // The positive button confirms the logout dialog; without it nothing is started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity waits without consuming the intent, leaving it for the next
        // line.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(CheckOperatorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The stored keep-login flag must be false, so the next launch asks for the operator
        // again.
        assertFalse(PreferenceRepository.getInstance().isOperatorLogin())
        assertTrue(screen.isFinishing)
    }
}
