/*
 * Gson model of an operator record; any field the JSON omits keeps its default from the
 * no-argument constructor.
 */
package com.belmerix.network.model.operator

import com.google.gson.annotations.Expose

class OperatorInfo {

    @Expose
    var opId: Int = 0

    @Expose
    var lName: String = ""

    @Expose
    var fName: String = ""

    @Expose
    var account: String? = ""

    @Expose
    var name: String = ""

    @Expose
    var gender: String? = ""

    @Expose
    var identity: String = ""

    @Expose
    var puid: String = ""

    /**
     * Filled from a nested JSON object and starts as an empty Phone.
     */
    @Expose
    var phone: Phone = Phone()

}
