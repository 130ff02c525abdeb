/*
 * JSON helpers: a validity check that tries to parse the text, and factories for Gson set up
 * either for @Expose-only fields or for one registered TypeAdapter.
 */
package com.belmerix.bionimeutils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

object GsonUtil {

    private val gson = Gson()
    val TAG = "GsonUtil"

    /**
     * Only a JSON object passes; a top-level array string makes JSONObject throw and returns
     * false.
     */
    @JvmStatic fun isJSONValid(jsonInString: String): Boolean {
        return try {
            JSONObject(jsonInString)
            true
        } catch (ex: JSONException) {
            false
        }

    }

    @JvmStatic fun createGson(): Gson {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }

    @JvmStatic fun <T> createGson(type: Type, adapter: TypeAdapter<T>): Gson {
        return GsonBuilder().registerTypeAdapter(type, adapter).create()
    }


}
