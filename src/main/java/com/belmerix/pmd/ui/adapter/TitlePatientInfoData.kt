/*
 * Holds the patient summary fields as preformatted display strings.
 */
package com.belmerix.pmd.ui.adapter

data class TitlePatientInfoData(
    val yearsOld: String,
    val diabetesType: String,
    val inCareDay: String,
    val inCareMeasure: String
)
