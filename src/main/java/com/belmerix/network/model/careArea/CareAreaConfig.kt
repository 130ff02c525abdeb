/*
 * Gson model for three care-area settings, each read from its snake_case JSON key.
 */
package com.belmerix.network.model.careArea

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string.
 */
data class CareAreaConfig(
    @SerializedName("glucose_report_config")
    val glucoseReportConfig: String = "",
    @SerializedName("care_area_custom_report")
    val careAreaCustomReport: String = "",
    @SerializedName("patient_identity")
    val patientIdentity: String = ""
)
