package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The list holds one page of each kind, so pages match by class and differ when their data does.
 */
object DiffCallbackOverallContent : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem == newItem
}
