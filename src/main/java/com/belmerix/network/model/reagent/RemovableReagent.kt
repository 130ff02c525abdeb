package com.belmerix.network.model.reagent

import com.google.gson.annotations.Expose

/**
 * One page of the POCT removable reagent list (/API/meter/2/reagent/v1?type=clean); the callers page on currentPage and totalPage.
 */
open class RemovableReagent {
    @Expose
    var currentPage: Int = 0

    @Expose
    var totalPage: Int = 0
}
