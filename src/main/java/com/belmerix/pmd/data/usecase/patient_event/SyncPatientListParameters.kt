/*
 * Wraps a single clinic ID string as an immutable parameter object.
 */
package com.belmerix.pmd.data.usecase.patient_event

data class SyncPatientListParameters (val clinicID: String)
