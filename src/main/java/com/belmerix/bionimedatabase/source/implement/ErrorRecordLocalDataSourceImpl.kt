/*
 * Writes error records through ErrorRecordDao inside a diskIO task, with IAppExecutors delegated
 * to the injected executors.
 */
package com.belmerix.bionimedatabase.source.implement

import com.belmerix.bionimedatabase.dao.ErrorRecordDao
import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity
import com.belmerix.bionimedatabase.source.IErrorRecordLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class ErrorRecordLocalDataSourceImpl(
    private val errorRecordDao: ErrorRecordDao,
    appExecutors: IAppExecutors
) : IErrorRecordLocalDataSource,
    IAppExecutors by appExecutors {

    override fun insertErrorRecord(errorRecordEntity: ErrorRecordEntity, result: ((Long) -> Unit)?) {
        diskIO.execute {
            val insertResult = errorRecordDao.insertErrorRecord(errorRecordEntity)
            // The callback is optional; when given, it receives the DAO's Long insert result from
            // within the same diskIO task.
            result?.let {
                it.invoke(insertResult)
            }
        }
    }
}
