/*
 * Holds one camelCase key string; PMDDefault defines its empty default.
 */
package com.belmerix.bionimedatabase.data

object PMDName {
    const val LAST_CHECK_UPDATE_TIME = "lastCheckUpdateTime"
}
