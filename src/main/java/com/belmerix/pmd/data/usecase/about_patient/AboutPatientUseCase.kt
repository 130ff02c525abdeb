/*
 * Serves the meter query through the two delegated repositories, passing the list from
 * getPatientMeterList straight to the callback before getGlucoseMeter returns.
 */
package com.belmerix.pmd.data.usecase.about_patient

import com.belmerix.bionimedatabase.data.model.MeterEntity
import com.belmerix.pmd.data.repository.meter.IMeterRepository
import com.belmerix.pmd.data.repository.patient.IPatientRepository

class AboutPatientUseCase(
    patientRepository: IPatientRepository,
    meterRepository: IMeterRepository
) : IPatientRepository by patientRepository,
    IMeterRepository by meterRepository,
    IAboutPatientUseCase {

    override fun getGlucoseMeter(serverID: String, result: (List<MeterEntity>) -> Unit) {
        result(getPatientMeterList(serverID))
    }
}
