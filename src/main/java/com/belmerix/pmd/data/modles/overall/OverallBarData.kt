/*
 * Groups three integer averages for hypo, hyper and in-range, all defaulting to zero.
 */
package com.belmerix.pmd.data.modles.overall

class OverallBarData(
    var avgHypo: Int = 0,
    var avgHyper: Int = 0,
    var avgInRange: Int = 0
)
