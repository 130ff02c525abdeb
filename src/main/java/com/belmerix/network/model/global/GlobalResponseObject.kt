package com.belmerix.network.model.global

import com.google.gson.annotations.Expose

/**
 * Typed envelope made from a GlobalResponseAny by toGlobalResponseObject.
 */
open class GlobalResponseObject<T> : GlobalElement() {
    @Expose
    var data: T? = null
}
