/*
 * Adds callback versions of period lookups, each running the matching DAO query on the delegated
 * diskIO executor and passing its result back.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.PeriodDao
import com.belmerix.bionimedatabase.data.model.PeriodEntity
import com.belmerix.bionimedatabase.source.IPeriodLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class PeriodLocalDataSourceImpl(periodDao: PeriodDao, appExecutors: IAppExecutors) : IPeriodLocalDataSource, PeriodDao by periodDao, IAppExecutors by appExecutors {

    override fun getPeriod(periodCode: String, result: (PeriodEntity?) -> Unit) {
        // The one-argument call binds to the delegated DAO query, not this overload; the result
        // arrives on the diskIO thread.
        diskIO.execute { result.invoke(this@PeriodLocalDataSourceImpl.getPeriod(periodCode)) }
    }

    override fun getPeriodStringById(periodId: Int, result: (String?) -> Unit) {
        diskIO.execute { result.invoke(this@PeriodLocalDataSourceImpl.getPeriodStringById(periodId)) }
    }
}
