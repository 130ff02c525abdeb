/*
 * Pages through a fixed list of pre-built views, one page per view; instantiating a page adds the
 * view at its index to the container and returns that view as the page key, and destroying a page
 * removes it.
 */
package com.belmerix.pmd.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Adapter for Collect BLE readings
 */
public class CollectBLEReadingsAdapter extends PagerAdapter {

    private final String TAG = "CollectBLEReadingsAdapter";
    private List<View> viewList;

    public CollectBLEReadingsAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same instance returns each time its page comes back, so destroyItem must detach it
        // before it can be added again.
        container.addView(viewList.get(position), 0);
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
