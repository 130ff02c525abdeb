/*
 * Bundles two HbA1cData values and an OverallData with an eHbA1c string defaulting to "--".
 */
package com.belmerix.pmd.data.modles.overall

data class OverallStatusPageData(
    var eHbA1c: String = "--",
    var centerHbA1c: HbA1cData,
    var endHbA1c: HbA1cData,
    var overallData: OverallData
)
