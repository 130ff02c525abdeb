/*
 * Value holding a single day string, empty when none is given.
 */
package com.belmerix.pmd.ui.adapter

data class RemarkHeader(val day: String = "")
