/*
 * Opens MainActivity on the state PatientWorkspace.open prepares and checks which fragment is
 * visible. It checks the readings page by default, each bottom-bar tab in turn, then the landscape
 * readings page after rotating to landscape and back. Fragments are looked up by tag, taken as
 * each class's simple name, so a page added under another tag would never count as shown.
 */
package com.belmerix.pmd.ui.module.main

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.biomark.BiomarkFragment
import com.belmerix.pmd.ui.module.main.landscape_readings.LandscapeReadingsFragment
import com.belmerix.pmd.ui.module.main.overall.OverallStatusFragment
import com.belmerix.pmd.ui.module.main.reading.BGReadingsFragment
import com.belmerix.pmd.ui.module.main.remark.RemarkOverallFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun fourTabsAndLandscapeReadingsOnRotation() {
        PatientWorkspace.open()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val pages = listOf(OverallStatusFragment::class, BGReadingsFragment::class, BiomarkFragment::class, RemarkOverallFragment::class, LandscapeReadingsFragment::class)
        // Keeps the pages whose tagged fragment exists and is visible; a missing fragment counts
        // as hidden, so exactly one entry is expected at a time.
        fun shown() = pages.filter { activity.supportFragmentManager.findFragmentByTag(it.java.simpleName)?.isVisible == true }
        idleUntil { shown() == listOf(BGReadingsFragment::class) }
        idleUntil { activity.findViewById<TextView>(R.id.textBGReadingsPatientName).text == "John Smith" }
        // Tab two is clicked last, so the loop ends on the readings page that the rotation steps
        // start from.
        val tabs = listOf(R.id.linearBottomNavigationTabOne to OverallStatusFragment::class, R.id.linearBottomNavigationTabThree to BiomarkFragment::class,
            R.id.linearBottomNavigationTabFour to RemarkOverallFragment::class, R.id.linearBottomNavigationTabTwo to BGReadingsFragment::class)
        for ((tab, page) in tabs) {
            activity.findViewById<View>(tab).performClick()
            idleUntil { shown() == listOf(page) }
        }

        val bar = activity.findViewById<View>(R.id.bottom_navigation_view)
        for ((qualifier, orientation, page) in listOf(Triple("+land", Configuration.ORIENTATION_LANDSCAPE, LandscapeReadingsFragment::class),
                Triple("+port", Configuration.ORIENTATION_PORTRAIT, BGReadingsFragment::class))) {
            // setQualifiers switches the resources Robolectric resolves, and configurationChange
            // delivers the new orientation to the running activity.
            RuntimeEnvironment.setQualifiers(qualifier)
            controller.configurationChange(Configuration(activity.resources.configuration).apply { this.orientation = orientation })
            idleUntil { shown() == listOf(page) }
            // The bottom bar is expected to be hidden in landscape and shown again in portrait.
            assertEquals(page == BGReadingsFragment::class, bar.isShown)
        }
    }
}
