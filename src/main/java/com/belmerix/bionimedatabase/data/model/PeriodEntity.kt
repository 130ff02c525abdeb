/*
 * Holds one period option as mutable data fields; periodOrder, period and mark default to -1,
 * while id defaults to 0.
 */
package com.belmerix.bionimedatabase.data.model

data class PeriodEntity(
    var id: Int = 0,
    var displayPeriod: String = "",
    var periodCode: String = "",
    var periodOrder: Int = -1,
    var period: Int = -1,
    var mark: Int = -1,
    var defaultPeriod: Boolean = false //是否為預設選項
)
