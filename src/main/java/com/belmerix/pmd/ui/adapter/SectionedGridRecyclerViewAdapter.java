package com.belmerix.pmd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Wraps a grid adapter and puts a full-width header row before the item each section starts at.
 * A header whose first item has not arrived yet sits after the items there are, so the headers
 * keep their order while the wrapped adapter fills up.
 */
public class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SECTION_TYPE = 0;

    private final LayoutInflater layoutInflater;
    private final int sectionResourceId;
    private final int textResourceId;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> baseAdapter;
    private final List<Section> sections = new ArrayList<>();

    public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId,
                                            RecyclerView recyclerView,
                                            RecyclerView.Adapter<RecyclerView.ViewHolder> baseAdapter) {
        this.layoutInflater = LayoutInflater.from(context);
        this.sectionResourceId = sectionResourceId;
        this.textResourceId = textResourceId;
        this.baseAdapter = baseAdapter;

        // Item changes of the wrapped adapter are passed on at their positions among the headers.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    notifyItemChanged(positionToSectionedPosition(i));
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    notifyItemChanged(positionToSectionedPosition(i), payload);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    notifyItemInserted(positionToSectionedPosition(i));
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });

        // Headers take a whole row of the grid, items one cell.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSectionHeaderPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public static class Section {
        int firstPosition;
        CharSequence title;

        /**
         * firstPosition is the wrapped adapter's position of the section's first item.
         */
        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public SectionViewHolder(View view, int textResourceId) {
            super(view);
            title = view.findViewById(textResourceId);
        }
    }

    public void setSections(Section[] sections) {
        this.sections.clear();
        this.sections.addAll(Arrays.asList(sections));
        // Stable sort, so sections that start at the same item keep the order they were given in.
        Collections.sort(this.sections, new Comparator<Section>() {
            @Override
            public int compare(Section o, Section o1) {
                return Integer.compare(o.firstPosition, o1.firstPosition);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Header i stands before item firstPosition, after the i headers sorted ahead of it; past the
     * last item while that item is missing.
     */
    private int sectionedPositionOf(int sectionIndex) {
        return Math.min(sections.get(sectionIndex).firstPosition, baseAdapter.getItemCount()) + sectionIndex;
    }

    private int sectionIndexAt(int position) {
        for (int i = 0; i < sections.size(); i++) {
            if (sectionedPositionOf(i) == position) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSectionHeaderPosition(int position) {
        return sectionIndexAt(position) != -1;
    }

    /**
     * The position among headers and items of the wrapped adapter's item at position.
     */
    public int positionToSectionedPosition(int position) {
        int offset = 0;
        for (Section section : sections) {
            if (section.firstPosition <= position) {
                offset++;
            }
        }
        return position + offset;
    }

    /**
     * The wrapped adapter's position of the item at sectionedPosition, or RecyclerView.NO_POSITION
     * for a header.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }
        int offset = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sectionedPositionOf(i) < sectionedPosition) {
                offset++;
            }
        }
        return sectionedPosition - offset;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = layoutInflater.inflate(sectionResourceId, parent, false);
            return new SectionViewHolder(view, textResourceId);
        }
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int sectionIndex = sectionIndexAt(position);
        if (sectionIndex != -1) {
            ((SectionViewHolder) holder).title.setText(sections.get(sectionIndex).title);
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int sectionIndex = sectionIndexAt(position);
        if (sectionIndex != -1) {
            ((SectionViewHolder) holder).title.setText(sections.get(sectionIndex).title);
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position), payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return SECTION_TYPE;
        }
        // Shifted by one so that no item type equals SECTION_TYPE.
        return baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        return baseAdapter.getItemCount() + sections.size();
    }
}
