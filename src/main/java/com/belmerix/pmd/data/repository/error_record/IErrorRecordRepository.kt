/*
 * Contract for saving an error record and reporting a Long result by callback.
 */
package com.belmerix.pmd.data.repository.error_record

import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity

interface IErrorRecordRepository {
    fun addErrorRecord(errorRecordEntity: ErrorRecordEntity, result: (Long) -> Unit)
}
