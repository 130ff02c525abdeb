/*
 * Declares four period operations; three of them report their results through callbacks, while
 * mockPeriodList takes no callback.
 */
package com.belmerix.pmd.data.repository.period

import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.bionimeutils.Result

interface IPeriodRepository {

    fun getDynamicPeriodList(result: (List<PeriodEntity>) -> Unit)

    fun mockPeriodList()

    fun getPeriodString(periodId: Int, result: (String?) -> Unit)

    fun getLatestPeriod(clinicId: String, result: (Result<Unit>) -> Unit)
}
