/*
 * One reading cell in the biomark table's nested cell list, carrying id and type.
 */
package com.belmerix.pmd.data.modles.biomark

data class BiomarkReadingCell(
    val id: String,
    val reading: String,
    val type: Int
)
