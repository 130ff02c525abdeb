/*
 * A callback-based contract for fetching the meters tied to a server ID.
 */
package com.belmerix.pmd.data.usecase.about_patient

import com.belmerix.bionimedatabase.data.model.MeterEntity

interface IAboutPatientUseCase {

    fun getGlucoseMeter(serverID: String, result: (List<MeterEntity>) -> Unit)
}
