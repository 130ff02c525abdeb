/*
 * Shows a zoomable photo that Glide loads from a Uri as a bitmap. setImageGlide starts the
 * request. When the bitmap arrives, it goes through FileAndImageUtils.reSizeBitmap if the view has
 * a size, and then to setImageBitmap, which also refreshes the zoom attacher.
 */
package com.belmerix.pmd.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.belmerix.bionimeutilsandroid.FileAndImageUtils
import com.belmerix.pmd.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

class RemotePhotoView : PhotoView {
    constructor(context: Context?) : super(context)

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Refreshes the attacher's zoom state for the new bitmap; the safe call skips this when no
        // attacher exists.
        attacher?.update()
    }

    fun setImageGlide(uri: Uri) {
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .apply(RequestOptions()
                        .placeholder(R.drawable.progress_circle_1)
                        .error(R.drawable.ic_cancel_gray)
                )
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // One positive dimension is enough to resize; a view not yet laid out, 0
                        // by 0, gets the bitmap unchanged.
                        if (this@RemotePhotoView.height > 0 || this@RemotePhotoView.width > 0) {
                            val bmp = FileAndImageUtils.reSizeBitmap(resource, this@RemotePhotoView.height, this@RemotePhotoView.width)
                            setImageBitmap(bmp)
                        } else {
                            setImageBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
    }

}
