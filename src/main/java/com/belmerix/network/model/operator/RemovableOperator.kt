/*
 * Gson model for one page of removable operator accounts, carrying the current and total page
 * counts next to the entries.
 */
package com.belmerix.network.model.operator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RemovableOperator {

    @Expose
    var currentPage: Int = 0

    @Expose
    var totalPage: Int = 0

    /**
     * Read from the JSON key "operator", and each element keeps only its account string.
     */
    @Expose
    @SerializedName("operator")
    var removableAccountJsonObjectList: MutableList<AccountJsonObject> = mutableListOf()

    data class AccountJsonObject(
        @Expose
        val account: String = ""
    )
}
