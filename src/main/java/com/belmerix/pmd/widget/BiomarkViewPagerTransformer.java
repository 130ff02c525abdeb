/*
 * Scales and fades ViewPager pages by their offset from the centre. The current page is fully
 * opaque and largest, while its neighbours shrink and dim.
 */
package com.belmerix.pmd.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BiomarkViewPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.6f;
    private static final float MAX_SCALE = 1.5f;

    private static final float DEFAULT_MIN_ALPHA = 0.5f;
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    @Override
    public void transformPage(View view, float position) {
        float scaleFactor;
        // Alpha runs linearly from 1 at position 0 down to the 0.5 floor at ±1, and stays at the
        // floor beyond that. At position 0.5 it is 0.5 + 0.5 × 0.5 = 0.75.
        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            // [-1,1]
            if (position < 0) {
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else { // (1,+Infinity]
            view.setAlpha(mMinAlpha);
        }

        if (position < 0) {
            scaleFactor = position + 1;
        } else {
            scaleFactor = 1 - position;
        }
        // Scale is 0.6 + 0.9 × (1 − |position|), never below 0.6. That gives 1.5 at the centre, 0.6
        // at ±1 and beyond, and 1.05 at ±0.5.
        scaleFactor = Math.max(MIN_SCALE, 0.6f + 0.9f * scaleFactor);
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }
}
