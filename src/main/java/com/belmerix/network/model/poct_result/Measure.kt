/*
 * Gson model for one measurement entry of a result upload; its read-only vals are filled by Gson
 * reflection and otherwise stay at -1 or an empty string.
 */
package com.belmerix.network.model.poct_result

import com.google.gson.annotations.Expose

open class Measure {

    @Expose
    val resultValue: Int = -1

    @Expose
    val no: String = ""

    @Expose
    val modifyTime: String = ""

    @Expose
    val resultMeter: String = ""

    @Expose
    val resultKey: String = ""

    @Expose
    val message: String = ""

    @Expose
    val statusCode: Int = -1
}
