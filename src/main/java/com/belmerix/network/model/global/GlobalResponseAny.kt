/*
 * Response model whose data payload can be any untyped value, extending GlobalElement.
 */
package com.belmerix.network.model.global

import com.google.gson.annotations.Expose

open class GlobalResponseAny : GlobalElement() {
    @Expose
    var data: Any? = null
}
