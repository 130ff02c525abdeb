package com.belmerix.pmd.ui.module.login.medical

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belmerix.bionimedatabase.DatabaseController
import com.belmerix.pmd.BuildConfig
import com.belmerix.pmd.ClinicStandIn
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.login.check_operator.CheckOperatorActivity
import com.belmerix.pmd.ui.module.login.launch
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The clinic-code login in the flavour the suite was built for (mvn -Dflavor=china builds the China one): the China
 * flavour pre-initialises UMeng at start, asks for the privacy policy, hides the region picker and starts UMeng once
 * the policy is agreed; the international one shows the region picker and asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FlavourLoginTest {
    @Test
    fun clinicLoginTakesTheFlavoursBranches() {
        ClinicStandIn.start()
        val controller = launch(fromServerSetting = true, agreePrivacyPolicy = false)   // the China flavour asked: declined
        val login = controller.get()
        val region = login.findViewById<View>(R.id.constraintMedicalLoginRegion)
        assertEquals(if (BuildConfig.IS_CHINA) View.INVISIBLE else View.VISIBLE, region.visibility)
        assertEquals(if (BuildConfig.IS_CHINA) "UMENG_APPKEY_PLACEHOLDER" else "", UMConfigure.sAppkey.orEmpty())

        login.findViewById<EditText>(R.id.edt_search).setText("democlinic")
        login.findViewById<View>(R.id.linearMedicalLoginStartVerify).performClick()
        if (BuildConfig.IS_CHINA) {   // not agreed yet: asked again, and agreed
            val policy = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(true, policy.isShowing)
            policy.findViewById<View>(R.id.textPrivacyPolicyDialogServiceAgreementLink)!!.performClick()   // the agreement's page
            policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val db = DatabaseController.getDatabase(RuntimeEnvironment.getApplication())
            assertEquals("true", db.getConfig("CLINIC_INFO", "PrivacyPolicy", ""))
        }
        idleUntil { UMConfigure.getInitStatus() == BuildConfig.IS_CHINA }   // UMeng starts on its own thread
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(CheckOperatorActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        if (BuildConfig.IS_CHINA) {   // the agreement's page is still there when the screen turns
            controller.recreate()
            val page = controller.get().supportFragmentManager.findFragmentByTag("WebViewDialog")!!.requireView()
            assertEquals(login.getString(R.string.service_agreement_text), page.findViewById<TextView>(R.id.textWebViewToolbarTitle).text.toString())
        }
    }
}
