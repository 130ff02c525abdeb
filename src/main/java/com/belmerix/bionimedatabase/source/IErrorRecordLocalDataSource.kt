/*
 * Records error entries; the optional callback receives the Long insert result.
 */
package com.belmerix.bionimedatabase.source

import com.belmerix.bionimedatabase.data.model.ErrorRecordEntity

interface IErrorRecordLocalDataSource {
    fun insertErrorRecord(errorRecordEntity: ErrorRecordEntity, result: ((Long) -> Unit)?)
}
