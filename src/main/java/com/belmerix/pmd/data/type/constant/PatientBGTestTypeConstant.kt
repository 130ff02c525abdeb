/*
 * The two origin strings for patient BG tests, which the PatientBGTestType annotation checks
 * against.
 */
package com.belmerix.pmd.data.type.constant

object PatientBGTestTypeConstant {
    const val PatientBGTestFromPatientEvent = "PatientBGTestFromPatientEvent"
    const val PatientBGTestFromPatientOverall = "PatientBGTestFromOverall"
}
