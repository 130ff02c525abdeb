/*
 * Declares two clinic lookups by clinicId, getClinicInfo and checkClinic, both reporting through a
 * callback taking a Result of GlobalResponseAny.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseAny

interface IClinicRemoteDataSource {
    fun getClinicInfo(clinicId: String, result: (Result<GlobalResponseAny>) -> Unit)
    fun checkClinic(clinicId: String, result: (Result<GlobalResponseAny>) -> Unit)
}
