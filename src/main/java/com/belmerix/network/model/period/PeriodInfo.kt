/*
 * Gson model for a period entry; every numeric field starts at -1, so -1 stays in place when the
 * JSON omits that field.
 */
package com.belmerix.network.model.period

import com.google.gson.annotations.Expose

open class PeriodInfo {

    @Expose
    var periodId: Int = -1

    @Expose
    var periodCode: String = ""

    @Expose
    var periodDisplayName: String = ""

    @Expose
    var periodOrder: Int = -1

    @Expose
    var period: Int = -1

    @Expose
    var mark: Int = -1

    @Expose
    var defaultPeriod: Int = -1
}
