/*
 * Declares lookup of the database files and their path, both nullable.
 */
package com.belmerix.bionimeutilsandroid

import java.io.File

interface IDatabaseFileHelper {
    fun getDatabaseFile(): List<File?>?
    fun getDatabaseFilePath(): String?
}
