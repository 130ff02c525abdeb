/*
 * Declares a sealed hierarchy whose singleton subtypes hold compile-time constants: ClinicName
 * gives clinic setting key strings, and ClinicDefault gives a value under each same-named member.
 * Other singletons in this package, such as GeneralName and NetworkDefault, also extend
 * ConfigName, while MedicalOrderName, OperatorName and PMDName do not.
 */
package com.belmerix.bionimedatabase.data

sealed class ConfigName {

    object ClinicName : ConfigName() {
        const val CODE = "code"
        const val NAME = "name"
        const val LOCALE = "locale"
        const val TIME_ZONE = "timeZone"
        const val NEED_CHECK_DUPLICATE_PATIENT_RESULT = "needCheckDuplicatePatientResult"
        const val GRID = "grid"
        const val HOSPITALIZED = "hospitalized"
        const val GLUCOSE_REPORT_CONFIG = "glucoseReportConfig"
        const val TYPE = "type"
        const val URL = "url"
        const val PORT = "port"
        const val UNIT = "unit"
        const val PRIVACY_POLICY_CHECKED = "PrivacyPolicy"
        const val CAN_USE_MANUAL_TEST = "canUseManualTest"
        const val LAST_RES_TIME = "lastResponseTime"
        const val LAST_CHECK_UPDATE_DATE = "checkLastUpdateDate"
        const val NEED_RELOAD_CARE_AREA_PATIENT_LIST = "needReloadCareAreaPatientList"
    }

    /**
     * Value types differ by member, so PORT and CAN_USE_MANUAL_TEST default to the Int 0, while
     * CODE, TYPE and UNIT default to the string "0".
     */
    object ClinicDefault : ConfigName() {
        const val CODE = "0"
        const val NAME = "none"
        const val LOCALE = "none"
        const val TIME_ZONE = "none"
        const val NEED_CHECK_DUPLICATE_PATIENT_RESULT = false
        const val GRID = false
        const val HOSPITALIZED = false
        const val GLUCOSE_REPORT_CONFIG = false
        const val TYPE = "0"
        const val URL = ""
        const val PORT = 0
        const val UNIT = "0"
        const val PRIVACY_POLICY_CHECKED = false
        const val CAN_USE_MANUAL_TEST = 0
        const val LAST_RES_TIME = ""
        const val LAST_CHECK_UPDATE_DATE = "19000101"
        const val NEED_RELOAD_CARE_AREA_PATIENT_LIST = false
    }
}
