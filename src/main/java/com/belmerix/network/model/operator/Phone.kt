/*
 * Area code and number pair held by OperatorInfo, both empty strings by default.
 */
package com.belmerix.network.model.operator

data class Phone(
    var areaCode: String = "",
    var number: String = ""
)
