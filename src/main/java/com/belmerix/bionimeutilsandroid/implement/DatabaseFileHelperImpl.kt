/*
 * Locates the app's poct2.db database and collects whichever of its main, shared-memory and
 * write-ahead-log files currently exist on disk.
 */
package com.belmerix.bionimeutilsandroid.implement

import android.content.Context

import com.belmerix.bionimeutilsandroid.IDatabaseFileHelper

import java.io.File

class DatabaseFileHelperImpl(
    val context: Context?
) : IDatabaseFileHelper {
    override fun getDatabaseFilePath(): String? {
        // Null when no context was given.
        return context?.applicationContext?.getDatabasePath("poct2.db")?.absolutePath
    }

    override fun getDatabaseFile(): List<File> {
        val result = mutableListOf<File>()
        getDatabaseFilePath()?.let {
            val f = File(it)
            if (f.exists()) {
                result.add(f)
            }

            // SQLite names companion files by appending -shm and -wal to the database path.
            val shm = File("$it${"-shm"}")
            if (shm.exists()) {
                result.add(shm)
            }

            val wal = File("$it${"-wal"}")
            if (wal.exists()) {
                result.add(wal)
            }
        }

        // Empty when the context is null or none of the files exist.
        return result
    }
}
