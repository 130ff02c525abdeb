/*
 * Mutable care area summary whose properties all start at set defaults.
 */
package com.belmerix.network.model.careArea

class Data {

    var id = 0

    var areaType = 0

    var name = ""

    var title = ""

    var patientCount = 0

    var hiCount = 0

    var loCount = 0

    var professionCount = 0

    /**
     * The average and percent text fields default to "--" rather than a numeric zero.
     */
    var measureAverage = "--"

    var lowPercent = "--"

    var hiPercent = "--"

    var measureUnit = 1

    var config = CareAreaConfig()

}
