/*
 * Carries one meter's serial, its error readings and a single battery level to save.
 */
package com.belmerix.pmd.data.usecase.collect_ble

import com.belmerix.belmerixBLE.model.ErrorData

data class SaveTenErrorDataParameters(
    val meterSN: String,
    val errorData: List<ErrorData>,
    val batteryData: Int
)
