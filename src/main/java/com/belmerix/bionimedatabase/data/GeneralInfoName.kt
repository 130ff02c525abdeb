/*
 * Holds snake_case key strings for language, date, time, year, location and timeout settings as
 * ConfigName singleton constants.
 */
package com.belmerix.bionimedatabase.data

object GeneralInfoName: ConfigName() {
    const val LANGUAGE = "language"
    const val DATE_FORMAT = "date_format"
    const val TIME_FORMAT = "time_format"
    const val YEAR_FORMAT = "year_format"
    const val LOCATION = "location"
    const val POWER_SAVING_TIMEOUT = "power_saving_timeout"
    const val SCREEN_OFF_TIMEOUT = "screen_off_timeout"
}
