/*
 * Packs every non-directory file in a source directory, plus the database files supplied by the
 * delegated IDatabaseFileHelper, into one zip archive, skipping files whose mime type is zip.
 * zipUpload writes the archive into the source directory itself, while zipExport writes it into a
 * separate backup directory. Both call zipProcess, which returns 1 on success and 0 when nothing
 * was written or the write failed.
 */
package com.belmerix.bionimeutilsandroid

import com.belmerix.bionimeutilsandroid.vo.type.MimeType
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * getDatabaseFile is delegated to the helper passed in here.
 */
class LogFileExport(
    helper: IDatabaseFileHelper
) : IDatabaseFileHelper by helper {

    private val BUFFER_SIZE = 1024

    //Zip Upload
    fun zipUpload(sourceFileDirectory: File, fileName: String): Int {
        // The archive is created after the directory is listed, so it is not part of this run's
        // input.
        return zipProcess(sourceFileDirectory, sourceFileDirectory, fileName)
    }

    //Zip Export
    fun zipExport(sourceFileDirectory: File, backupDirectory: File, fileName: String): Int {
        return zipProcess(sourceFileDirectory, backupDirectory, fileName)
    }

    private fun zipProcess(sourceFileDirectory: File, backupDirectory: File, fileName: String): Int {
        var result = 0
        // If the listing is null, no archive is made and 0 is returned, even when database files
        // exist.
        if (sourceFileDirectory.listFiles() != null) {
            val sourceFiles = sourceFileDirectory.listFiles()
            val list: MutableList<File> = sourceFiles!!.toMutableList()
            // Two inputs with the same name make putNextEntry throw a duplicate-entry exception,
            // which deletes the archive and returns 0.
            list.addAll(getDatabaseFile().orEmpty().filterNotNull())

            if (list.isNotEmpty()) {
                val zipFile = File(backupDirectory, fileName)
                try {
                    ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { out ->
                        val data = ByteArray(BUFFER_SIZE)
                        for (file in list) {
                            if (!file.isDirectory) {
                                // Existing zip archives are not packed again
                                if (FileAndImageUtils.getMimeType(file.absolutePath) == MimeType.ZIP.value) {
                                    continue
                                }
                                val fi = FileInputStream(file)
                                BufferedInputStream(fi, BUFFER_SIZE).use { origin ->
                                    val entry = ZipEntry(file.name)
                                    out.putNextEntry(entry)
                                    var count = 0
                                    // read returns -1 at end of stream, which ends the loop.
                                    while (((origin.read(data, 0, BUFFER_SIZE)).also {
                                            count = it
                                        }) >= 0) {
                                        out.write(data, 0, count)
                                    }
                                    out.closeEntry()
                                }
                            }
                        }
                    }

                    // This is reached only if every entry was written and the use block closed the
                    // stream without throwing.
                    result = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the partially written archive.
                    zipFile.delete()
                    result = 0
                    return result
                }
            }
        }
        return result
    }
}
