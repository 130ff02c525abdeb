package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.PeriodEntity

interface IPeriodLocalDataSource {
    fun getPeriod(periodCode: String): PeriodEntity?
    fun insertPeriod(vararg periodEntity: PeriodEntity): List<Long>
    fun deleteAllPeriod()
    fun getDynamicPeriodList(): List<PeriodEntity>
    /**
     * Overload of getPeriod that passes the entity, or null when no period has this code, to a
     * callback instead of returning it.
     */
    fun getPeriod(periodCode: String, result: (PeriodEntity?) -> Unit)
    fun getPeriodStringById(periodId: Int, result: (String?) -> Unit)
}
