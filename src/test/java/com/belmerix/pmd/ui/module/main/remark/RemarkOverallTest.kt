/*
 * Opens the remarks tab on the seeded workspace and checks that the remark's content, a name and
 * its attachment's file name are shown. It then taps the attachment and checks that the download
 * manager received the server's url for that file. Finally it deletes the remark from its menu,
 * waits for the server to mark it, and waits for the empty-list view.
 */
package com.belmerix.pmd.ui.module.main.remark

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belmerix.downloadlibrary.DownloadService
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1600dp")
class RemarkOverallTest {
    @Test
    fun remarksListedAttachmentDownloadedAndOneDeleted() {
        val server = PatientWorkspace.open()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.linearBottomNavigationTabFour).performClick()
        // single also asserts that the workspace holds exactly one remark for pt-2001.
        val remark = server.remarks().single { it.puid == "pt-2001" }
        idleUntil { remark.content() in texts(activity.window.decorView) }
        assertEquals(true, texts(activity.window.decorView).containsAll(listOf("Alice Chen", "care-plan.pdf")))

        // the attachment is handed to the download manager
        activity.findViewById<View>(R.id.constraintItemRemarkFile).performClick()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The test treats -1 as no download yet and waits for any other id before looking up the
        // request.
        idleUntil { DownloadService.downloadId != -1L }
        assertEquals(server.fileUrl(remark.files.single()), shadowOf(downloads.getRequest(DownloadService.downloadId)).uri.toString())

        // deleted from its menu, after the confirmation
        activity.findViewById<View>(R.id.constraintRemarkMore).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion shows on the server as deleteTag 1 on the same record, which is still found by
        // single.
        idleUntil { server.remarks().single { it.puid == "pt-2001" }.deleteTag == 1 }
        // Once the only remark is gone, the tab shows its no-data view.
        idleUntil { activity.findViewById<View>(R.id.noDataRemarkOverall).isShown }
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
