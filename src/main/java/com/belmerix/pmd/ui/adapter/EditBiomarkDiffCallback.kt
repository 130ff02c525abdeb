/*
 * Tells the AsyncListDiffer in EditBiomarkAdapter which rows match: headers by group name,
 * biomarks by biomarkId, and nothing else, so picker rows never match and are replaced on each
 * submit. Matched rows count as unchanged only when they are the same object instance.
 */
package com.belmerix.pmd.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belmerix.network.model.biomark.BiomarkItem

object EditBiomarkDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldRecyclerItem: Any, newRecyclerItem: Any): Boolean {
        return if (oldRecyclerItem is BiomarkHeaderItem && newRecyclerItem is BiomarkHeaderItem) {
            oldRecyclerItem.groupName == newRecyclerItem.groupName
        } else if (oldRecyclerItem is BiomarkItem && newRecyclerItem is BiomarkItem) {
            oldRecyclerItem.biomarkId == newRecyclerItem.biomarkId
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldRecyclerItem: Any, newRecyclerItem: Any): Boolean {
        return if (oldRecyclerItem is BiomarkHeaderItem && newRecyclerItem is BiomarkHeaderItem) {
            // Headers are rebuilt on every submit, so a matching header is always rebound, even
            // when its text is unchanged.
            oldRecyclerItem === newRecyclerItem
        } else if (oldRecyclerItem is BiomarkItem && newRecyclerItem is BiomarkItem) {
            oldRecyclerItem === newRecyclerItem
        } else {
            false
        }
    }
}
