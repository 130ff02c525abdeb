// Stands in for PhotoView's OnPhotoTapListener (com.github.chrisbanes.photoview, not served).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** A tap on the photo; x and y are relative to the shown photo, from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
