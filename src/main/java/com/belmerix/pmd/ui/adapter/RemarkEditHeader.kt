/*
 * Immutable value holding three strings, including bedTime, for a remark edit header.
 */
package com.belmerix.pmd.ui.adapter

data class RemarkEditHeader(
    val ac: String,
    val pc: String,
    val bedTime: String,
)
