/*
 * Uploads two hand-keyed readings for one patient through the app's own manual-info repository,
 * then opens the readings list and tries to delete each reading with a long press. Only the
 * reading sent under op-1001 is expected to go. The other must raise the not-operator toast and
 * keep its server deleteTag. Rows are found by the exact text of their TextViews, so the values 99
 * and 88 also act as row keys.
 */
package com.belmerix.pmd.ui.module.main.reading

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmerix.bionimeutils.Result
import com.belmerix.network.NetworkController
import com.belmerix.network.model.ManualTestsUploadRequestBody
import com.belmerix.bionimeutils.excutor.AppExecutors
import com.belmerix.pmd.R
import com.belmerix.pmd.data.repository.patient_manual_info.PatientManualInfoRepository
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class ManualEntryDeleteTest {
    @Test
    fun longPressDeletesTheOperatorsOwnManualReadingOnly() {
        val server = PatientWorkspace.open()
        val manual = PatientManualInfoRepository(NetworkController.getInstance(RuntimeEnvironment.getApplication()).provideManualInfoDataSource(), AppExecutors)
        val local = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        // The same instant is formatted twice, once in the device zone and once in UTC, and the
        // zone id is sent with them, so the two date fields differ by the device's offset.
        val utc = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // readings keyed in by hand today at 06:00, as ManualTestResultPresenter sends them: nurse01's at wake-up, doctor01's at midnight
        val at = Date().apply { hours = 6; minutes = 0; seconds = 0 }
        // Each triple is operator id, test period id and value: op-1001 sends 99 for period 2, and
        // op-1002 sends 88 for period 1.
        for ((operator, period, value) in listOf(Triple("op-1001", "2", 99), Triple("op-1002", "1", 88))) {
            val body = ManualTestsUploadRequestBody().apply {
                operatorId = operator; meterId = "1"; stripId = "1"; locationId = "1"; testPeriodId = period; testValue = value
                testDate = local.format(at); testUtcDate = utc.format(at); timezone = TimeZone.getDefault().id
            }
            // Each upload is awaited before the next one starts, so both readings are on the
            // server before the screen loads.
            PatientWorkspace.await<Result<*>> { manual.patientManualInfoUpload(PatientWorkspace.CLINIC, "pt-2001", body, it) }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PatientWorkspace.selectReadingsTab(activity, R.string.readings_tab_list)
        idleUntil { activity.findViewById<ViewGroup>(R.id.recyclerViewReading) != null }
        val list = activity.findViewById<ViewGroup>(R.id.recyclerViewReading)
        // single fails if no server result or more than one carries that value, so the two seeded
        // values must stay distinct.
        val deleted = { value: Int -> server.results("pt-2001").single { it["result"].asInt == value }["deleteTag"].asInt == 1 }

        // 88 was uploaded under op-1002, and the test expects this delete to be refused with a
        // toast and the server row to stay undeleted.
        longPressAndDelete(list, "88")
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.not_operator_manual) }
        assertEquals(false, deleted(88))

        longPressAndDelete(list, "99")
        idleUntil { deleted(99) }
        // The list must lose 99 and still show 88, so the refused delete leaves its row in place.
        idleUntil { "99" !in texts(list) && "88" in texts(list) }
    }

    private fun longPressAndDelete(list: ViewGroup, value: String) {
        // Membership is tested against whole TextView texts, so a row matches only if one of its
        // views reads exactly the value, not merely contains it.
        idleUntil { value in texts(list) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { value in texts(it) }
        // The long press goes to the first long-clickable view in the row's subtree, and the row
        // itself is checked before its children.
        views(row).first { it.isLongClickable }.performLongClick()
        // The positive button of the latest dialog is pressed for both values, whether or not the
        // delete is allowed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first, with each parent before its children, and the starting view included.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    private fun texts(v: View) = views(v).mapNotNull { (it as? TextView)?.text?.toString() }
}
