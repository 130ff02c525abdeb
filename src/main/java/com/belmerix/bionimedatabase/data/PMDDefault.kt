/*
 * Gives an empty string as the default for PMDName.LAST_CHECK_UPDATE_TIME.
 */
package com.belmerix.bionimedatabase.data

object PMDDefault {
    const val LAST_CHECK_UPDATE_TIME = ""
}
