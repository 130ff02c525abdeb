/*
 * Wraps one clinic identifier string as the parameters for a sync.
 */
package com.belmerix.pmd.data.usecase.patient_event

data class DifferenceSetPatientSyncParameters(
    val clinicID: String
)
