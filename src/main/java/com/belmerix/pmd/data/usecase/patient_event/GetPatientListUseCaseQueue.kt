/*
 * Pairs one queued search with its result, which stays null until finished or after a newer result
 * wins.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutils.Result

data class GetPatientListUseCaseQueue(
    val params: GetPatientListUseCaseParameters,
    var result: Result<List<PatientEntity>>?
)
