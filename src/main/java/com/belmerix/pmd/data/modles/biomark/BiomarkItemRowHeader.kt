/*
 * Describes one row header of a biomark table; isExpand is mutable and starts true.
 */
package com.belmerix.pmd.data.modles.biomark

data class BiomarkItemRowHeader(val name: String,
                           val type: Int,
                           val key:String,
                           var isExpand:Boolean = true)
