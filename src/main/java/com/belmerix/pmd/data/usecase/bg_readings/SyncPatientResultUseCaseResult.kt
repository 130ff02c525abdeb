/*
 * Paging position reported by SyncPatientResultUseCase, taken from the response's visitPage and
 * totalPage.
 */
package com.belmerix.pmd.data.usecase.bg_readings

data class SyncPatientResultUseCaseResult(val currentPage:Int, val totalPage: Int )
