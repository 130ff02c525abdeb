/*
 * Response body pairing paging counters with one page of health records.
 */
package com.belmerix.network.model.biomark

data class BiomarkResultGetRes(val pageable: BiomarkPageable, val healthData: List<BiomarkData>)
