/*
 * onDraw recomputes a circle from the current size and padding on every draw, clips the canvas to
 * it around the base drawing, then restores the canvas.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its image inside the largest circle centred in its content area; whatever
 * lies outside the circle is not drawn.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Held as a field and reset on each draw, so one Path serves every frame.
     */
    private final Path circlePath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // A 100x60 view with no padding gives radius 30, centred at (50, 30).
        float radius = Math.min(contentWidth, contentHeight) / 2f;

        circlePath.reset();
        circlePath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                radius, Path.Direction.CW);

        // The save count lets restoreToCount drop the clip, so later drawing is unclipped.
        int saveCount = canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
