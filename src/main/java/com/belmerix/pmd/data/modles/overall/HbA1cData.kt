/*
 * Holds one HbA1c reading's text, range flag, comparison outcome and date.
 */
package com.belmerix.pmd.data.modles.overall

data class HbA1cData(
    var value: String = "",
    var outOfRange: Boolean = false,
    var compareCompareState: HbA1cCompareState = HbA1cCompareState.NONE,
    var date: String = ""
)
