/*
 * Carries the clinic and server IDs that identify one patient lookup.
 */
package com.belmerix.pmd.data.usecase.overall

data class LoadPatientInfoParameters(val clinicID: String, val serverID: String)
