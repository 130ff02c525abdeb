/*
 * Holds a profession plus file and image string lists, all empty by default.
 */
package com.belmerix.network.model.remark

data class RemarkDeleteBean(
    var profession: String = "",
    var files: MutableList<String> = mutableListOf(),
    var images: MutableList<String> = mutableListOf()
)
