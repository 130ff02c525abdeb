/*
 * Restricts annotated strings to the two PatientBGTestTypeConstant values. Retention is SOURCE, so
 * lint performs the check and nothing is checked at runtime.
 */
package com.belmerix.pmd.data.type.annotation

import androidx.annotation.StringDef
import com.belmerix.pmd.data.type.constant.PatientBGTestTypeConstant

@StringDef(
    PatientBGTestTypeConstant.PatientBGTestFromPatientEvent,
    PatientBGTestTypeConstant.PatientBGTestFromPatientOverall
)
@Retention(AnnotationRetention.SOURCE)
annotation class PatientBGTestType()
