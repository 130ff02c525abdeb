/*
 * Paging counters for a result list; every field defaults to zero.
 */
package com.belmerix.network.model.biomark

data class BiomarkPageable(var totalResult: Int = 0, val totalPage: Int = 0, val visitPage: Int = 0,
                           val showPageSize: Int = 0, val showResultSize: Int = 0)
