/*
 * Gives an empty string as the default last-update time for patient keys.
 */
package com.belmerix.bionimedatabase.data

object PatientDefault: ConfigName() {
    const val LAST_UPDATE_UTC_TIME = ""
}
