/*
 * Holds clear-set and last-update key pairs, one pair for reagents and one for strips.
 */
package com.belmerix.bionimedatabase.data

object ReagentName: ConfigName() {
    const val REAGENT_CLEAR_SET = "reagent_clear_set"
    const val REAGENT_LAST_UPDATE_UTC_TIME = "reagent_last_update_utc_time"
    const val STRIP_CLEAR_SET = "strip_clear_set"
    const val STRIP_LAST_UPDATE_UTC_TIME = "strip_last_update_utc_time"
}
