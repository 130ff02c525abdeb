/*
 * Holds a glucose integer together with hi and lo integers, all defaulting to zero.
 */
package com.belmerix.pmd.data.modles.overall

data class OverallGlucose(
    var glucose: Int = 0,
    var hi: Int = 0,
    var lo: Int = 0
)
