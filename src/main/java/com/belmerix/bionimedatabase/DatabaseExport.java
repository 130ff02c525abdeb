/*
 * Writes zip archives to a chosen directory: zipExportDatabase packs this app's Room database file
 * as a single entry, and zipExport packs the plain files found directly in a directory. Both copy
 * bytes through a 1024-byte buffer into a ZipOutputStream and close their streams in finally
 * blocks. Both print and swallow any IOException, so the caller gets neither a result nor an error
 * back.
 */
package com.belmerix.bionimedatabase;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DatabaseExport {

    private static final int BUFFER_SIZE = 1024;
    private static final String TAG = "DatabaseExport";

    /**
     * Export the database as a zip file into the specified target directory
     *
     * @param context        context
     * @param targetFilePath export target directory
     * @param zipFileName    zip file name
     */
    public static void zipExportDatabase(Context context, File targetFilePath, String zipFileName) {
        // Builds the app's private databases directory from the platform data directory and the
        // package name, e.g. /data/data/<package>/databases.
        File dbFileDir = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases");
        // Takes the file name from the open helper, which is DATABASE_NAME; calling getDatabase
        // here also builds the Room singleton if it does not exist yet.
        String dbFileName = MyRoomDatabase.getDatabase(context).getOpenHelper().getDatabaseName();

        File dbFile = new File(dbFileDir, dbFileName);
        File zipFile = new File(targetFilePath, zipFileName);
        try {
            FileInputStream fi = new FileInputStream(dbFile);
            BufferedInputStream sourceBIS = new BufferedInputStream(fi, BUFFER_SIZE);
            // Stays null until the output file opens, so the finally block can tell whether there
            // is a zip stream to close.
            ZipOutputStream zipOutputStream = null;
            int count;
            try {
                zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
                byte[] buffer = new byte[BUFFER_SIZE];
                ZipEntry entry = new ZipEntry(dbFileName);
                zipOutputStream.putNextEntry(entry);
                // read returns the number of bytes it filled, or -1 at end of file; a 2500-byte
                // file is copied as 1024, 1024 and then 452 bytes.
                while ((count = sourceBIS.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zipOutputStream.write(buffer, 0, count);
                }
            } finally {
                sourceBIS.close();
                if (zipOutputStream != null) {
                    // Closing finishes the archive, writing its central directory, and closes the
                    // buffered file stream beneath it.
                    zipOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compress the files of a directory (subdirectories are skipped) to a zip file
     *
     * @param sourceFilePath source file directory
     * @param targetFilePath target file directory
     * @param zipFileName    zip file name
     */
    public static void zipExport(File sourceFilePath, File targetFilePath, String zipFileName) {
        // listFiles gives null when the path is not a readable directory; that case and an empty
        // directory both return before any zip file is created.
        File[] files = sourceFilePath.listFiles();
        if (null == files || files.length <= 0) {
            return;
        }
        File zipFile = new File(targetFilePath, zipFileName);
        try {
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            try {
                byte[] buffer = new byte[BUFFER_SIZE];

                for (int i = 0; i < files.length; i++) {
                    // Only the top level is archived; directories are skipped, not descended into.
                    if (files[i].isDirectory()) {
                        continue;
                    }
                    FileInputStream fi = new FileInputStream(files[i]);
                    BufferedInputStream sourceBIS = new BufferedInputStream(fi, BUFFER_SIZE);
                    int count;
                    try {
                        // Entries carry the bare file name, so the archive is flat.
                        ZipEntry entry = new ZipEntry(files[i].getName());
                        zipOutputStream.putNextEntry(entry);
                        while ((count = sourceBIS.read(buffer, 0, BUFFER_SIZE)) != -1) {
                            zipOutputStream.write(buffer, 0, count);
                        }
                    } finally {
                        // Runs even when copying fails, so the entry is ended and the source is
                        // closed before the exception reaches the catch below.
                        zipOutputStream.closeEntry();
                        sourceBIS.close();
                        fi.close();
                    }
                }
            } finally {
                zipOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
