package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The list holds one info item and one target-range item, so items match by class and differ
 * when their text does.
 */
object DiffCallbackTitlePatient : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem == newItem
}
