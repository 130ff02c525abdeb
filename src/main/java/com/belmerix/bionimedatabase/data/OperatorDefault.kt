/*
 * Defaults for OperatorName keys: an empty JSON array and an empty string.
 */
package com.belmerix.bionimedatabase.data

object OperatorDefault {
    const val CLEAR_SET = "[]"
    const val LAST_UPDATE_UTC_TIME = ""
}
