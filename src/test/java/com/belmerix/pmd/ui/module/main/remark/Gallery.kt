package com.belmerix.pmd.ui.module.main.remark

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's photo gallery, as MediaStore's images table answers it: photos with the time they
 * were taken and their file path. The test takes the photos and puts them here.
 */
class Gallery : ContentProvider() {
    private val images = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE images (datetaken INTEGER, _data TEXT)") }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        images.query("images", projection, selection, args, null, null, sortOrder)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /** A photo taken at takenAt (epoch millis), saved as a JPEG file. */
    fun takePhoto(file: File, takenAt: Long, colour: Int) {
        file.parentFile?.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(IntArray(64 * 64) { colour }, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        images.execSQL("INSERT INTO images VALUES (?, ?)", arrayOf(takenAt, file.path))
    }

    companion object {
        fun install(): Gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }
}
