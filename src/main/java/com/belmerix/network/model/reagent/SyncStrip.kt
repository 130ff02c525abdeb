package com.belmerix.network.model.reagent

import com.google.gson.annotations.Expose

/**
 * One page of the POCT strip sync (/API/meter/2/strip/v1); the callers page on currentPage and totalPage.
 */
open class SyncStrip {
    @Expose
    var currentPage: Int = 0

    @Expose
    var totalPage: Int = 0
}
