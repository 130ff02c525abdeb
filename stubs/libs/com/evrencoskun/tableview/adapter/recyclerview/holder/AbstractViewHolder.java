// Stands in for TableView's AbstractViewHolder (com.evrencoskun.tableview, not served): the view holder of
// the table's cells and headers; the table tells it its selection state after each bind.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public enum SelectionState { SELECTED, UNSELECTED, SHADOWED }

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public void setSelected(SelectionState selectionState) {
        itemView.setSelected(selectionState == SelectionState.SELECTED);
    }
}
