/*
 * Gives an empty JSON array and an empty string as reagent defaults.
 */
package com.belmerix.bionimedatabase.data

object ReagentDefault: ConfigName() {
    const val CLEAR_SET = "[]"
    const val LAST_UPDATE_UTC_TIME = ""
}
