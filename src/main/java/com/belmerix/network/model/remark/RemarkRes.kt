/*
 * Pairs a remark id, 0 by default, with a list of retained strings.
 */
package com.belmerix.network.model.remark

data class RemarkRes(
    val remarkId: Int = 0,
    val remarkRetainList: List<String>
)
