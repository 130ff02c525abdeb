/*
 * Pairs one page of patients with its paging counters. Both start empty.
 */
package com.belmerix.network.model.Patient

data class PatientData(
    var pageable: Pageable = Pageable(),
    var patients: List<PatientList> = emptyList()
)
