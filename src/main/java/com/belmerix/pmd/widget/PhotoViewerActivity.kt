/*
 * Shows a swipeable, full-screen set of image URIs handed in as intent extras, opening at a given
 * position. A fragment starts it through the companion's intent function, which writes the
 * position and URI list as extras and launches it for a result. onCreate binds the layout, then
 * initView fills the pager from those extras, links the page indicator and enters full screen.
 * onPhotoTap hides or shows the overlay controls, and the cancel button backs out.
 */
package com.belmerix.pmd.widget

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belmerix.bionimeutils.IntentExtraInt
import com.belmerix.bionimeutils.IntentExtraUriList
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.databinding.ActivityPhotoViewerBinding
import com.belmerix.pmd.ui.adapter.PhotoPagerAdapter
import com.github.chrisbanes.photoview.OnPhotoTapListener

/**
 * 圖片檢視器
 */
class PhotoViewerActivity : AppCompatActivity(), View.OnClickListener,
    OnPhotoTapListener {

    private lateinit var photoPagerAdapter: PhotoPagerAdapter
    private lateinit var binding: ActivityPhotoViewerBinding
    /**
     * Each getter reads binding on every access, so none may be used before onCreate assigns it,
     * or lateinit throws.
     */
    private val bg_photo_viewer_function get() = binding.bgPhotoViewerFunction
    private val imgPhotoViewerCancel get() = binding.imgPhotoViewerCancel
    private val imgPhotoViewerDownload get() = binding.imgPhotoViewerDownload
    private val linearPhotoViewerDeletePhoto get() = binding.linearPhotoViewerDeletePhoto
    private val pageIndicatorPhotoViewer get() = binding.pageIndicatorPhotoViewer
    private val photoViewPager get() = binding.photoViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer)
        // Must follow setContentView, since the binding looks up views in the content that call
        // just inflated.
        binding = ActivityPhotoViewerBinding.bind(findViewById(android.R.id.content))
        initView()
    }

    fun initView() {
        imgPhotoViewerCancel.setOnClickListener(this)
        imgPhotoViewerDownload.setOnClickListener(this)
        // Reads the URI list extra written by the companion's intent function; this activity is
        // passed to the adapter as well.
        photoPagerAdapter = PhotoPagerAdapter(intent.uriShowList, this)
        photoViewPager.adapter = photoPagerAdapter
        // Set after the adapter is attached so the starting position refers to its pages; the
        // indicator is linked last so it sees both.
        photoViewPager.currentItem = intent.imagePosition
        pageIndicatorPhotoViewer.setViewPager(photoViewPager)
        fullScreen()
        bg_photo_viewer_function.visible()
        linearPhotoViewerDeletePhoto.gone()

    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the cancel button has a branch; other clicks do nothing.
            R.id.imgPhotoViewerCancel -> onBackPressed()
        }
    }

    // 開啟全螢幕
    private fun fullScreen() {
        // Each xor flips its flag against the decor view's current state: from a window with none
        // of them set, all end up set, but a flag already set would be cleared.
        var uiOptions = window.decorView.systemUiVisibility
        uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            uiOptions = uiOptions xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        window.decorView.systemUiVisibility = uiOptions
    }

    // 開啟隱藏功能列
    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        // The indicator's visibility is the only state for this toggle. Hiding clears every
        // control, and showing restores the indicator, cancel, download and function background.
        if (pageIndicatorPhotoViewer.visibility == View.VISIBLE) {
            pageIndicatorPhotoViewer.gone()
            imgPhotoViewerCancel.gone()
            bg_photo_viewer_function.gone()
            imgPhotoViewerDownload.gone()
            linearPhotoViewerDeletePhoto.gone()
        } else {
            pageIndicatorPhotoViewer.visible()
            imgPhotoViewerCancel.visible()
            bg_photo_viewer_function.visible()
            imgPhotoViewerDownload.visible()
        }
    }

    companion object {
        val photoViewRequest: Int = 9
        private var Intent.imagePosition by IntentExtraInt("imagePosition")
        private var Intent.uriShowList by IntentExtraUriList("uriShowList")

        @JvmStatic
        fun intent(fragment: Fragment, imagePosition: Int, uriShowList: ArrayList<Uri>, requestCode: Int) {
            // The result goes back to the passed fragment under the caller's requestCode.
            Intent(fragment.context, PhotoViewerActivity::class.java).also {
                it.imagePosition = imagePosition
                it.uriShowList = uriShowList
                fragment.startActivityForResult(it, requestCode, null)
            }
        }
    }

}
