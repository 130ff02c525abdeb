/*
 * Adapts a biomarker reading table to the TableView library. Dated columns run across the top,
 * named rows run down the side, and each reading cell sits where a column and a row meet.
 * `setData` loads all three lists and passes the positions of section-header rows to the table
 * view. The table then asks the `onCreate…` and `onBind…` methods to build and fill holders. Each
 * holder turns the row or cell `type` into colours and click behaviour, sending taps to the three
 * constructor callbacks. Tapping a header row collapses or expands that row's section through the
 * table view, and the state is kept in the row model's `isExpand`.
 */
package com.belmerix.pmd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.belmerix.bionimeutilsandroid.extension.gone
import com.belmerix.bionimeutilsandroid.extension.inVisible
import com.belmerix.bionimeutilsandroid.extension.visible
import com.belmerix.pmd.R
import com.belmerix.pmd.data.modles.biomark.BiomarkDateColumnHeader
import com.belmerix.pmd.data.modles.biomark.BiomarkItemRowHeader
import com.belmerix.pmd.data.modles.biomark.BiomarkReadingCell
import com.belmerix.pmd.data.modles.biomark.BiomarkTableData
import com.belmerix.pmd.data.type.BiomarkHeaderType
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * The three callbacks are the only way taps leave the adapter: one edits a column, one edits a
 * single reading, and one opens a dialog for patient-record columns, which cannot be edited.
 */
class BiomarkTableAdapter(
    context: Context,
    val biomarkColumnEditListener: (Id: Int) -> Unit,
    val biomarkCellEditListener: (columnID: Int, cellID: String) -> Unit,
    val biomarkDialogShowListener: () -> Unit,
) : AbstractTableAdapter<BiomarkDateColumnHeader, BiomarkItemRowHeader, BiomarkReadingCell>(context) {

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_biomark_cell, parent, false)
        return BiomarkCellViewHolder(layout)
    }

    override fun onCreateColumnHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_biomark_column_header, parent, false)
        return BiomarkColumnViewHolder(layout)
    }

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbstractViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_biomark_row_header, parent, false)
        return BiomarkRowViewHolder(layout)
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Any,
        columnPosition: Int,
        rowPosition: Int,
    ) {
        // The casts assume the table holds only the three Biomark model types; any other model
        // throws ClassCastException here.
        val cell = cellItemModel as BiomarkReadingCell
        val viewHolder = holder as BiomarkCellViewHolder
        viewHolder.bind(viewHolder, cell, columnPosition, rowPosition)
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: Any,
        columnPosition: Int,
    ) {
        val column = columnHeaderItemModel as BiomarkDateColumnHeader
        val viewHolder = holder as BiomarkColumnViewHolder
        viewHolder.bind(viewHolder, column)
    }

    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: Any,
        rowPosition: Int,
    ) {
        val viewHolder = holder as BiomarkRowViewHolder
        val row = rowHeaderItemModel as BiomarkItemRowHeader
        viewHolder.bind(viewHolder, row, rowPosition)
    }

    /**
     * With a null parent, the inflater does not apply the corner layout's root layout_ attributes.
     */
    override fun onCreateCornerView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.item_biomark_corner, null)
    }

    /**
     * A single cell and column-header view type means all cells share one holder pool, so a cell
     * holder must reset its text and click listener on every bind.
     */
    override fun getCellItemViewType(column: Int): Int {
        // Set this according to your needs.
        return 0
    }

    override fun getColumnHeaderItemViewType(position: Int): Int {
        // Set this according to your needs.
        return 0
    }

    override fun getRowHeaderItemViewType(position: Int): Int {
        // Set this according to your needs.
        return if (position == -1) {
            0
        } else {
            // The row model's `type` becomes the holder's view type, which
            // `BiomarkRowViewHolder.setSelected` later reads back through `itemViewType`. Header
            // rows and item rows therefore use separate holder pools. A position of -1 falls back
            // to view type 0 without reading any row.
            getCurrentRowHeaderItem(position).type
        }
    }

    /**
     * Call this after the table view is attached, because the header positions are handed to
     * `tableView` straight after the items are set.
     */
    fun setData(data: BiomarkTableData) {
        setAllItems(data.columnList, data.rowList, data.cellList)
        val pinnedRowIndex: MutableList<Int> = mutableListOf()
        // The positions of header rows are collected for the table view. For example, the row
        // types [HEADERS, ITEMS, ITEMS, HEADERS, ITEMS] give [0, 3]. The list that `mapIndexed`
        // builds is not used; only the side effect of filling `pinnedRowIndex` is.
        data.rowList.mapIndexed { index, rowHeader ->
            if (rowHeader.type == BiomarkHeaderType.HEADERS.value) {
                pinnedRowIndex.add(index)
            }
        }
        tableView.initReferenceMap(pinnedRowIndex)
    }

    inner class BiomarkCellViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        /**
         * Keeps the type from the last `bind`, so `setSelected` can colour the cell. The starting
         * value 1 is used only if selection is applied before the first bind.
         */
        private var type = 1
        /**
         * The background depends only on whether the cell belongs to a header row. Apart from what
         * `super` does, the selection state does not change the colours.
         */
        override fun setSelected(selectionState: AbstractViewHolder.SelectionState?) {
            super.setSelected(selectionState)
            if (type == BiomarkHeaderType.HEADERS.value) {
                val backgroundColor = ContextCompat.getColor(
                    itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkCellRoot).context,
                    R.color.pmd_item_biomark_header
                )
                itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkCellRoot)
                    .setBackgroundColor(backgroundColor)
            } else {
                val backgroundColor = ContextCompat.getColor(
                    itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkCellRoot).context,
                    R.color.enterprise_white
                )
                itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkCellRoot)
                    .setBackgroundColor(backgroundColor)
            }
        }

        fun bind(
            holder: BiomarkCellViewHolder,
            cell: BiomarkReadingCell,
            columnPosition: Int,
            rowPosition: Int,
        ) {
            // Each cell is sized to the width of the first column header visible on screen, so
            // every cell gets one shared width. While either header list has no laid-out children,
            // the width from the layout is kept.
            if (tableView.rowHeaderRecyclerView.childCount != 0 && tableView.columnHeaderRecyclerView.childCount != 0) {
                holder.itemView.layoutParams.width =
                    tableView.columnHeaderRecyclerView[0].width
                holder.itemView.requestLayout()
            }
            // This must be saved before any return path so that a recycled holder does not keep
            // the colour of the row it showed before.
            type = cell.type
            if (cell.type == BiomarkHeaderType.HEADERS.value) {
                holder.itemView.setOnClickListener(null)
                // A header cell shows its reading in parentheses, so "4" becomes "(4)". A reading
                // of "0" shows a blank space instead, and header cells cannot be clicked.
                if (cell.reading != "0") {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkCell)
                        .text = "(" + cell.reading + ")"
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkCell)
                        .text = " "
                }
            } else {
                // An empty reading is shown as a single space and not as empty text.
                if (cell.reading == "") {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkCell)
                        .text = " "
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkCell)
                        .text = cell.reading
                }
                // The listener is replaced on every bind because holders are reused across
                // columns. The column is looked up again when the tap happens, using the
                // `columnPosition` captured at bind time.
                if (getColumnHeaderItem(columnPosition).isPatientRecord) {
                    holder.itemView.setOnClickListener {
                        biomarkDialogShowListener.invoke()
                    }
                } else {
                    holder.itemView.setOnClickListener {
                        biomarkCellEditListener.invoke(
                            getColumnHeaderItem(columnPosition).biomarkId,
                            cell.id
                        )
                    }
                }
            }
        }
    }

    inner class BiomarkColumnViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        /**
         * Whatever the selection state, every column header gets the same unselected background
         * and white text, with the time shown in the half-opacity white.
         */
        override fun setSelected(selectionState: AbstractViewHolder.SelectionState?) {
            super.setSelected(selectionState)
            val backgroundColor = ContextCompat.getColor(
                itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkColumnHeaderRoot).context,
                R.color.pmd_item_biomark_unselect_column
            )
            itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkColumnHeaderRoot)
                .setBackgroundColor(backgroundColor)

            val enterpriseWhite = ContextCompat.getColor(
                itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderTime).context,
                R.color.enterprise_white
            )
            itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderYear)
                .setTextColor(enterpriseWhite)

            itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderDate)
                .setTextColor(enterpriseWhite)

            itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderTime)
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderTime).context,
                        R.color.enterprise_white_op50
                    )
                )

            itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnCannotEdit)
                .setTextColor(enterpriseWhite)
        }

        fun bind(columnHolder: BiomarkColumnViewHolder, columnItem: BiomarkDateColumnHeader) {
            columnHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderYear).text =
                columnItem.year
            columnHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderDate).text =
                columnItem.date
            columnHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnHeaderTime).text =
                columnItem.time
            // Patient-record columns show the cannot-edit label and open the dialog. Other columns
            // hide the label with `inVisible` and report their `biomarkId` for editing.
            if (columnItem.isPatientRecord) {
                columnHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnCannotEdit)
                    .visible()
                columnHolder.itemView.setOnClickListener {
                    biomarkDialogShowListener.invoke()
                }
            } else {
                columnHolder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkColumnCannotEdit)
                    .inVisible()
                columnHolder.itemView.setOnClickListener {
                    biomarkColumnEditListener.invoke(columnItem.biomarkId)
                }
            }
        }
    }

    inner class BiomarkRowViewHolder(itemView: View) : AbstractViewHolder(itemView) {
        /**
         * The colours start as the unselected ones and are swapped only for SELECTED. Every other
         * state, including null, keeps the defaults.
         */
        override fun setSelected(selectionState: AbstractViewHolder.SelectionState?) {
            super.setSelected(selectionState)
            var headerBackgroundColorRes = R.color.pmd_item_biomark_header
            var itemBackgroundColorRes = R.color.enterprise_white
            var itemTextColorRes = R.color.pmd_black
            when (selectionState) {
                AbstractViewHolder.SelectionState.SELECTED -> {
                    headerBackgroundColorRes = R.color.pmd_decrease
                    itemBackgroundColorRes = R.color.pmd_black
                    itemTextColorRes = R.color.enterprise_white
                }
                else -> {
                }
            }
            // In header rows only the background follows the selection state. The text stays black
            // and the expand arrow stays visible. Item rows hide the arrow and take both
            // background and text colour from the selection state.
            if (itemViewType == BiomarkHeaderType.HEADERS.value) {
                val backgroundColor = ContextCompat.getColor(
                    itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkRowHeaderRoot).context,
                    headerBackgroundColorRes
                )
                itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkRowHeaderRoot)
                    .setBackgroundColor(backgroundColor)

                itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkRowHeader)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkRowHeader).context,
                            R.color.pmd_black
                        )
                    )
                itemView.findViewById<AppCompatImageView>(R.id.imgItemBiomarkRowHeaderMore)
                    .visible()
            } else {
                val backgroundColor = ContextCompat.getColor(
                    itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkRowHeaderRoot).context,
                    itemBackgroundColorRes
                )
                itemView.findViewById<LinearLayout>(R.id.linearItemBiomarkRowHeaderRoot)
                    .setBackgroundColor(backgroundColor)

                itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkRowHeader)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkRowHeader).context,
                            itemTextColorRes
                        )
                    )
                itemView.findViewById<AppCompatImageView>(R.id.imgItemBiomarkRowHeaderMore).gone()
            }
        }

        fun bind(
            holder: BiomarkRowViewHolder,
            row: BiomarkItemRowHeader,
            position: Int,
        ) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.textItemBiomarkRowHeader).text =
                row.name
            // The arrow shows the stored state: 0° when expanded and -90° when collapsed.
            // `isExpand` lives on the row model, so the angle survives when holders are recycled.
            if (row.type == BiomarkHeaderType.HEADERS.value) {
                if (row.isExpand) {
                    itemView.findViewById<AppCompatImageView>(R.id.imgItemBiomarkRowHeaderMore)
                        .rotation = 0f
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.imgItemBiomarkRowHeaderMore)
                        .rotation = -90f
                }
            }
            // The listener reads `row.isExpand` when tapped, not when bound, so the same listener
            // switches between collapsing and expanding. Taps on item rows do nothing.
            holder.itemView.setOnClickListener {
                if (row.type == BiomarkHeaderType.HEADERS.value) {
                    if (row.isExpand) {
                        val pinnedRow: MutableList<Int> = mutableListOf()
                        val hideRow: MutableList<Int> = mutableListOf()
                        itemView.findViewById<AppCompatImageView>(R.id.imgItemBiomarkRowHeaderMore)
                            .rotation = -90f
                        // Collects the item rows whose `key` matches the header's. `pinnedRow`
                        // holds their positions in the full `mRowHeaderItems` list, and `hideRow`
                        // holds their positions in `currentRowList`, where `indexOf` gives -1 for
                        // a row that is not there. Both lookups return the first element equal to
                        // `rowHeader`.
                        mRowHeaderItems.forEach { rowHeader ->
                            if (rowHeader.key == row.key && rowHeader.type == BiomarkHeaderType.ITEMS.value) {
                                pinnedRow.add(mRowHeaderItems.indexOf(rowHeader))
                                hideRow.add(currentRowList.indexOf(rowHeader))
                            }
                        }
                        // If a header has no matching item rows, the table is left as it is, but
                        // the header is still marked collapsed below.
                        if (pinnedRow.isNotEmpty()) {
                            tableView.apply {
                                hideRowRange(
                                    currentRowList.indexOf(row),
                                    pinnedRow,
                                    hideRow,
                                    tableView.getOriginalPosition(holder.adapterPosition)
                                )
                            }
                        }
                        // The model is updated after the table call, so the next tap on this
                        // header takes the expand branch.
                        row.isExpand = false
                    } else {
                        itemView.findViewById<AppCompatImageView>(R.id.imgItemBiomarkRowHeaderMore)
                            .rotation = 0f
                        tableView.apply {
                            // Expanding passes only the header's original position, so the table
                            // view decides which rows come back.
                            showRowRange(tableView.getOriginalPosition(holder.adapterPosition))
                        }
                        row.isExpand = true
                    }
                }
            }
        }
    }
}
