/*
 * An image view that measures normally and then sets its height equal to the measured width, so it
 * is always square with a side that follows the width.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height spec is ignored. For example, a measured size of 120 by 80 becomes 120 by
        // 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
