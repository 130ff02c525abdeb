/*
 * Shows a swipeable gallery of photos from a list of URIs. Each page is a new RemotePhotoView
 * built on demand, given the shared tap listener, filled from its URI and removed on destroy;
 * getItemPosition forces every page to be rebuilt whenever the data changes.
 */
package com.belmerix.pmd.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belmerix.pmd.widget.RemotePhotoView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;

import java.util.List;

/**
 * Adapter for Photo Pager
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private List<Uri> uriList;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoPagerAdapter(List<Uri> uriList, OnPhotoTapListener onPhotoTapListener) {
        this.uriList = uriList;
        this.onPhotoTapListener = onPhotoTapListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every current
        // page, so edits to uriList show even at positions whose count did not change.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        RemotePhotoView remotePhotoView = new RemotePhotoView(container.getContext());
        remotePhotoView.setOnPhotoTapListener(onPhotoTapListener);
        container.addView(remotePhotoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        remotePhotoView.setImageGlide(uriList.get(position));
        return remotePhotoView;
    }

    @Override
    public int getCount() {
        return uriList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the RemotePhotoView returned by instantiateItem, so it can be removed directly
        // without looking it up by position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
