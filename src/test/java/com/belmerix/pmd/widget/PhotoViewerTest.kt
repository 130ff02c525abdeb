/*
 * Follows a remarks photo from the main screen to the full-screen viewer, with data from a
 * PatientWorkspace server. Clicking the linearBottomNavigationTabFour tab and then a remark's
 * picture must start the viewer for a result with that remark's image URL as its only item. The
 * viewer built from that same intent must then show the same picture. Native graphics mode makes
 * Robolectric decode and draw real pixels, which the final colour check needs.
 */
package com.belmerix.pmd.widget

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h1600dp")
class PhotoViewerTest {
    @Test
    fun aRemarksPhotoOpensFullScreen() {
        val server = PatientWorkspace.open()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.linearBottomNavigationTabFour).performClick()
        // The remark picture appears only after the remarks load, so the test waits for it before
        // clicking.
        idleUntil { main.findViewById<View>(R.id.constraintItemRemarkPicture)?.isShown == true }
        main.findViewById<View>(R.id.constraintItemRemarkPicture).performClick()
        // The viewer is started for a result, so its intent is read from the started-for-result
        // record, not from nextStartedActivity.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // single() fails the test unless exactly one remark has puid pt-2001 and it has exactly
        // one image.
        val photo = server.remarks().single { it.puid == "pt-2001" }.images.single()
        assertEquals(listOf(Uri.parse(server.fileUrl(photo))), intent.getParcelableArrayListExtra<Uri>("uriShowList"))

        val viewer = Robolectric.buildActivity(PhotoViewerActivity::class.java, intent).setup().get()
        val page = viewer.findViewById<PhotoViewPager>(R.id.photoViewPager)
        // The picture arrives later than setup, so the test waits until the first page's view
        // holds a bitmap drawable.
        idleUntil { ((page.getChildAt(0) as? RemotePhotoView)?.drawable as? BitmapDrawable) != null }
        val shown = ((page.getChildAt(0) as RemotePhotoView).drawable as BitmapDrawable).bitmap
        val sent = BitmapFactory.decodeByteArray(photo.bytes, 0, photo.bytes.size)
        // the server's picture: its colour at the edge and the white disc in the middle
        assertEquals(listOf(sent.getPixel(0, 0), sent.getPixel(32, 32)), listOf(shown.getPixel(0, 0), shown.getPixel(shown.width / 2, shown.height / 2)))
    }
}
