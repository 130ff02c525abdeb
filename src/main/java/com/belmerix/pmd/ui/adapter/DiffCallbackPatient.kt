package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belmerix.bionimedatabase.data.model.PatientEntity

/**
 * Patients match by serverID. PatientEntity has no equals of its own, so only the same instance
 * counts as unchanged and a reloaded patient is always rebound.
 */
object DiffCallbackPatient : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem is PatientEntity && newItem is PatientEntity && oldItem.serverID == newItem.serverID

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem == newItem
}
