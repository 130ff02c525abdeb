/*
 * Saves error records by handing each one to the local data source, which this class reaches
 * through interface delegation alongside the executors.
 */
package com.belmerix.pmd.data.repository.error_record

import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity
import com.belmerix.bionimedatabase.source.IErrorRecordLocalDataSource
import com.belmerix.bionimeutils.excutor.IAppExecutors

class ErrorRecordRepository(
    errorRecordLocalDataSource: IErrorRecordLocalDataSource,
    appExecutors: IAppExecutors
) : IErrorRecordRepository,
    IErrorRecordLocalDataSource by errorRecordLocalDataSource,
    IAppExecutors by appExecutors {

    override fun addErrorRecord(errorRecordEntity: ErrorRecordEntity, result: (Long) -> Unit) {
        // Passes the Long from insertErrorRecord straight to the caller's callback; when and on
        // which thread it fires is up to the data source.
        this.insertErrorRecord(errorRecordEntity) { result.invoke(it) }
    }
}
