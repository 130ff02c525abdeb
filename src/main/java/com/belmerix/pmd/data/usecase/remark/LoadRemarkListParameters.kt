/*
 * Holds the clinic and patient identifiers used to load remarks.
 */
package com.belmerix.pmd.data.usecase.remark

public data class LoadRemarkListParameters(val clinicId: String, val puid: String)
