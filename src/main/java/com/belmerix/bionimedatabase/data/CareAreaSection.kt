/*
 * Groups care-area key strings as constants of a Section singleton, each value being its constant
 * name in camel case.
 */
package com.belmerix.bionimedatabase.data

object CareAreaSection: Section() {

    const val PATIENT_DATA_OPTION = "patientDataOption"
    const val PATIENT_NAME_OPTION = "patientNameOption"
    const val PATIENT_IDENTITY = "patientIdentity"
    /**
     * Same string as ConfigName.ClinicName.GLUCOSE_REPORT_CONFIG, so changing one leaves the other
     * as it was.
     */
    const val GLUCOSE_REPORT_CONFIG = "glucoseReportConfig"

    const val CARE_AREA_LAST_UPDATE_TIME = "careAreaLastUpdateTime"
    const val CARE_AREA_CUSTOM_REPORT = "careAreaCustomReport"

    const val PATIENT_SEARCH_OPTION = "patientSearchOption"

}
