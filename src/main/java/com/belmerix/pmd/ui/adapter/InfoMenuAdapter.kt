/*
 * Lists menu entries given as string resource ids, one text row each, and reports the tapped
 * entry's id to the click listener. The row text comes from getString of the IResourceService this
 * adapter delegates to. The inner view holder reaches that method through its outer adapter
 * instance.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R
import com.belmerix.pmd.resource.IResourceService

class InfoMenuAdapter(private val configList: List<Int>, resourceService: IResourceService,
    private val onInfoMenuClickListener: (stringId: Int) -> Unit) : RecyclerView.Adapter<InfoMenuAdapter.InfoMenuViewHolder>(), IResourceService by resourceService {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoMenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info_menu, parent, false)
        return InfoMenuViewHolder(view)
    }

    override fun getItemCount(): Int = configList.size

    override fun onBindViewHolder(holder: InfoMenuViewHolder, position: Int) {
        holder.bind(configList[position])
    }

    inner class InfoMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(stringId: Int) {
            itemView.findViewById<TextView>(R.id.textItemInfoMenu).text = getString(stringId)
            // The listener receives the resource id, not the text shown in the row.
            itemView.setOnClickListener { onInfoMenuClickListener.invoke(stringId) }
        }
    }
}
