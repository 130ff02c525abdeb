/*
 * Carries the patient UID that selects whose readings LoadReadingsDataUseCase loads.
 */
package com.belmerix.pmd.data.usecase.bg_readings

data class LoadReadingsDataParameters(val patientUID: String)
