/*
 * Immutable clinic record with identifiers, integer-coded option settings and a nested Env holding
 * its locale and server settings.
 */
package com.belmerix.network.model.clinic

data class ClinicInfo(
    val uid: Int,
    val code: String,
    val name: String,
    val type: Int,
    val env: Env,
    val patientSearchOption: Int,
    val patientNameOption: Int,
    val patientDataOption: Int,
    val glucoseReportConfig: Int,
    val canUseManualTest: Int,
)
