package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Care areas match by id and keep their row while every shown value is equal.
 */
object DiffItemCallback : DiffUtil.ItemCallback<CareAreaData>() {
    override fun areItemsTheSame(oldItem: CareAreaData, newItem: CareAreaData): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CareAreaData, newItem: CareAreaData): Boolean =
        oldItem == newItem
}
