/*
 * Holds a patient's daily routine as ten raw time strings: bed, breakfast, lunch, dinner and
 * wake-up, each with a weekday and a weekend form.
 */
package com.belmerix.network.model.Patient

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field to its snake_case JSON key, and no time is parsed or checked. Every
 * parameter has a default, so Kotlin also gives a no-arg constructor.
 */
data class DailySchedule (
    @SerializedName("bed_time") var bedTime: String = "",
    @SerializedName("bed_time_weekend") var bedTimeWeekend: String = "",
    @SerializedName("breakfast_time") var breakfastTime: String = "",
    @SerializedName("breakfast_time_weekend") var breakfastTimeWeekend: String = "",
    @SerializedName("dinner_time") var dinnerTime: String = "",
    @SerializedName("dinner_time_weekend") var dinnerTimeWeekend: String = "",
    @SerializedName("lunch_time") var lunchTime: String = "",
    @SerializedName("lunch_time_weekend") var lunchTimeWeekend: String = "",
    @SerializedName("wake_up_time") var wakeUpTime: String = "",
    @SerializedName("wake_up_time_weekend") var wakeUpTimeWeekend: String = ""
)
