/*
 * Holds one measurement's value, bounds and unit, all kept as strings.
 */
package com.belmerix.network.model.biomark

data class BiomarkItem(val biomarkId: String, val displayName: String, var value: String, val upper: String,
                       val lower: String, val unit: String)
