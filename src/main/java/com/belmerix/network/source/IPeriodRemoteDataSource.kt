/*
 * Declares one call that syncs a clinic's period configuration, delivering a GlobalResponseArray
 * of PeriodInfo through a Result callback.
 */
package com.belmerix.network.source

import com.belmerix.bionimeutils.Result
import com.belmerix.network.model.global.GlobalResponseArray
import com.belmerix.network.model.period.PeriodInfo

interface IPeriodRemoteDataSource {
    fun syncPeriodConfig(clinicId: String, result: (Result<GlobalResponseArray<PeriodInfo>>) -> Unit)
}
