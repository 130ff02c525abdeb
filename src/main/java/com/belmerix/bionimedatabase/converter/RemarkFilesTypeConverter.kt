/*
 * Room converter pair storing a list of RemarkFile objects as a JSON array column through one
 * shared Gson.
 */
package com.belmerix.bionimedatabase.converter

import androidx.room.TypeConverter
import com.belmerix.bionimedatabase.data.model.RemarkFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RemarkFilesTypeConverter {
    val gson: Gson = Gson()

    @TypeConverter
    @JvmStatic
    fun RemarkFileListFromJsonArray(string: String?): List<RemarkFile> {
        return if (string.isNullOrEmpty()) {
            arrayListOf()
        } else {
            val filelistType = object : TypeToken<List<RemarkFile>>() {}.type
            return gson.fromJson(string,filelistType)
        }
    }

    @TypeConverter
    @JvmStatic
    fun RemarkFileListToJsonArray(list: List<RemarkFile>?): String {
        return gson.toJson(list)
    }
}
