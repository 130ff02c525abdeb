/*
 * Holds care-area settings in a mutable data class whose constructor defaults come from the nested
 * constant object. A no-argument instance gets search, name and data options of 1, the glucose
 * report turned off, and empty custom report, identity and last update time. The three Int options
 * are nullable, so null can replace those defaults.
 */
package com.belmerix.pmd.configuration.impl

data class CareAreaConfig(
    var patientSearchOption: Int? = CareAreaConfigDefault.PATIENT_SEARCH_OPTION,
    var patientNameOption: Int? = CareAreaConfigDefault.PATIENT_NAME_OPTION,
    var patientDataOption: Int? = CareAreaConfigDefault.PATIENT_DATA_OPTION,
    var glucoseReportConfig: Boolean = CareAreaConfigDefault.GLUCOSE_REPORT_CONFIG,
    var careAreaCustomReport: String = CareAreaConfigDefault.CARE_AREA_CUSTOM_REPORT,
    var patientIdentity: String = CareAreaConfigDefault.PATIENT_IDENTITY,
    var careAreaLastUpdateTime: String = CareAreaConfigDefault.CARE_AREA_LAST_UPDATE_TIME
) {
    object CareAreaConfigDefault {

        const val PATIENT_SEARCH_OPTION = 1

        const val PATIENT_NAME_OPTION = 1

        const val PATIENT_DATA_OPTION = 1

        const val GLUCOSE_REPORT_CONFIG = false

        const val CARE_AREA_CUSTOM_REPORT = ""

        const val PATIENT_IDENTITY = ""

        const val CARE_AREA_LAST_UPDATE_TIME = ""
    }
}
