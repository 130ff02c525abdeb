/*
 * Reads a hospitalized flag from the delegated config repository and passes it to the caller's
 * callback, ignoring the parameters.
 */
package com.belmerix.pmd.data.usecase.patient_event

import com.belmerix.bionimeutilsandroid.logE
import com.belmerix.pmd.data.repository.config.IConfigRepository
import com.belmerix.pmd.data.usecase.UseCase

class GetHospitalizedStatusUseCase(
    configRepository: IConfigRepository
) : UseCase<GetHospitalizedStatusParameters, Boolean>(),
    IConfigRepository by configRepository {
    override fun execute(
        params: GetHospitalizedStatusParameters,
        result: (Boolean) -> Unit
    ) {
        try {
            getHospitalizedStatus {
                result(it)
            }
        } catch (e: Exception) {
            // A synchronously thrown exception is only logged, so result is not called.
            logE("$e")
        }
    }
}
