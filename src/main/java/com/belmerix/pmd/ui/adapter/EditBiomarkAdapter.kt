/*
 * Shows an editable biomark record as a RecyclerView list of three row kinds: two picker rows for
 * the record's date and time, a header per health group, and one editable value row per biomark.
 * Assigning data or calling setDatetime flattens the record through buildMergedList and hands it
 * to an AsyncListDiffer, which compares rows with EditBiomarkDiffCallback, and every lookup reads
 * the differ's current list. Edits leave through two callbacks: typed values keyed by biomark id,
 * and picker taps keyed by adapter position. setSelectPosition must be called before a value row
 * is bound for that row to get focus and the keyboard.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.bionimeutils.DateFormatUtils
import com.belmerix.bionimeutilsandroid.KeyboardUtils
import com.belmerix.network.model.biomark.BiomarkData
import com.belmerix.network.model.biomark.BiomarkItem
import com.belmerix.pmd.R

class EditBiomarkAdapter(
    private val context: Context,
    private val editBiomarkDateTimeListener: (position: Int, dateTime: String) -> Unit,
    private val editBiomarkValueListener: (id: String, value: String) -> Unit,
) : RecyclerView.Adapter<EditBiomarkAdapter.EditBiomarkViewHolder>() {
    var data: BiomarkData? = null
        set(value) {
            field = value
            // A null record submits null, which the differ treats as an empty list, so the adapter
            // then shows no rows.
            differ.submitList(value?.let { buildMergedList(it) })
        }
    /**
     * Adapter position of the value row to focus, counting picker and header rows. Changing it
     * notifies nothing, so it only takes effect the next time that row is bound.
     */
    private var selectPosition: Int = 0
    sealed class EditBiomarkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class EditBiomarkItemViewHolder(val view: View) : EditBiomarkViewHolder(view) {
            /**
             * Watcher from this recycled holder's last bind, kept so the next bind can detach it.
             * Without that, the old watcher would keep reporting typed text under the previous
             * item's biomarkId.
             */
            private var boundWatcher: TextWatcher? = null
            fun bind(
                item: BiomarkItem,
                editBiomarkValueWatcher: (id: String, value: String) -> Unit,
                shouldFocus: Boolean
            ) {
                // Reports the whole field text with the bound item's id after every change; the
                // other two callbacks are left empty.
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        editBiomarkValueWatcher.invoke(item.biomarkId, s.toString())
                    }
                }
                boundWatcher?.let {
                    view.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue).apply {
                        // The previous bind's focus listener would add its watcher back on requestFocus below.
                        onFocusChangeListener = null
                        removeTextChangedListener(it)
                    }
                }
                boundWatcher = textWatcher
                view.findViewById<AppCompatTextView>(R.id.textItemEditBiomarkTitle).text =
                    item.displayName
                // No watcher from this bind is attached yet, so filling the field here never
                // reports a value back to the listener.
                view.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue).setText(
                    item.value
                )
                view.findViewById<AppCompatTextView>(R.id.textItemEditBiomarkUnit).text =
                    item.unit
                // The new focus listener is only set after this block, so the watcher is added
                // here by hand rather than through that listener.
                if (shouldFocus) {
                    view.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue)
                        .requestFocus()
                    view.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue)
                        .addTextChangedListener(textWatcher)
                    KeyboardUtils.showSoftInput(view.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue))
                }
                // The value watcher is only attached while the field has focus
                view.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue)
                    .onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
                    if (hasFocus) {
                        focusedView.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue)
                            .addTextChangedListener(textWatcher)
                        KeyboardUtils.showSoftInput(focusedView.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue))
                    } else {
                        focusedView.findViewById<AppCompatEditText>(R.id.editItemEditBiomarkValue)
                            .removeTextChangedListener(textWatcher)
                    }
                }
            }
        }

        class EditBiomarkHeaderViewHolder(val view: View) :
            EditBiomarkViewHolder(view) {
            fun bind(item: BiomarkHeaderItem) {
                // Shows the group name with its row count in parentheses, e.g. a group Lipid with
                // 3 biomarks reads Lipid(3).
                view.findViewById<AppCompatTextView>(R.id.textItemEditBiomarkHeader).text =
                    "${item.groupName}(${item.count})"
            }
        }

        class EditBiomarkItemPickerViewHolder(val view: View) :
            EditBiomarkViewHolder(view) {
            fun bind(
                item: BiomarkPickerItem,
                editBiomarkDateTimeListener: (position: Int, dateTime: String) -> Unit,
                position: Int,
                dateTime: String
            ) {
                view.findViewById<AppCompatTextView>(R.id.textItemEditBiomarkPickerTitle).text =
                    item.itemName
                view.findViewById<AppCompatTextView>(R.id.editItemEditBiomarkPickerValue).text =
                    item.value
                // Position and date-time are captured at bind time. This stays correct because the
                // diff callback never matches picker rows, so a resubmitted list rebinds them with
                // the new values.
                view.setOnClickListener {
                    editBiomarkDateTimeListener.invoke(position, dateTime)
                }
            }
        }
    }

    private val differ: AsyncListDiffer<Any> = AsyncListDiffer(this, EditBiomarkDiffCallback)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditBiomarkViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return when (viewType) {
            R.layout.item_edit_biomark -> {
                val view = inflater.inflate(viewType, parent, false)
                EditBiomarkViewHolder.EditBiomarkItemViewHolder(view)
            }
            R.layout.item_edit_biomark_header -> {
                val view = inflater.inflate(viewType, parent, false)
                EditBiomarkViewHolder.EditBiomarkHeaderViewHolder(view)
            }
            R.layout.item_edit_biomark_picker -> {
                val view = inflater.inflate(viewType, parent, false)
                EditBiomarkViewHolder.EditBiomarkItemPickerViewHolder(view)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: EditBiomarkViewHolder, position: Int) {
        when (holder) {
            is EditBiomarkViewHolder.EditBiomarkHeaderViewHolder -> {
                val item = differ.currentList[position] as BiomarkHeaderItem
                holder.bind(item)
            }
            is EditBiomarkViewHolder.EditBiomarkItemViewHolder -> {
                val item = differ.currentList[position] as BiomarkItem
                // Only the row at selectPosition is bound with focus. Every other value row gets
                // just the focus listener, so its watcher attaches when the user taps into it.
                if (position == selectPosition) {
                    holder.bind(
                        item,
                        editBiomarkValueWatcher = editBiomarkValueListener,
                        shouldFocus = true
                    )
                } else {
                    holder.bind(
                        item,
                        editBiomarkValueWatcher = editBiomarkValueListener,
                        shouldFocus = false
                    )
                }
            }
            is EditBiomarkViewHolder.EditBiomarkItemPickerViewHolder -> {
                val item = differ.currentList[position] as BiomarkPickerItem
                holder.bind(
                    item,
                    editBiomarkDateTimeListener,
                    position,
                    "${data?.effectiveDate}"
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Maps each row class to its layout id, which onCreateViewHolder then inflates; any other
        // object in the list throws.
        return when (differ.currentList[position]) {
            is BiomarkItem -> R.layout.item_edit_biomark
            is BiomarkHeaderItem -> R.layout.item_edit_biomark_header
            is BiomarkPickerItem -> R.layout.item_edit_biomark_picker
            else -> {
                throw IllegalStateException(
                    "Unknown view type : ${
                        position
                    }"
                )
            }
        }
    }

    /**
     * Flattens the record into display order: the date picker, the time picker, then for each
     * health group a header followed by its biomarks. For example, one group of three biomarks
     * gives six rows, with the biomarks at positions 3 to 5. Both pickers parse effectiveDate as
     * yyyyMMddHHmmss and show it as yyyy/MM/dd and HH:mm.
     */
    private fun buildMergedList(biomarkData: BiomarkData): List<Any> {
        val mergedList = mutableListOf<Any>()
        mergedList.add(
            BiomarkPickerItem(
                itemName = context.getString(R.string.biomark_date),
                value = DateFormatUtils.getCustomDateFormat(
                    biomarkData.effectiveDate,
                    "yyyyMMddHHmmss",
                    "yyyy/MM/dd"
                )
            )
        )
        mergedList.add(
            BiomarkPickerItem(
                itemName = context.getString(R.string.time),
                value = DateFormatUtils.getCustomDateFormat(
                    biomarkData.effectiveDate,
                    "yyyyMMddHHmmss",
                    "HH:mm"
                )
            )
        )
        biomarkData.healthDataList.forEach { healthData ->
            mergedList.add(
                BiomarkHeaderItem(
                    groupName = healthData.groupName,
                    count = healthData.biomarkItemList.size
                )
            )
            // Biomarks are added as the same instances the record holds. The identity check in the
            // diff callback relies on this to keep unchanged rows from rebinding.
            healthData.biomarkItemList.forEach { item ->
                mergedList.add(item)
            }
        }
        return mergedList
    }

    /**
     * Writes the new effectiveDate into the record itself, then rebuilds the rows so both pickers
     * show it. Does nothing when no record is set.
     */
    fun setDatetime(value: String) {
        data?.let {
            it.effectiveDate = value
            differ.submitList(buildMergedList(it))
        }
    }

    /**
     * Scans linearly for the first value row with this id. When none matches it returns 0, the
     * date picker's position, so passing that result to setSelectPosition focuses no value row.
     */
    fun getItemPositionById(biomarkId: String): Int {
        val data = differ.currentList
        data.forEachIndexed { index, item ->
            if (item is BiomarkItem && item.biomarkId == biomarkId) {
                return index
            }
        }
        return 0
    }

    fun setSelectPosition(position: Int) {
        this.selectPosition = position
    }
}
