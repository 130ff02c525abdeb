/*
 * Room type converters that store a patient's string lists, care areas and latest HbA1c items as
 * JSON text columns and rebuild them on read. All of them share one Gson instance. Each reader
 * maps null or empty text to an empty list and otherwise parses with a TypeToken, and each writer
 * is the plain toJson counterpart.
 */
package com.belmerix.bionimedatabase.converter

import androidx.room.TypeConverter
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PatientTypeConverter {

    /**
     * Shared by every converter here; it is a var, so assigning another Gson changes how all these
     * columns are read and written.
     */
    var gson: Gson = Gson()

    @TypeConverter
    @JvmStatic
    fun stringToStringList(meters: String?): List<String> {
        return if (meters == null || meters.isEmpty()) {
            arrayListOf()
        } else {
            // The anonymous TypeToken subclass keeps List<String> at runtime; without it Gson
            // would not know the element type.
            val meterListType = object : TypeToken<List<String>>() {}.type
            return gson.fromJson(meters, meterListType)
        }
    }

    @TypeConverter
    @JvmStatic
    fun stringListToString(list: List<String>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun jsonToCareAreaList(json: String?): List<PatientEntity.CareArea> {
        return if (json == null || json.isEmpty()) {
            arrayListOf()
        } else {
            val careAreaListType =
                object : TypeToken<List<PatientEntity.CareArea>>() {}.type
            return gson.fromJson(json, careAreaListType)
        }
    }

    @TypeConverter
    @JvmStatic
    fun careAreaListToJson(list: List<PatientEntity.CareArea>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun latestHbA1cItemListToJson(list: List<PatientEntity.LatestHbA1cItem>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    @JvmStatic
    fun jsonTolatestHbA1cItemList(json: String?): List<PatientEntity.LatestHbA1cItem> {
        return if (json == null || json.isEmpty()) {
            arrayListOf()
        } else {
            val hbA1cItemListType =
                object : TypeToken<List<PatientEntity.LatestHbA1cItem>>() {}.type
            return gson.fromJson(json, hbA1cItemListType)
        }
    }
}
