/*
 * Lists the manual-test entries as title/value rows and sends row taps to a caller-supplied
 * callback. Rows are bound straight from the shared ManualTestData list. updatePosition writes a
 * new value into that list and refreshes only that row. Two rows look different: the
 * MeasuringStaff row has no arrow and the MeasuringInstrument row has no divider.
 */
package com.belmerix.pmd.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.ui.module.manual_test_result.ManualTestResultActivity

class ManualTestResultAdapter(
    private val manualTestDataList: List<ManualTestResultActivity.ManualTestData>,
    private val callback: ManualTestResultAdapterCallback
) : RecyclerView.Adapter<ManualTestResultAdapter.ManualTestResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualTestResultViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.listitem_manual_result, parent, false)

        return ManualTestResultViewHolder(view)
    }

    /**
     * Both the visible and the hidden branches are set on every bind because a recycled holder
     * keeps the visibility left by its last row; without the else branches, a hidden arrow or
     * divider would carry over to other rows.
     */
    override fun onBindViewHolder(holder: ManualTestResultViewHolder, position: Int) {

        holder.itemView.run {
            findViewById<AppCompatTextView>(R.id.textListItemManualResultTitle).text =
                manualTestDataList[position].title
            findViewById<AppCompatTextView>(R.id.textListItemManualResultValue).text =
                manualTestDataList[position].value

            if (manualTestDataList[position].manualTest == ManualTestResultActivity.ManualTest.MeasuringStaff) {
                findViewById<AppCompatImageView>(R.id.imgListItemManualResultArrow).inVisible()
            } else {
                findViewById<AppCompatImageView>(R.id.imgListItemManualResultArrow).visible()
            }

            if (manualTestDataList[position].manualTest == ManualTestResultActivity.ManualTest.MeasuringInstrument) {
                findViewById<View>(R.id.viewListItemManualResultDivider).inVisible()
            } else {
                findViewById<View>(R.id.viewListItemManualResultDivider).visible()
            }
        }

    }

    /**
     * The list itself is read-only, but each ManualTestData object is changed in place, so the
     * activity holding the same objects sees the new value. position must be a valid index into
     * the list.
     */
    fun updatePosition(position: Int, value: String){
        manualTestDataList[position].value = value
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return manualTestDataList.size
    }


    /**
     * The listener is attached once per holder, and adapterPosition is read at tap time, so it
     * reports the row currently bound rather than the one bound when the holder was created.
     */
    inner class ManualTestResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                val manualTestData = manualTestDataList[adapterPosition]
                // The position passed here is the same index that updatePosition expects.
                callback.onItemClick(manualTestData.manualTest, adapterPosition)
            }

        }

    }

    /**
     * The host implements this to react when a row is tapped.
     */
    interface ManualTestResultAdapterCallback {

        fun onItemClick(manualTest: ManualTestResultActivity.ManualTest, postition: Int)
    }

}
