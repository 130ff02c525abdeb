/*
 * Room converter pair storing a list of measure-time strings as a JSON array column, using one
 * shared Gson.
 */
package com.belmerix.bionimedatabase.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object QCPlanTypeConverter {

    val gson: Gson = Gson()

    @TypeConverter
    @JvmStatic
    fun stringToMeasureTimeList(measureTimes: String?): List<String> {
        // Only null maps to an empty list here; any other text, including empty text, goes to
        // Gson.
        return if (measureTimes == null) {
            listOf()
        } else {
            val typeToken = object : TypeToken<List<String>>() {}.type
            gson.fromJson(measureTimes,typeToken)
        }
    }

    @TypeConverter
    @JvmStatic
    fun MeasureTimeListToString(list: List<String>): String {
        return gson.toJson(list)
    }

}
