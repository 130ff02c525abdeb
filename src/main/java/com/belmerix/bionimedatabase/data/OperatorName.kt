/*
 * Holds operator clear-set and last-update key strings, outside the ConfigName hierarchy.
 */
package com.belmerix.bionimedatabase.data

object OperatorName {
    const val OPERATOR_CLEAR_SET = "operator_clear_set"
    const val OPERATOR_LAST_UPDATE_UTC_TIME = "operator_last_update_utc_time"
}
