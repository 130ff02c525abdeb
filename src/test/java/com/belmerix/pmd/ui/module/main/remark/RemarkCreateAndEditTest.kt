/*
 * Writes a remark in the editor screen with a camera photo, a gallery photo and a document, then
 * checks what the server object from PatientWorkspace.open stored. It then reopens the remark from
 * its menu, changes the text, and checks the stored remark again. Each screen the app starts is
 * built by hand from the intent it queued, and its result is passed back with receiveResult. Every
 * such step must therefore follow the click that queued that intent. The editor helper does this
 * for the editor screen on both passes. The Gallery provider is installed and given one photo,
 * dated an hour earlier, before the picker queries MediaStore.
 */
package com.belmerix.pmd.ui.module.main.remark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import com.belmerix.pmd.ui.module.main.remark.photo_picker.PhotoPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1600dp")
class RemarkCreateAndEditTest {
    @Test
    fun remarkWrittenWithPhotosAndAFileThenEditedAndListed() {
        val server = PatientWorkspace.open()
        val gallery = Gallery.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = main.get().application
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "ward-round.jpg")
        // Dated one hour (3,600,000 ms) before now.
        gallery.takePhoto(photo, System.currentTimeMillis() - 3_600_000, 0xFF2080C0.toInt())
        main.get().findViewById<View>(R.id.linearBottomNavigationTabFour).performClick()
        // The remarks tab counts as loaded once its edit header is shown; the header's parent is
        // then tapped to start a new remark.
        idleUntil { main.get().findViewById<View>(R.id.constraintItemRemarkEditHeaderEdit)?.isShown == true }

        // the list's "tap to add a note" header
        (main.get().findViewById<View>(R.id.constraintItemRemarkEditHeaderEdit).parent as View).performClick()
        editor(main) { form ->
            form.findViewById<EditText>(R.id.editRemarkCreateContentEdit).setText("Wound dressing changed")
            // a photo from the camera, which writes where the app's FileProvider uri points (app_pictures)
            form.findViewById<View>(R.id.constraintRemarkCreatePhoto).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            val camera = shadowOf(form).nextStartedActivityForResult.intent
            val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The copy is saved under the uri's last path segment in the app's external Pictures
            // folder, replacing any earlier file, before RESULT_OK is delivered.
            photo.copyTo(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!), overwrite = true)
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null)
            // a photo from the gallery, through the photo picker
            form.findViewById<View>(R.id.constraintRemarkCreateMorePhoto).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            val pick = shadowOf(form).nextStartedActivityForResult.intent
            val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, pick).setup().get()
            val album = picker.findViewById<RecyclerView>(R.id.rv_album)
            // Position 0 of the album is a header, as PhotoPickerTest's layout shows, so position
            // 1 is the first photo.
            idleUntil { album.adapter?.itemCount == 3 }
            album.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            picker.findViewById<View>(R.id.note_photo_pick_done).performClick()
            // The picker's own result code and intent are forwarded, so the editor receives
            // exactly what the picker returned.
            shadowOf(form).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            // a document from the system's file picker
            val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "discharge-letter.pdf").apply { writeText("%PDF-1.4 discharge letter") }
            form.findViewById<View>(R.id.constraintRemarkCreateFile).performClick()
            shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            assertEquals("discharge-letter.pdf", form.findViewById<TextView>(R.id.textRemarkCreateFileName).text.toString())
            form.findViewById<View>(R.id.textRemarkCreatePost).performClick()
        }
        // single also fails if the same remark was posted twice.
        val written = server.remarks().single { it.content() == "Wound dressing changed" }
        // Two images (camera and gallery) and one file are compared as one list, so a failure
        // shows both counts.
        assertEquals(listOf(2, 1), listOf(written.images.size, written.files.size))
        assertEquals("%PDF-1.4 discharge letter", String(written.files.single().bytes))
        idleUntil { row(main.get(), "Wound dressing changed") != null }

        // edited from its menu
        row(main.get(), "Wound dressing changed")!!.findViewById<View>(R.id.constraintRemarkMore).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        editor(main) { form ->
            val content = form.findViewById<EditText>(R.id.editRemarkCreateContentEdit)
            // The field must hold the saved text before it is replaced, so the edit starts from
            // the stored remark.
            idleUntil { content.text.toString() == "Wound dressing changed" }
            content.setText("Wound dressing changed, no sign of infection")
            form.findViewById<View>(R.id.textRemarkCreatePost).performClick()
        }
        // Looked up by the id from the first post: the remark has the new text and still two
        // images, so a text-only edit keeps the attachments.
        assertEquals(listOf("Wound dressing changed, no sign of infection", "2"), server.remarks().single { it.id == written.id }.let { listOf(it.content(), it.images.size.toString()) })
        idleUntil { row(main.get(), "Wound dressing changed, no sign of infection") != null }
    }

    /** Runs the editor the remarks tab started until it closes, then hands its result back to the tab. */
    private fun editor(main: ActivityController<MainActivity>, work: (Activity) -> Unit) {
        // Must follow the click that made the main screen start the editor; if nothing is queued,
        // nextStartedActivityForResult is null and .intent throws.
        val intent = shadowOf(main.get()).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(RemarkCreateAndEditActivity::class.java, intent).setup().get()
        work(form)
        idleUntil { form.isFinishing }
        // Only the editor's result code reaches the tab, because the result data is passed as
        // null.
        shadowOf(main.get()).receiveResult(intent, shadowOf(form).resultCode, null)
    }

    private fun row(activity: Activity, content: String): View? {
        // Returns null while the remarks list is not in the layout. Only attached children are
        // searched, so a row outside the laid-out area is not found. A match requires exactly
        // equal content text.
        val list = activity.findViewById<ViewGroup>(R.id.recyclerRemarkOverall) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textItemRemarkContent)?.text?.toString() == content }
    }
}
