/*
 * Helpers for image handling and for turning Android Uris into readable files. Image code is
 * stateless: callers can read a rotation with getExifOrientation, apply it with rotateImage, then
 * shrink with reSizeBitmap, or let the Compressor library reduce a file. getFileFromUri picks a
 * path strategy per document authority or scheme, queries the media data column through
 * queryAbsolutePath, and checks readability through createFileObjFromPath. When a download has no
 * readable path, it copies the content into the cache folder, using getFileName, generateFileName
 * and saveFileFromUri in that order. Name, extension and MIME helpers work on plain strings.
 */
package com.belmerix.bionimeutilsandroid

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.belmerix.bionimeutils.ContextUtils

import id.zelory.compressor.Compressor

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder
import java.util.regex.Pattern

object FileAndImageUtils {
    /**
     * Files up to 10 MiB keep JPEG quality 100, and larger ones get a quality inversely
     * proportional to their size. The Compressor library decodes the file and returns the bitmap;
     * the public Pictures directory is only passed as its destination path.
     */
    fun compressImage(imgFile: File, context: Context): Bitmap {
        var quality = 100
        if (imgFile.length() > 10 * 1024 * 1024) {
            // Worked numbers: a 20 MiB file gives 10485760 / 20971520 * 100 = 50, and a 40 MiB
            // file gives 25.
            quality = ((10 * 1024 * 1024).toFloat() / imgFile.length() * 100).toInt()
        }
        LogUtils.logD(this, "quality :$quality")
        val bitmap = Compressor(context)
                .setQuality(quality)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                        ).absolutePath
                )
                .compressToBitmap(imgFile)
        return bitmap
    }

    /**
     * Only one ratio is used, and width wins. A 2000x1000 (w x h) bitmap with target width 1000
     * and target height 400 scales by 0.5 to 1000x500, so the height is not checked again. A
     * bitmap already within both targets is copied at its own size.
     */
    fun reSizeBitmap(bitmap: Bitmap, targetHeight: Int, targetWidth: Int): Bitmap {
        var compressPercent: Float
        // 圖片太長或太寬就縮放
        val mTargetHeight = targetHeight.toFloat()
        val mTargetWidth = targetWidth.toFloat()

        //get bitmap size
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true

        // calculate compress percent
        val bitmapHeight = bitmap.height.toFloat()
        val bitmapWidth = bitmap.width.toFloat()
        compressPercent = if (bitmapWidth > mTargetWidth) {
            mTargetWidth / bitmapWidth
        } else {
            if (bitmapHeight > mTargetHeight) {
                mTargetHeight / bitmapHeight
            } else {
                1.0f
            }
        }

        // compress bitmap
        var newHeight = bitmapHeight * compressPercent
        var newWidth = bitmapWidth * compressPercent
        // Both dimensions are truncated toward zero, so 333.7 becomes 333 before
        // createScaledBitmap, which is called without filtering.
        newHeight = newHeight.toInt().toFloat()
        newWidth = newWidth.toInt().toFloat()
        LogUtils.logD(this,
            "CompressImage => target height:$mTargetHeight, target width:$mTargetWidth, bitmap height:$bitmapHeight, bitmap width:$bitmapWidth, compressPercent:$compressPercent")
        return Bitmap.createScaledBitmap(bitmap, newWidth.toInt(), newHeight.toInt(), false)
    }

    /**
     * The rotation is about the origin, but createBitmap sizes the result to the rotated bounds,
     * so 90 or 270 degrees swaps width and height; filtering is on for smoother edges.
     */
    fun rotateImage(imageBitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(
                imageBitmap,
                0,
                0,
                imageBitmap.width,
                imageBitmap.height,
                matrix,
                true
        )
    }

    /**
     * The result is in degrees and can be passed straight to rotateImage. Only the three rotate
     * tags map to 90, 180 or 270. A missing tag (-1), normal or flipped orientations, and an
     * unreadable file all give 0.
     */
    fun getExifOrientation(path: String): Int {
        val ei: ExifInterface?
        try {
            ei = ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
            return 0
        }
        if (ei != null) {
            val orientation =
                    ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
            if (orientation != -1) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90 else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180 else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270
            }
        }
        return 0
    }

    /**
     * On KitKat and later, document Uris are resolved by their authority, and an unknown authority
     * gives null. Other Uris go by scheme: content Uris are queried, and file Uris use their path.
     * Every path goes through createFileObjFromPath, so an existing path the app cannot read still
     * ends as null.
     */
    fun getFileFromUri(uri: Uri, context: Context): File? {
        var filePath: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                        context,
                        uri
                )
        ) {
            when (uri.authority) {
                "com.android.providers.downloads.documents" -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // A "raw:" id carries the path itself, so the prefix is removed and the rest
                    // is used as the file path.
                    if (id.startsWith("raw:")) {
                        return createFileObjFromPath(id.replaceFirst("raw:".toRegex(), ""), true)
                    }
                    val contentUris = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                    )
                    // The second root is tried only when the first throws. A non-numeric id, or a
                    // null path from a successful query, returns the cache copy instead.
                    for (contentUri in contentUris) {
                        try {
                            val uri2 = id.toLongOrNull()?.let { ContentUris.withAppendedId(Uri.parse(contentUri), it) }
                            filePath = uri2?.let { queryAbsolutePath(context, it) }
                            if (filePath != null) {
                                return createFileObjFromPath(filePath, true)
                            } else {
                                // No readable path: copy the content into the document cache
                                val file =
                                        generateFileName(getFileName(context, uri), getDocumentCacheDir(context))
                                // If the cache file cannot be created, the loop tries the next
                                // root. After both roots, control falls out of the when to the
                                // final null.
                                if (file != null) {
                                    saveFileFromUri(context, uri, file.absolutePath)
                                    return file
                                }
                            }
                        } catch (e: Exception) {
                            LogUtils.logE(this, e.message.toString())
                        }
                    }
                }
                "com.android.externalstorage.documents" -> {
                    // The id is "volume:relative/path". For example, "primary:DCIM/a.jpg" becomes
                    // the external storage directory plus "/DCIM/a.jpg", and any other volume name
                    // maps under /storage/<volume>/. The id must have text after the colon, or
                    // split[1] throws.
                    val wholeID = DocumentsContract.getDocumentId(uri)
                    // Split at colon, use second item in the array
                    val split = wholeID.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    filePath =
                            if ("primary" == type) { //主要儲存區
                                (Environment.getExternalStorageDirectory().absolutePath + "/"
                                        + split[1])
                            } else { //SD卡
                                ("/storage/" + type + "/" + split[1])
                            }
                    return createFileObjFromPath(filePath, true)
                }
                "com.android.providers.media.documents" -> {
                    // The id is "type:number", for example "image:42", which becomes the images
                    // content Uri with 42 appended. Below Q an unknown type returns null, while on
                    // Q and later it falls back to the Downloads collection.
                    val wholeID = DocumentsContract.getDocumentId(uri)

                    // Split at colon, use second item in the array
                    val splitId = wholeID.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val contentUri: Uri?
                    contentUri =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                when (splitId[0]) {
                                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    else -> {
                                        return null
                                    }
                                }
                            } else {
                                when (splitId[0]) {
                                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    else -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
                                }
                            }
                    // A non-numeric second part throws NumberFormatException here, and nothing in
                    // this method catches it.
                    val uri2 = ContentUris.withAppendedId(contentUri, splitId[1].toLong())
                    filePath = queryAbsolutePath(context, uri2)
                    return createFileObjFromPath(filePath, true)
                }
                else -> return null
            }
        } else {
            // Any scheme other than content or file leaves filePath null, which
            // createFileObjFromPath turns into null.
            val scheme = uri.scheme
            if (ContentResolver.SCHEME_CONTENT == scheme) {
                filePath = queryAbsolutePath(context, uri)
            } else if (ContentResolver.SCHEME_FILE == scheme) {
                filePath = uri.path
            }
            return createFileObjFromPath(filePath, true)
        }
        // Reached only from the downloads branch, when neither content root returns a file.
        return null
    }

    /**
     * Reads the DATA column of the first row. The result is null when there is no cursor, no rows,
     * no such column (getColumnIndexOrThrow throws and is caught) or any other exception. The
     * finally block closes the cursor on every path.
     */
    private fun queryAbsolutePath(context: Context, uri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, proj, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Every call in this object passes canRead true. The method asks for read permission, then
     * returns null unless canRead holds, so a missing file also gives null.
     */
    private fun createFileObjFromPath(path: String?, canRead: Boolean): File? {
        if (path != null) {
            try {
                val newFile = File(path)
                if (canRead) {
                    newFile.setReadable(canRead)
                    if (!newFile.canRead()) return null
                }
                return newFile.absoluteFile
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * getDir places the folder in app-private storage with Android's "app_" prefix. A file with
     * the same name is overwritten.
     */
    fun bitmapToFile(bitmap: Bitmap, name: String): Uri? {
        // Get the context wrapper instance
        val wrapper = ContextWrapper(ContextUtils.getApp())

        // Initializing a new file
        // The bellow line return a directory in internal storage
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)

        // Create a file to save the image
        file = File(file, "$name.jpg")
        try {
            // Get the file output stream
            val stream: OutputStream = FileOutputStream(file)
            // use closes the stream even when compress fails. A false result is turned into an
            // IOException, so the caller gets null rather than a partly written Uri.
            stream.use {
                // Compress bitmap
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                    throw IOException("Bitmap could not be written")
                }

                // Flush the stream
                stream.flush()
            }
        } catch (e: IOException) { // Catch the exception
            // No Uri is returned when the write failed.
            e.printStackTrace()
            return null
        }

        // Parse the file path to uri
        return Uri.parse(file.absolutePath)
    }

    /**
     * Removes everything up to and including the second underscore, then URL-decodes. For example,
     * "a_b_my%20file.pdf" gives index 4 and "my file.pdf". With fewer than two underscores the
     * index becomes 0 and the whole name is kept. URLDecoder turns '+' into a space and throws on
     * a malformed % sequence.
     */
    fun splitFileName(originFileName: String): String {
        var originFileName = originFileName
        var index = originFileName.indexOf("_")
        index = originFileName.indexOf("_", index + 1) + 1
        if (originFileName.length > index) {
            originFileName = originFileName.substring(index, originFileName.length)
        }
        return URLDecoder.decode(originFileName, "UTF-8")
    }

    fun getMimeType(url: String): String? {
        var type: String? = null
        // getFileExtensionFromUrl never returns null, so this check always passes. An empty
        // extension is still looked up in MimeTypeMap.
        val extension = getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    // url = file path or whatever suitable URL you want.
    private fun getFileExtensionFromUrl(urlString: String): String {
        var urlString = urlString
        var extension = ""
        if (!TextUtils.isEmpty(urlString)) {
            val fragment = urlString.lastIndexOf('#')
            if (fragment > 0) {
                urlString = urlString.substring(0, fragment)
            }
            val query = urlString.lastIndexOf('?')
            if (query > 0) {
                urlString = urlString.substring(0, query)
            }
            val filenamePos = urlString.lastIndexOf('/')
            val filename = if (0 <= filenamePos) urlString.substring(
                    filenamePos + 1
            ) else urlString
            if (0 < filename.length && Pattern.matches(
                            "[\\u4E00-\\u9FFFa-zA-Z_0-9\\.\\-\\(\\)\\%]+",
                            filename
                    )
            ) {
                val dotPos = filename.lastIndexOf('.')
                if (0 <= dotPos) {
                    extension = filename.substring(dotPos + 1)
                }
            }
        }
        return extension
    }

    /**
     * The directory is returned whether or not mkdirs succeeds.
     */
    fun getDocumentCacheDir(context: Context): File {
        val dir = File(context.cacheDir, "documents")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Without a MIME type from the resolver, the name is the last segment of the whole Uri string.
     * Otherwise it is the DISPLAY_NAME of the first row from the resolver query.
     */
    fun getFileName(context: Context, uri: Uri): String? {
        val mimeType = context.contentResolver.getType(uri)
        var filename: String? = null
        if (mimeType == null) {
            val path = File(uri.toString()).name
            filename = path
        } else {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                try {
                    val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    filename = cursor.getString(nameIndex)
                } finally {
                    cursor.close()
                }
            }
        }
        return filename
    }

    /**
     * With no '/', lastIndexOf gives -1, so the whole string is returned.
     */
    fun getName(filename: String?): String? {
        return if (filename == null) {
            null
        } else filename.substring(filename.lastIndexOf('/') + 1)
    }

    /**
     * Taken names get a counter before the extension: if "report.pdf" exists, the loop tries
     * "report(1).pdf", then "report(2).pdf", and so on. A leading-dot name like ".cfg" has no
     * extension split and becomes ".cfg(1)". A null name makes the file the directory itself,
     * which exists, so the result is "(1)". If createNewFile returns false or throws, the result
     * is null.
     */
    fun generateFileName(originName: String?, directory: File?): File? {
        var name = getName(originName) ?: ""
        var extension = ""
        var file = File(directory, name)
        if (file.exists()) {
            val i = name.lastIndexOf('.')
            if (i > 0) {
                extension = name.substring(i)
                name = name.substring(0, i)
            }
            // Append (1), (2), ... until the name is free
            var i2 = 0
            while (file.exists()) {
                i2++
                file = File(directory, "$name($i2)$extension")
            }
        }
        return try {
            if (file.createNewFile()) {
                file
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Copies in 1024-byte chunks and truncates any existing destination. A null input stream
     * yields an empty file. Open and write exceptions reach the caller, while close errors are
     * only printed.
     */
    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var inputStream: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            bos = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024)
            var len = inputStream?.read(buf) ?: -1
            while (len != -1) {
                bos.write(buf, 0, len)
                len = inputStream?.read(buf) ?: -1
            }
        } finally {
            try {
                inputStream?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
