/*
 * Bundles column headers, row headers and a nested list of reading cells into one biomark table.
 */
package com.belmerix.pmd.data.modles.biomark

data class BiomarkTableData(
    val columnList: List<BiomarkDateColumnHeader>,
    val rowList: List<BiomarkItemRowHeader>,
    val cellList: List<List<BiomarkReadingCell>>
)
