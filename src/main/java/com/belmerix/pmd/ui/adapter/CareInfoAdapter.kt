/*
 * Edits a growable list of rows, each holding a chosen care-area name and an editable bed ID.
 * Typing in the bed field writes straight into that row's CareInfoData. Removing a row or changing
 * its care area also sends the whole list to updateCareInfoListListener. Choosing a care area is
 * handed to the caller through careAreaClickListener, and the caller answers with
 * updateCareAreaName.
 */
package com.belmerix.pmd.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.pmd.R

class CareInfoAdapter(
    private val careAreaClickListener: (position: Int) -> Unit,
    private val listEmptyListener: () -> Unit,
    private val updateCareInfoListListener: (careInfoList: List<CareInfoData>) -> Unit
) : RecyclerView.Adapter<CareInfoAdapter.CareInfoViewHolder>() {

    /**
     * setCareInfoList keeps the caller's list object itself rather than a copy, so edits made here
     * also appear in that list.
     */
    private var careInfoList: ArrayList<CareInfoData> = (arrayListOf())

    fun getCareInfoList(): List<CareInfoData> = careInfoList

    fun setCareInfoList(originalList: ArrayList<CareInfoData>) {
        careInfoList = originalList
        notifyDataSetChanged()
    }

    class CareInfoViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CareInfoViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_patient_care_info, parent, false)
        return CareInfoViewHolder(itemView)
    }

    override fun getItemCount(): Int = careInfoList.size

    override fun onBindViewHolder(holder: CareInfoViewHolder, position: Int) {
        // Keeps this holder out of the recycle pool, so its view is not reused for another row.
        holder.setIsRecyclable(false);
        val bedIdWatcher : TextWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                careInfoList[position].bedId = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        var careAreaBedId = careInfoList[position].bedId
        holder.itemView.run {
            this.findViewById<AppCompatEditText>(R.id.editCreatePatientBadId).addTextChangedListener(bedIdWatcher)
            // setText triggers the watcher added just above, which copies the same value back into
            // the row.
            this.findViewById<AppCompatEditText>(R.id.editCreatePatientBadId).setText(careAreaBedId.toCharArray(), 0, careAreaBedId.length)
            this.findViewById<AppCompatImageView>(R.id.imgCareInfoCancel).setOnClickListener {
                careInfoList.removeAt(position)
                notifyItemRemoved(position)
                notifyDataSetChanged()
                // When the last row has been removed, the caller is told before the list-update
                // callback runs.
                if (careInfoList.isEmpty()) listEmptyListener()
                updateCareInfoListListener(careInfoList)
            }
            this.findViewById<AppCompatTextView>(R.id.textCareAreaName).text =
                careInfoList[position].careAreaName ?: this.context.getString(R.string.choose_care_area)
            this.findViewById<ConstraintLayout>(R.id.constraintCreatePatientSelectCareInfo).setOnClickListener {
                careAreaClickListener(position)
            }

            // Focuses the bed field of the last row, so a newly added row gets the cursor.
            if (position == itemCount-1) {
                this.findViewById<AppCompatEditText>(R.id.editCreatePatientBadId).requestFocus()
            }
        }
    }

    /**
     * Returns false at the first row that has no care-area name, and returns true for an empty
     * list.
     */
    fun checkCareInfoItemNotNull(): Boolean {
        careInfoList.forEach {
            if (it.careAreaName == null) {
                return false
            }
        }
        return true
    }

    fun addCareInfo() {
        if (checkCareInfoItemNotNull()) {
            careInfoList.add(CareInfoData())
            // Only the insertion is announced, and updateCareInfoListListener is not called here.
            notifyItemInserted(careInfoList.size - 1)
        }
    }

    fun updateCareAreaName(careAreaName: String, careAreaId: Int, position: Int) {
        careInfoList[position].careAreaName = careAreaName
        careInfoList[position].careAreaId = careAreaId
        notifyItemChanged(position)
        notifyDataSetChanged()
        updateCareInfoListListener(careInfoList)
    }
}
