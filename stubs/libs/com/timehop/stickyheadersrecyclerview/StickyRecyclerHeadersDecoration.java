// Stands in for timehop's StickyRecyclerHeadersDecoration (served only for the pre-AndroidX support library): an
// AndroidX ItemDecoration drawing a header above each group's first row, the current group's header on top.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first row of each run of same-id rows, reserving its height as top
 * offset, and pins the header of the first visible row's group to the top until the next group's
 * header pushes it up; header views are built once per id and cached.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyRecyclerHeadersAdapter adapter;
    /** Header views by header id, built and bound once until invalidateHeaders(). */
    private final Map<Long, View> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Drops the built header views, so they are built and bound again from the adapter's data. */
    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) return;
        if (startsGroup(position)) {
            // Headers always go above rows here, even in a horizontal list, where timehop's
            // library puts them to the left.
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        int top = parent.getPaddingTop();
        boolean stickyDrawn = false;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) continue;
            if (!stickyDrawn) {
                // The group of the first row on screen: its header sticks to the top, unless the
                // header of the next group pushes it up.
                View header = getHeader(parent, position);
                int y = top;
                if (startsGroup(position)) y = Math.max(top, child.getTop() - header.getHeight());
                View next = nextGroupStart(parent, i, adapter.getHeaderId(position));
                if (next != null) {
                    int nextHeaderTop = next.getTop()
                            - getHeader(parent, parent.getChildAdapterPosition(next)).getHeight();
                    y = Math.min(y, nextHeaderTop - header.getHeight());
                }
                draw(canvas, parent, header, y);
                stickyDrawn = true;
            } else if (startsGroup(position)) {
                View header = getHeader(parent, position);
                draw(canvas, parent, header, child.getTop() - header.getHeight());
            }
        }
    }

    private boolean startsGroup(int position) {
        // Any header id starts a group here, negative ones included; in timehop's library a
        // negative id means the row has no header.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private View nextGroupStart(RecyclerView parent, int from, long headerId) {
        for (int j = from + 1; j < parent.getChildCount(); j++) {
            View child = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) continue;
            if (adapter.getHeaderId(position) != headerId) return child;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headers.put(id, header);
        }
        // The list's width (from its measure specs while it is still being measured).
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int width = (lm != null ? lm.getWidth() : parent.getWidth())
                - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header.isLayoutRequested() || header.getWidth() != Math.max(width, 0)) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                    header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    private void draw(Canvas canvas, RecyclerView parent, View header, int y) {
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), y);
        header.draw(canvas);
        canvas.restore();
    }
}
