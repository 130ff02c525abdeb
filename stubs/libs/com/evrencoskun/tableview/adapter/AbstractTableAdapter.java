// Stands in for TableView's AbstractTableAdapter (com.evrencoskun.tableview, not served; with the members
// of the fork the app calls): holds the column headers, row headers and cells, and makes their views.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    protected Context mContext;
    protected List<CH> mColumnHeaderItems = new ArrayList<>();
    /** Every row, the hidden ones too. */
    protected List<RH> mRowHeaderItems = new ArrayList<>();
    /** One list of cells per row, one cell per column. */
    protected List<List<C>> mCellItems = new ArrayList<>();
    private TableView mTableView;

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView();

    public abstract int getCellItemViewType(int column);

    public abstract int getColumnHeaderItemViewType(int position);

    /** position: among the rows shown. */
    public abstract int getRowHeaderItemViewType(int position);

    /** Replaces the table's content; every row is shown again. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<>();
        mRowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<>();
        mCellItems = cellItems != null ? cellItems : new ArrayList<>();
        if (mTableView != null) mTableView.onItemsChanged();
    }

    public CH getColumnHeaderItem(int position) {
        return mColumnHeaderItems.get(position);
    }

    /** The row shown at position (hidden rows left out). */
    public RH getCurrentRowHeaderItem(int position) {
        return mRowHeaderItems.get(mTableView != null ? mTableView.getOriginalPosition(position) : position);
    }

    /** The rows shown, in order. */
    public List<RH> getCurrentRowList() {
        List<RH> rows = new ArrayList<>();
        int count = mTableView != null ? mTableView.getShownRowCount() : mRowHeaderItems.size();
        for (int i = 0; i < count; i++) rows.add(getCurrentRowHeaderItem(i));
        return rows;
    }

    public TableView getTableView() {
        return mTableView;
    }

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    public int getColumnCount() {
        return mColumnHeaderItems.size();
    }

    public int getRowCount() {
        return mRowHeaderItems.size();
    }

    /** The cell of a row (counted among all rows) and column, or null where the row has none. */
    public C getCellItem(int originalRow, int column) {
        if (originalRow < 0 || originalRow >= mCellItems.size()) return null;
        List<C> row = mCellItems.get(originalRow);
        return row != null && column >= 0 && column < row.size() ? row.get(column) : null;
    }
}
