/*
 * Holds separate sync and clean last-update time keys for patients.
 */
package com.belmerix.bionimedatabase.data

object PatientName: ConfigName() {
    const val SYNC_LAST_UPDATE_UTC_TIME = "patient_last_update_utc_time"
    const val CLEAN_LAST_UPDATE_UTC_TIME = "clean_last_update_utc_time"
}
