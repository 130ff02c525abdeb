/*
 * Response body carrying health records without any paging counters.
 */
package com.belmerix.network.model.biomark

data class BiomarkResultSingleRes(val healthData: List<BiomarkData>)
