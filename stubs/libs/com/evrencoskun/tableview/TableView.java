// Stands in for TableView's TableView (com.evrencoskun.tableview, not served; with the fork's members the app
// calls): corner, column headers, row headers and cells in RecyclerViews that scroll together; rows can hide.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This stub keeps no selection and reports no clicks: every holder is bound UNSELECTED. The
 * library, by contrast, tracks a selected cell, row or column, marks holders with the selection
 * states, and passes clicks to a table listener.
 */
public class TableView extends ViewGroup {

    private final FrameLayout cornerLayout;
    private final RecyclerView columnHeaderRecyclerView;
    private final RecyclerView rowHeaderRecyclerView;
    private final RecyclerView cellRecyclerView;
    private final RecyclerView.RecycledViewPool cellPool = new RecyclerView.RecycledViewPool();
    private final DividerItemDecoration rowHeaderSeparator;
    private final DividerItemDecoration cellSeparator;
    private final RowHeaderAdapter rowHeaderAdapter = new RowHeaderAdapter();
    private final CellRowAdapter cellRowAdapter = new CellRowAdapter();
    private final ColumnHeaderAdapter columnHeaderAdapter = new ColumnHeaderAdapter();
    private AbstractTableAdapter<?, ?, ?> adapter;
    private boolean showHorizontalSeparators = true;
    /** Hidden rows, by their index among all rows. */
    private final Set<Integer> hiddenRows = new HashSet<>();
    /** The rows under each header row, by the header's index among all rows. */
    private final Map<Integer, List<Integer>> referenceMap = new HashMap<>();
    /** The rows shown, by their index among all rows. */
    private final List<Integer> shownRows = new ArrayList<>();
    private boolean syncing;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerLayout = new FrameLayout(context);
        columnHeaderRecyclerView = new RecyclerView(context);
        columnHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        columnHeaderRecyclerView.setAdapter(columnHeaderAdapter);
        columnHeaderRecyclerView.addOnScrollListener(horizontalSync);
        rowHeaderRecyclerView = new RecyclerView(context);
        rowHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rowHeaderRecyclerView.setAdapter(rowHeaderAdapter);
        rowHeaderRecyclerView.addOnScrollListener(verticalSync);
        cellRecyclerView = new RecyclerView(context);
        cellRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cellRecyclerView.setAdapter(cellRowAdapter);
        cellRecyclerView.addOnScrollListener(verticalSync);
        rowHeaderSeparator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        cellSeparator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        rowHeaderRecyclerView.addItemDecoration(rowHeaderSeparator);
        cellRecyclerView.addItemDecoration(cellSeparator);
        addView(cornerLayout);
        addView(columnHeaderRecyclerView);
        addView(rowHeaderRecyclerView);
        addView(cellRecyclerView);
    }

    public AbstractTableAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> tableAdapter) {
        if (adapter != null) adapter.setTableView(null);
        adapter = tableAdapter;
        // The view holders the previous adapter made (the app's are its inner classes) are dropped.
        for (RecyclerView list : new RecyclerView[]{columnHeaderRecyclerView, rowHeaderRecyclerView, cellRecyclerView}) {
            RecyclerView.Adapter<?> own = list.getAdapter();
            list.setAdapter(null);
            list.setAdapter(own);
        }
        cellPool.clear();
        cornerLayout.removeAllViews();
        if (adapter != null) {
            adapter.setTableView(this);
            View corner = adapter.onCreateCornerView();
            if (corner != null) {
                cornerLayout.addView(corner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        onItemsChanged();
    }

    public void setShowHorizontalSeparators(boolean show) {
        if (show == showHorizontalSeparators) return;
        showHorizontalSeparators = show;
        if (show) {
            rowHeaderRecyclerView.addItemDecoration(rowHeaderSeparator);
            cellRecyclerView.addItemDecoration(cellSeparator);
        } else {
            rowHeaderRecyclerView.removeItemDecoration(rowHeaderSeparator);
            cellRecyclerView.removeItemDecoration(cellSeparator);
        }
    }

    public RecyclerView getColumnHeaderRecyclerView() {
        return columnHeaderRecyclerView;
    }

    public RecyclerView getRowHeaderRecyclerView() {
        return rowHeaderRecyclerView;
    }

    /**
     * Takes the header rows (indexes among all rows): each one heads the rows after it, up to the next
     * header row or the end.
     */
    public void initReferenceMap(List<Integer> headerRows) {
        referenceMap.clear();
        List<Integer> headers = new ArrayList<>(headerRows);
        Collections.sort(headers);
        int rowCount = adapter != null ? adapter.getRowCount() : 0;
        for (int i = 0; i < headers.size(); i++) {
            int end = i + 1 < headers.size() ? headers.get(i + 1) : rowCount;
            List<Integer> rows = new ArrayList<>();
            for (int row = headers.get(i) + 1; row < end; row++) rows.add(row);
            referenceMap.put(headers.get(i), rows);
        }
    }

    /**
     * Hides rows under a header row. rows: their indexes among all rows; headerOriginalPosition: the
     * header's index among all rows, for showRowRange. The shown positions are worked out again here, so
     * headerPosition and shownPositions (positions among the rows shown) are not needed.
     */
    public void hideRowRange(int headerPosition, List<Integer> rows, List<Integer> shownPositions, int headerOriginalPosition) {
        hiddenRows.addAll(rows);
        referenceMap.put(headerOriginalPosition, new ArrayList<>(rows));
        onRowsChanged();
    }

    /** Shows again the rows under the header row at headerOriginalPosition (its index among all rows). */
    public void showRowRange(int headerOriginalPosition) {
        List<Integer> rows = referenceMap.get(headerOriginalPosition);
        if (rows == null) return;
        hiddenRows.removeAll(rows);
        onRowsChanged();
    }

    /** The index among all rows of the row shown at position. */
    public int getOriginalPosition(int position) {
        return position >= 0 && position < shownRows.size() ? shownRows.get(position) : position;
    }

    /** The number of rows shown. */
    public int getShownRowCount() {
        return shownRows.size();
    }

    /** Called by the adapter when it gets new items: every row is shown. */
    public void onItemsChanged() {
        hiddenRows.clear();
        referenceMap.clear();
        columnHeaderAdapter.notifyDataSetChanged();
        onRowsChanged();
    }

    private void onRowsChanged() {
        shownRows.clear();
        int rowCount = adapter != null ? adapter.getRowCount() : 0;
        for (int row = 0; row < rowCount; row++) {
            if (!hiddenRows.contains(row)) shownRows.add(row);
        }
        rowHeaderAdapter.notifyDataSetChanged();
        cellRowAdapter.notifyDataSetChanged();
    }

    // ---- layout: the corner above the row headers, the column headers above the cells ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes come from measuring the children here. The row headers get their own width, up to
        // half the table, and the header row gets the taller of the corner and the column headers.
        // The library takes the row header width and column header height from its layout
        // attributes, which this stub never reads.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The row headers take the width of the widest one, at most half the table.
        rowHeaderRecyclerView.measure(MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.AT_MOST), bodySpec(heightMeasureSpec, 0));
        int rowHeaderWidth = rowHeaderRecyclerView.getMeasuredWidth();
        int cellsWidth = Math.max(0, width - rowHeaderWidth);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        cornerLayout.measure(MeasureSpec.makeMeasureSpec(rowHeaderWidth, MeasureSpec.EXACTLY), unspecified);
        columnHeaderRecyclerView.measure(MeasureSpec.makeMeasureSpec(cellsWidth, MeasureSpec.EXACTLY), unspecified);
        int headerHeight = Math.max(cornerLayout.getMeasuredHeight(), columnHeaderRecyclerView.getMeasuredHeight());
        int exactHeader = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
        cornerLayout.measure(MeasureSpec.makeMeasureSpec(rowHeaderWidth, MeasureSpec.EXACTLY), exactHeader);
        columnHeaderRecyclerView.measure(MeasureSpec.makeMeasureSpec(cellsWidth, MeasureSpec.EXACTLY), exactHeader);
        rowHeaderRecyclerView.measure(MeasureSpec.makeMeasureSpec(rowHeaderWidth, MeasureSpec.EXACTLY),
                bodySpec(heightMeasureSpec, headerHeight));
        int bodyHeight = rowHeaderRecyclerView.getMeasuredHeight();
        cellRecyclerView.measure(MeasureSpec.makeMeasureSpec(cellsWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(bodyHeight, MeasureSpec.EXACTLY));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : headerHeight + bodyHeight;
        setMeasuredDimension(width, height);
    }

    private static int bodySpec(int heightMeasureSpec, int used) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) return heightMeasureSpec;
        return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - used), mode);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int rowHeaderWidth = rowHeaderRecyclerView.getMeasuredWidth();
        int headerHeight = columnHeaderRecyclerView.getMeasuredHeight();
        int bodyBottom = headerHeight + rowHeaderRecyclerView.getMeasuredHeight();
        cornerLayout.layout(0, 0, rowHeaderWidth, headerHeight);
        columnHeaderRecyclerView.layout(rowHeaderWidth, 0, r - l, headerHeight);
        // The row headers first: each row of cells takes the height of its row header.
        rowHeaderRecyclerView.layout(0, headerHeight, rowHeaderWidth, bodyBottom);
        cellRecyclerView.layout(rowHeaderWidth, headerHeight, r - l, bodyBottom);
    }

    // ---- scrolling together ----

    private final RecyclerView.OnScrollListener horizontalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncing || dx == 0) return;
            syncing = true;
            if (recyclerView != columnHeaderRecyclerView) columnHeaderRecyclerView.scrollBy(dx, 0);
            for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
                View row = cellRecyclerView.getChildAt(i);
                if (row != recyclerView) row.scrollBy(dx, 0);
            }
            syncing = false;
        }
    };

    private final RecyclerView.OnScrollListener verticalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (syncing || dy == 0) return;
            syncing = true;
            (recyclerView == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
            syncing = false;
        }
    };

    /** Scrolls a row of cells as far as the column headers are scrolled. */
    private void alignWithColumnHeaders(RecyclerView row) {
        LinearLayoutManager headers = (LinearLayoutManager) columnHeaderRecyclerView.getLayoutManager();
        int first = headers.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return;
        View view = headers.findViewByPosition(first);
        int offset = view == null ? 0 : headers.getDecoratedLeft(view) - columnHeaderRecyclerView.getPaddingLeft();
        ((LinearLayoutManager) row.getLayoutManager()).scrollToPositionWithOffset(first, offset);
    }

    // ---- the RecyclerView adapters over the table adapter ----

    private final class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return adapter != null ? adapter.getColumnCount() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getColumnHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateColumnHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindColumnHeaderViewHolder(holder, adapter.getColumnHeaderItem(position), position);
            holder.setSelected(AbstractViewHolder.SelectionState.UNSELECTED);
        }
    }

    private final class RowHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return shownRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getRowHeaderItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateRowHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindRowHeaderViewHolder(holder, adapter.getCurrentRowHeaderItem(position), position);
            holder.setSelected(AbstractViewHolder.SelectionState.UNSELECTED);
        }
    }

    /** One row of cells: a horizontal list as high as the row header beside it. */
    private final class CellRow extends RecyclerView {
        final CellAdapter cells = new CellAdapter();

        CellRow(Context context) {
            super(context);
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            setRecycledViewPool(cellPool);
            setAdapter(cells);
            addOnScrollListener(horizontalSync);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            RecyclerView.ViewHolder header = rowHeaderRecyclerView.findViewHolderForAdapterPosition(cells.rowPosition);
            if (header != null) {
                int height = header.itemView.getHeight() > 0 ? header.itemView.getHeight() : header.itemView.getMeasuredHeight();
                if (height > 0) heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    private static final class CellRowHolder extends RecyclerView.ViewHolder {
        final CellRow row;

        CellRowHolder(CellRow row) {
            super(row);
            this.row = row;
        }
    }

    private final class CellRowAdapter extends RecyclerView.Adapter<CellRowHolder> {
        @Override
        public int getItemCount() {
            return shownRows.size();
        }

        @NonNull
        @Override
        public CellRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CellRowHolder(new CellRow(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull CellRowHolder holder, int position) {
            holder.row.cells.rowPosition = position;
            holder.row.cells.originalRow = shownRows.get(position);
            holder.row.cells.notifyDataSetChanged();
            alignWithColumnHeaders(holder.row);
        }
    }

    /**
     * Each cell keeps its own measured width here. The library gives every cell the width of its
     * column header so the columns line up.
     */
    private final class CellAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        int rowPosition;
        int originalRow;

        @Override
        public int getItemCount() {
            return adapter != null ? adapter.getColumnCount() : 0;
        }

        @Override
        public int getItemViewType(int column) {
            return adapter.getCellItemViewType(column);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int column) {
            Object cell = adapter.getCellItem(originalRow, column);
            if (cell != null) adapter.onBindCellViewHolder(holder, cell, column, rowPosition);
            holder.setSelected(AbstractViewHolder.SelectionState.UNSELECTED);
        }
    }
}
