/*
 * Shows patients in a RecyclerView, as a grid or as a linear list, chosen once at construction.
 * Assigning dataList hands the list to an AsyncListDiffer, which works out the changes off the
 * main thread and then updates its currentList. Item count, binding and clicks all read that
 * currentList, not dataList. Grid items show a gender border and text fields that keep their space
 * when empty. Linear items also load an avatar through Glide from a URL built from the clinic code
 * and the patient's server ID, and they collapse empty text fields.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimedatabase.data.model.PatientEntity
import com.belmerix.bionimeutilsandroid.LogUtils
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.network.NetworkController
import com.belmerix.pmd.R
import com.belmerix.pmd.configuration.impl.ClinicConfig
import com.belmerix.pmd.data.modles.ICurrentTask
import com.belmerix.pmd.data.type.GenderType
import com.belmerix.pmd.helper.InputHelper
import com.belmerix.pmd.resource.ResourceService
import com.belmerix.pmd.ui.listener.OnPatientRecentClickListener
import com.belmerix.pmd.widget.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

class PatientRecentAdapter(
    private val resourceService: ResourceService,
    private val onPatientRecentClickListener: OnPatientRecentClickListener?,
    private val clinicConfig: ClinicConfig,
    private val isGrid: Boolean,
    private val networkController: NetworkController,
    private val currentTask: ICurrentTask
) : RecyclerView.Adapter<PatientRecentAdapter.MyViewHolder>() {

    /**
     * Typed as Any, so binding and clicks cast each item back to PatientEntity.
     */
    private val differ = AsyncListDiffer<Any>(this, DiffCallbackPatient)

    var dataList: List<PatientEntity> = listOf()
        set(value) {
            field = value
            // submitList diffs asynchronously, so right after this assignment currentList may
            // still hold the previous list until the diff is dispatched.
            differ.submitList(value)
        }

    /**
     * isGrid never changes, so every holder gets the same layout and no view types are needed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        if (isGrid) {
            val mView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_patient_event_grid, parent, false)
            return MyViewHolder(mView)
        }
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_patient_event_linear, parent, false)
        return MyViewHolder(mView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Reads from currentList because position refers to the list the differ last dispatched to
        // the adapter.
        val patient = differ.currentList[position] as PatientEntity

        if (isGrid) {

            // Any gender value not equal to MALE's value gets the female border.
            if (GenderType.MALE.value == patient.gender) {
                val imgBorder = holder.itemView.findViewById<AppCompatImageView>(R.id.img_border)
                imgBorder.setImageResource(R.drawable.bg_patient_item_grid_bolder_male)
            } else {
                val imgBorder = holder.itemView.findViewById<AppCompatImageView>(R.id.img_border)
                imgBorder.setImageResource(R.drawable.bg_patient_item_grid_bolder_female)
            }

            // Invisible rather than gone, so a missing field leaves its slot empty instead of
            // shifting the other text.
            patient.bedID.checkExistAndInvisible(holder.itemView.findViewById(R.id.txt_bed_no))

            patient.name.checkExistAndInvisible(holder.itemView.findViewById(R.id.txt_name))

            patient.ic.checkExistAndInvisible(holder.itemView.findViewById(R.id.txt_ic))
        } else {
            try {
                // Holders are reused, so the placeholder replaces the previous patient's picture
                // until this load finishes; the same default image stays if the load fails.
                Glide.with(holder.itemView.context).load(loadPatientAvatar(patient.serverID))
                    .apply(
                        RequestOptions()
                            .error(R.drawable.default_avatar_no_gender)
                            .placeholder(R.drawable.default_avatar_no_gender)
                    )
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.img_picture))
            } catch (ex: GlideException) {
                LogUtils.logE(this, "$ex")
            }
            // Same rule as the grid: anything other than MALE's value gets the female border.
            if (GenderType.MALE.value == patient.gender) {
                val imgBorder = holder.itemView.findViewById<ImageView>(R.id.img_picture_border)
                imgBorder.setImageResource(R.drawable.bolder_of_avatar_male)
            } else {
                val imgBorder = holder.itemView.findViewById<ImageView>(R.id.img_picture_border)
                imgBorder.setImageResource(R.drawable.bolder_of_avatar_female)
            }

            // Gone collapses an empty field, so the remaining lines close up.
            patient.bedID.checkExistAndGone(holder.itemView.findViewById(R.id.txt_bed_no))
            patient.name.checkExistAndGone(holder.itemView.findViewById(R.id.txt_name))
            patient.ic.checkExistAndGone(holder.itemView.findViewById(R.id.txt_ic))
        }
    }

    /**
     * Counts the differ's list so the count always matches what onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Set once per holder; the position is looked up at click time because a holder is rebound
         * to different positions.
         */
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (null != onPatientRecentClickListener) {
                // Set the current patient before calling the listener so the handler can read it.
                // adapterPosition indexes the adapter data, and is NO_POSITION while a change is pending.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                currentTask.currentPatient = differ.currentList[position] as PatientEntity
                onPatientRecentClickListener.onPatientRecentClick(position)
            }
        }
    }

    // Hides the view entirely when there is no text, otherwise shows the text.
    private fun String?.checkExistAndGone(textView: TextView) {
        // Only null or "" hide the view; a whitespace-only string is shown.
        if (this.isNullOrEmpty()) {
            textView.gone()
        } else {
            textView.visible()
            textView.text = this
        }
    }

    // Keeps the view's space but hides it when there is no text, otherwise shows the text.
    private fun String?.checkExistAndInvisible(textView: TextView) {
        if (this.isNullOrEmpty()) {
            textView.inVisible()
        } else {
            textView.visible()
            textView.text = this
        }
    }

    /**
     * Returns "" for whatever InputHelper.isEmpty treats as empty, otherwise returns bedID
     * unchanged.
     */
    private fun checkBedID(bedID: String): String {
        return if (InputHelper.isEmpty(bedID)) {
            ""
        } else {
            bedID
        }
    }

    /**
     * Maps the codes "1" to "6" to their type strings; for example "4" gives type_4th. Any other
     * value, including "", gives the no-data string.
     */
    private fun getTypeString(patientType: String): String {
        return when (patientType) {
            "1" -> resourceService.getString(R.string.type_1st_long)
            "2" -> resourceService.getString(R.string.type_2nd_long)
            "3" -> resourceService.getString(R.string.type_3rd_long)
            "4" -> resourceService.getString(R.string.type_4th)
            "5" -> resourceService.getString(R.string.type_5th)
            "6" -> resourceService.getString(R.string.type_6th_long)
            else -> resourceService.getString(R.string.no_data)
        }
    }

    /**
     * Only builds the avatar URL from the clinic code and the patient ID; Glide does the loading.
     */
    private fun loadPatientAvatar(puid: String): GlideUrl {
        return networkController.loadPatientAvatar(clinicConfig.code, puid)
    }

}
