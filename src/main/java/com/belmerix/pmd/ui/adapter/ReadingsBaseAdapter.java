/*
 * Base RecyclerView adapter that keeps its own ArrayList of ReadingsItem, changed through add,
 * addAll, remove and clear. Each of these calls notifyDataSetChanged, so the whole list is
 * redrawn. Stable ids are enabled and come from each item's hashCode.
 */
package com.belmerix.pmd.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belmerix.pmd.data.modles.ReadingsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class ReadingsBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<ReadingsItem> items;

    public ReadingsBaseAdapter() {
        items = new ArrayList<>();

        // Stable ids have to be enabled before any observer registers, which is why this is set in
        // the constructor.
        setHasStableIds(true);
    }

    public void add(ReadingsItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(int index, ReadingsItem item) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends ReadingsItem> items) {
        // A null collection is ignored and no refresh is sent.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addAll(ReadingsItem... items) {
        addAll(Arrays.asList(items));
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void remove(ReadingsItem item) {
        // Removes only the first item equal to the given one; when nothing matches, a full refresh
        // is still sent.
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public ReadingsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items with equal hash codes get the same id.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
