/*
 * Walks from login through the side menu to the Info screen, then checks each of its three rows:
 * the first two start a browser view of a link, and the third opens the ICP screen, whose back
 * button finishes it.
 */
package com.belmerix.pmd.ui.module.info

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.logIn
import com.belmerix.pmd.next
import com.belmerix.pmd.row
import com.belmerix.pmd.text
import com.belmerix.pmd.ui.module.info.icp.IcpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoTest {
    /**
     * "Info" in the side menu (its row shows in China builds) lists the terms of service and the privacy
     * policy, each handed to a browser as a link, and the ICP filing, which opens its own screen.
     */
    @Test
    fun legalLinksGoToABrowser() {
        ClinicStandIn.start()
        val home = logIn()
        home.get().findViewById<View>(R.id.constraintPatientEventMenu).performClick()
        home.get().findViewById<View>(R.id.constraintPatientMenuInfo).performClick()
        val screen = next(home)
        val info = screen.get() as InfoActivity
        val menu = info.findViewById<RecyclerView>(R.id.recyclerInfoToolbar)
        // The row titles come in a fixed order, so positions 0 to 2 below stand for the terms, the
        // policy and the ICP filing.
        assertEquals(listOf("Terms of Service", "Privacy Policy", "ICP filing"), (0..2).map { row(menu, it).text(R.id.textItemInfoMenu) })

        // Clicks the row and takes the intent it started; each call consumes one started activity,
        // so it must follow its own click.
        fun open(position: Int): Intent = row(menu, position).performClick().let { shadowOf(info).nextStartedActivity }
        open(0).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // Both links carry lang=zh-cn as their query.
            assertEquals("https://www.example.org/terms-of-service?lang=zh-cn", it.dataString)
        }
        open(1).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://www.example.org/privacy-policy?lang=zh-cn", it.dataString)
        }
        row(menu, 2).performClick()
        // The ICP row starts its own screen instead of a browser, so the next started screen is
        // built and checked.
        val icp = next(screen).get() as IcpActivity
        assertEquals(icp.getString(R.string.label_icp_url), icp.window.decorView.text(R.id.textIcpUrl))
        icp.findViewById<View>(R.id.constraintIcpBack).performClick()
        assertTrue(icp.isFinishing)
    }
}
