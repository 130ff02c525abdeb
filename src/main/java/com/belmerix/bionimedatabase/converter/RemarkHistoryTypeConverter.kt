/*
 * Room converter pair storing RemarkHistory lists as JSON array text; null or empty text reads
 * back as an empty list.
 */
package com.belmerix.bionimedatabase.converter

import androidx.room.TypeConverter
import com.belmerix.bionimedatabase.data.model.RemarkHistory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RemarkHistoryTypeConverter {
    val gson: Gson = Gson()

    @TypeConverter
    @JvmStatic
    fun remarkHistoryListFromJsonArray(remarkHistoryString: String?): List<RemarkHistory> {
        return if (remarkHistoryString.isNullOrEmpty()) {
            arrayListOf()
        } else {
            val remarkHistoryListType = object : TypeToken<List<RemarkHistory>>() {}.type
            return gson.fromJson(remarkHistoryString, remarkHistoryListType)
        }
    }

    @TypeConverter
    @JvmStatic
    fun remarkHistoryListToJsonArray(remarkHistoryList: List<RemarkHistory?>?): String {
        return gson.toJson(remarkHistoryList)
    }
}
