package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Patients match by puid and header rows by their glucose range; a header never matches a patient.
 */
object DiffCareAreaPatientItemCallback : DiffUtil.ItemCallback<CareAreaPatientData>() {
    override fun areItemsTheSame(oldItem: CareAreaPatientData, newItem: CareAreaPatientData): Boolean {
        return when {
            oldItem.isHeader && newItem.isHeader -> oldItem.glucoseRange == newItem.glucoseRange
            !oldItem.isHeader && !newItem.isHeader -> oldItem.puid == newItem.puid
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: CareAreaPatientData, newItem: CareAreaPatientData): Boolean =
        oldItem == newItem
}
