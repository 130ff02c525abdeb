package com.belmerix.network.model.reagent

import com.google.gson.annotations.Expose

/**
 * One page of the POCT removable strip list (/API/meter/2/strip/v1?type=clean); the callers page on currentPage and totalPage.
 */
open class RemovableStrip {
    @Expose
    var currentPage: Int = 0

    @Expose
    var totalPage: Int = 0
}
