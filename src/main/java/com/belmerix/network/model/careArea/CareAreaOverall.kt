/*
 * Response model with a result, error message, data list and high and low filters.
 */
package com.belmerix.network.model.careArea

data class CareAreaOverall(
    val result: Int = 0,
    val errMsg: String = "",
    var data: List<Data> = emptyList(),
    var hi: HiOrLoFilter = HiOrLoFilter(),
    var lo: HiOrLoFilter = HiOrLoFilter()
)
