/*
 * Response model with high and low counts, a total, a result and an error message.
 */
package com.belmerix.network.model.careArea

data class CareAreaCounts(
    val result: Int = 0,
    val errMsg: String = "",
    val hiCount: Int = 0,
    val loCount: Int = 0,
    val total: Int = 0
)
