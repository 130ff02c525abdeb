/*
 * Holds paired high/low integer targets and an hba1c float, all defaulting to zero.
 */
package com.belmerix.network.model.Patient

data class Target(
    var acHigh: Int = 0,
    var acLow: Int = 0,
    var bedTimeHigh: Int = 0,
    var bedTimeLow: Int = 0,
    var hba1c: Float = 0f,
    var pcHigh: Int = 0,
    var pcLow: Int = 0
)
