package com.belmerix.network.model.operator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the POCT operator sync (/API/meter/2/operator/v1).
 */
open class SyncOperator {
    @Expose
    var currentPage: Int = 0

    @Expose
    var totalPage: Int = 0

    @Expose
    @SerializedName("operator")
    var operatorList: MutableList<OperatorInfo> = mutableListOf()
}
