/*
 * Shows patients as rows, each with a name, the text paired with that patient and an avatar
 * fetched over the network. Callers fill the list with setPatientList and read rows back by
 * position with getCurrentPairPatient. They can also take the middle row from centerPosition and
 * the row height that binding stores in itemViewHeight. Row taps go out through itemViewClick.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.network.INetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.widget.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

class PatientBLEAdapter(
    private val clinicConfig: ClinicConfig,
    private val networkController: INetworkController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemViewClick: ((position: Int, name: String) -> Unit)? = null
    /**
     * The adapter's own copy of the caller's pairs: the first item is the patient and the second
     * is the text placed in textMeter.
     */
    private val patientList: MutableList<Pair<PatientEntity, String>> = mutableListOf()

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getCurrentPairPatient(position: Int): Pair<PatientEntity, String> {
        return patientList[position]
    }

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the view.
     */
    fun setPatientList(patientList: List<Pair<PatientEntity, String>>) {
        this.patientList.clear()
        this.patientList.addAll(patientList)
        notifyDataSetChanged()
    }

    /**
     * Stays 0 until a row is bound, then holds the layout height of the row bound most recently.
     */
    private var itemViewHeight = 0

    fun getItemViewHeight(): Int {
        return itemViewHeight
    }

    class DataViewHolder(root: View) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_item_patient_ble,
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return patientList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The listener keeps the position given at bind time and passes it along with that
        // patient's name.
        holder.itemView.setOnClickListener {
            itemViewClick?.invoke(position, patientList[position].first.name)
        }
        holder.itemView.findViewById<TextView>(R.id.textName).text =
                patientList[position].first.name
        holder.itemView.findViewById<TextView>(R.id.textMeter).text =
                patientList[position].second
        // The default avatar shows while the image loads and again if the request fails.
        Glide.with(holder.itemView.context)
                .load(loadPatientAvatar(patientList[position].first.serverID))
                .apply(
                        RequestOptions().error(R.drawable.default_avatar_no_gender)
                                .placeholder(R.drawable.default_avatar_no_gender)
                )
                .into(holder.itemView.findViewById<CircleImageView>(R.id.imgPicture))
        itemViewHeight = holder.itemView.layoutParams.height
    }

    /**
     * Middle index by integer division: 5 rows give 2, 4 rows give 2, and an empty list gives 0.
     */
    val centerPosition: Int
        get() = patientList.size / 2

    private fun loadPatientAvatar(
        puid: String
    ): GlideUrl {
        return networkController.loadPatientAvatar(clinicConfig.code, puid)
    }
}
