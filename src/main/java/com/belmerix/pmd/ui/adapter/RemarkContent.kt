/*
 * Immutable value pairing a remark's text with its author name and profession type.
 */
package com.belmerix.pmd.ui.adapter

data class RemarkContent(
    val contentString: String,
    val authorName: String,
    val professionType: String
)
