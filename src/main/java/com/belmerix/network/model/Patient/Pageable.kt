/*
 * Holds the paging counters for a patient list. Every counter starts at zero.
 */
package com.belmerix.network.model.Patient

data class Pageable(
    var showPageSize: Int = 0,
    var showResultSize: Int = 0,
    var totalPage: Int = 0,
    var totalResult: Int = 0,
    var visitPage: Int = 0
)
