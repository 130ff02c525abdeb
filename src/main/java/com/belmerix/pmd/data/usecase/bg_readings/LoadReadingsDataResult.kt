/*
 * Wraps the raw readings list that LoadReadingsDataUseCase delivers on success.
 */
package com.belmerix.pmd.data.usecase.bg_readings

import com.belmerix.bionimedatabase.data.model.ReadingsRawData

data class LoadReadingsDataResult(val result: List<ReadingsRawData>)
