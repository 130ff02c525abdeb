/*
 * Mutable per-row state, edited in place by CareInfoAdapter.
 */
package com.belmerix.pmd.ui.adapter

data class CareInfoData(var careAreaName: String? = null, var careAreaId: Int = -1, var bedId: String = "")
