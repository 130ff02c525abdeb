/*
 * Matches mixed DiffUtil items: RemarkHeader rows match by day, RemarkData rows by id, and items
 * of different kinds never match.
 */
package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil

object DiffCallbackRemark : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is RemarkHeader && newItem is RemarkHeader -> oldItem.day == newItem.day
            oldItem is RemarkData && newItem is RemarkData -> oldItem.id == newItem.id
            else -> false
        }
    }

    /**
     * Headers never report equal contents, so matched headers are always rebound.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem is RemarkData && newItem is RemarkData && oldItem == newItem
}
