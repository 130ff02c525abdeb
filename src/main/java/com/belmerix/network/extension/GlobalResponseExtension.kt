package com.belmerix.network.extension

import com.belmerix.network.model.global.GlobalElement
import com.belmerix.network.model.global.GlobalResponseAny
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.global.GlobalResponseObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private val gson = Gson()

/**
 * Re-reads the untyped data of this answer as a T, keeping result, errorMessage and responseTime.
 */
fun <T> GlobalResponseAny.toGlobalResponseObject(clazz: Class<T>): GlobalResponseObject<T> = toObject(this, clazz)

/**
 * Re-reads the untyped data of this answer as a list of T, keeping the envelope fields.
 */
fun <T> GlobalResponseAny.toGlobalResponseArray(clazz: Class<T>): GlobalResponseArray<T> = toArray(this, clazz)

private fun <T> toObject(response: GlobalResponseAny, clazz: Class<T>): GlobalResponseObject<T> =
    GlobalResponseObject<T>().also {
        copyElement(response, it)
        it.data = response.data?.let { value -> gson.fromJson(gson.toJsonTree(value), clazz) }
    }

private fun <T> toArray(response: GlobalResponseAny, clazz: Class<T>): GlobalResponseArray<T> =
    GlobalResponseArray<T>().also {
        copyElement(response, it)
        it.setData(response.data?.let { value ->
            gson.fromJson<List<T>>(gson.toJsonTree(value), TypeToken.getParameterized(List::class.java, clazz).type)
        })
    }

private fun copyElement(from: GlobalElement, to: GlobalElement) {
    to.result = from.result
    to.errorMessage = from.errorMessage
    to.responseTime = from.responseTime
}

/**
 * The same conversions for callers that name them through GlobalResponseExtension, as functions
 * of the answer or, imported from here, as its extension.
 */
object GlobalResponseExtension {
    fun <T> toGlobalResponseObject(response: GlobalResponseAny, clazz: Class<T>): GlobalResponseObject<T> =
        toObject(response, clazz)

    fun <T> toGlobalResponseArray(response: GlobalResponseAny, clazz: Class<T>): GlobalResponseArray<T> =
        toArray(response, clazz)

    @JvmName("toGlobalResponseObjectOf")
    fun <T> GlobalResponseAny.toGlobalResponseObject(clazz: Class<T>): GlobalResponseObject<T> = toObject(this, clazz)
}
