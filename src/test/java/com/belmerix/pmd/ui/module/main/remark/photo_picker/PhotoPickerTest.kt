package com.belmerix.pmd.ui.module.main.remark.photo_picker

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.idleUntil
import com.belmerix.pmd.ui.module.main.MainActivity
import com.belmerix.pmd.ui.module.main.PatientWorkspace
import com.belmerix.pmd.ui.module.main.remark.Gallery
import com.belmerix.pmd.ui.module.main.remark.RemarkCreateAndEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1600dp")
class PhotoPickerTest {
    @Test
    fun photosNearTheNoteTimeComeFirstAndThePickedOnesReturnInTheOrderPicked() {
        PatientWorkspace.open()
        val gallery = Gallery.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dcim = main.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val hour = 3_600_000L
        // The list keeps the taking order: photos[0] is 1 hour old, photos[1] is 7 hours old, and
        // photos[2] is 30 days (720 hours) old.
        val photos = listOf(1 to "ward-round", 7 to "morning", 24 * 30 to "last-month").map { (hoursAgo, name) ->
            File(dcim, "$name.jpg").also { gallery.takePhoto(it, System.currentTimeMillis() - hoursAgo * hour, 0xFF808080.toInt()) }
        }
        // a new note (its time is now), then photos from the gallery
        main.findViewById<View>(R.id.linearBottomNavigationTabFour).performClick()
        idleUntil { main.findViewById<View>(R.id.constraintItemRemarkEditHeaderEdit)?.isShown == true }
        (main.findViewById<View>(R.id.constraintItemRemarkEditHeaderEdit).parent as View).performClick()
        val editor = Robolectric.buildActivity(RemarkCreateAndEditActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        editor.findViewById<View>(R.id.constraintRemarkCreatePhoto).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val picker = Robolectric.buildActivity(PhotoPickerActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()

        val album = picker.findViewById<RecyclerView>(R.id.rv_album)
        // Five items: two headers and three photos.
        idleUntil { album.adapter?.itemCount == 5 }
        // the photos taken within hours of the note's time, then the others, newest first
        fun item(position: Int) = album.findViewHolderForAdapterPosition(position)!!.itemView
        // The headers sit at 0 and 2, and only the 1-hour photo is near, so the window includes 1
        // hour but not 7. "Others" then holds the 7-hour photo at 3 and the 30-day photo at 4.
        assertEquals(listOf("1 photos taken near the measurement time", "Others"), listOf(0, 2).map { item(it).findViewById<TextView>(R.id.tv_album_header).text.toString() })
        // Taps at 4, 1 and 3 pick the 30-day, 1-hour and 7-hour photos, in that order.
        for (position in listOf(4, 1, 3)) {
            item(position).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list redraws its badges before the next tap
        }
        // Three picked out of a limit of 20.
        assertEquals("3 / 20 selected", picker.findViewById<TextView>(R.id.tv_photo_select_count).text.toString())
        picker.findViewById<View>(R.id.note_photo_pick_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Expected as photos[2], photos[0], photos[1] under "PHOTOS", which is tap order rather
        // than album order.
        assertEquals(listOf(photos[2], photos[0], photos[1]).map { "file://${it.path}" }, shadowOf(picker).resultIntent.getSerializableExtra("PHOTOS"))
    }
}
