/*
 * Gson model for one dispatch entry of a result upload; every field is a nullable val and stays
 * null when the JSON omits it.
 */
package com.belmerix.network.model.poct_result

import com.google.gson.annotations.Expose

open class Dispatch {

    @Expose
    val dispatchId: Int? = null

    @Expose
    val isAutoGenerate: Int? = null

    @Expose
    val message: String? = null

    @Expose
    val modifyTime: String? = null

    @Expose
    val no: String? = null

    @Expose
    val statusCode: Int? = null
}
