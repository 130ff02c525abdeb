package com.belmerix.bionimeutilsandroid

import android.util.Log

/**
 * Logcat helpers that take their tag from an object: a String is used as the tag itself, anything
 * else gives its class's simple name.
 */
object LogUtils {

    fun logD(any: Any, msg: String) {
        Log.d(tagOf(any), msg)
    }

    fun logE(any: Any, msg: String) {
        Log.e(tagOf(any), msg)
    }

    fun logI(any: Any, msg: String) {
        Log.i(tagOf(any), msg)
    }

    /**
     * Logs the list as one "[a, b, c]" line and returns that text.
     */
    fun printlog(any: Any, list: List<*>): String {
        val text = list.toString()
        Log.d(tagOf(any), text)
        return text
    }

    private fun tagOf(any: Any): String = if (any is String) {
        any
    } else {
        any.javaClass.simpleName.ifEmpty { any.javaClass.name }
    }
}

fun Any.logD(msg: String) = LogUtils.logD(this, msg)

fun Any.logE(msg: String) = LogUtils.logE(this, msg)

fun Any.logI(msg: String) = LogUtils.logI(this, msg)

fun Any.printlog(list: List<*>): String = LogUtils.printlog(this, list)

/**
 * The tag object is given explicitly, as in logD(this, "...") or logD(TAG, "...").
 */
@JvmName("logDWithTag")
fun logD(any: Any, msg: String) = LogUtils.logD(any, msg)

@JvmName("logEWithTag")
fun logE(any: Any, msg: String) = LogUtils.logE(any, msg)
