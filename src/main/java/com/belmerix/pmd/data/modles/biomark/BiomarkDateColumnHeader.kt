/*
 * Holds the labels of one date column in a biomark table; isPatientRecord defaults to true.
 */
package com.belmerix.pmd.data.modles.biomark

data class BiomarkDateColumnHeader(
    val biomarkId: Int,
    val year: String,
    val date: String,
    val time: String,
    val isPatientRecord: Boolean = true
)
