/*
 * Model of one care area: its high and low ranges and counts, a page of patients, and its config.
 */
package com.belmerix.network.model.careArea

import com.belmerix.network.model.Patient.Pageable

/**
 * Only config has no default, so callers must always pass it; pageable, hi and lo are var and can
 * be replaced later.
 */
data class CareAreaDetail(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val hiRange: Int = 0,
    val loRange: Int = 0,
    val hiCount: Int = 0,
    val loCount: Int = 0,
    val patients: List<CareAreaPatient> = mutableListOf(),
    var pageable: Pageable = Pageable(),
    val config: CareAreaConfig,
    var hi: HiOrLo = HiOrLo(),
    var lo: HiOrLo = HiOrLo()
)
