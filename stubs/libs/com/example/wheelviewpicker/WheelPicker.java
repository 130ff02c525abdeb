// Stands in for the wheelviewpicker module's com.example.wheelviewpicker.WheelPicker (not served): a vertical
// wheel of strings, the selected one in the middle; drag, fling or tap changes it and the listeners hear it.
package com.example.wheelviewpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        /** The offset of the wheel from its first item, in px. */
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;
    private int visibleItemCount = 5;
    private int itemSpace = 24;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = 0xFF000000;
    private boolean indicator;
    private int indicatorColor = 0xFFEEEEEE;
    private int scrollState = SCROLL_STATE_IDLE;
    /** Scroll position in items: the selected position while the wheel rests. */
    private float position;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    /** Space between two items, in px. */
    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    /** In px. */
    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /** Lines above and below the selected item. */
    public void setIndicator(boolean hasIndicator) {
        indicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** Kept when data is set later, within the new data's range. */
    public void setSelectedItemPosition(int selected, boolean animated) {
        if (animated && !data.isEmpty()) {
            scrollToItem(selected);
            return;
        }
        scroller.forceFinished(true);
        position = selected;
        clampPosition();
        invalidate();
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) data.addAll(list);
        scroller.forceFinished(true);
        position = Math.round(position);
        clampPosition();
        setScrollState(SCROLL_STATE_IDLE);
        requestLayout();
        invalidate();
    }

    private void clampPosition() {
        if (data.isEmpty()) return;
        position = Math.max(0, Math.min(position, data.size() - 1));
    }

    private int itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(1, Math.round(fm.descent - fm.ascent) + itemSpace);
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(state);
    }

    private void onScrolled() {
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled(Math.round(position * itemHeight()));
        invalidate();
    }

    /** The wheel came to rest on an item after a scroll. */
    private void onSelected() {
        setScrollState(SCROLL_STATE_IDLE);
        if (data.isEmpty()) return;
        int selected = Math.round(position);
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(selected);
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(selected), selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int width = Math.round(widest) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int selected = Math.round(position);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor(position) - visibleItemCount / 2 - 1;
        int last = (int) Math.ceil(position) + visibleItemCount / 2 + 1;
        for (int k = Math.max(0, first); k <= last && k < data.size(); k++) {
            paint.setColor(k == selected ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(k)), centerX, centerY + (k - position) * itemHeight + baselineShift, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, centerY - itemHeight / 2f - 1, getWidth(), centerY - itemHeight / 2f + 1, paint);
            canvas.drawRect(0, centerY + itemHeight / 2f - 1, getWidth(), centerY + itemHeight / 2f + 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    position -= (event.getY() - lastY) / itemHeight();
                    clampPosition();
                    onScrolled();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) fling(velocity);
                    else scrollToItem(Math.round(position));
                } else {
                    // A tap selects the item under the finger.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    scrollToItem(Math.round(position) + Math.round((event.getY() - centerY) / itemHeight()));
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(Math.round(position));
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(float velocity) {
        int itemHeight = itemHeight();
        setScrollState(SCROLL_STATE_SCROLLING);
        scroller.fling(0, Math.round(position * itemHeight), 0, Math.round(-velocity), 0, 0, 0, (data.size() - 1) * itemHeight);
        postInvalidateOnAnimation();
    }

    private void scrollToItem(int index) {
        index = Math.max(0, Math.min(index, data.size() - 1));
        int itemHeight = itemHeight();
        int from = Math.round(position * itemHeight);
        int to = index * itemHeight;
        if (from == to) {
            position = index;
            invalidate();
            onSelected();
            return;
        }
        setScrollState(SCROLL_STATE_SCROLLING);
        scroller.startScroll(0, from, 0, to - from, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        position = scroller.getCurrY() / (float) itemHeight();
        onScrolled();
        if (scroller.isFinished()) scrollToItem(Math.round(position));
        else postInvalidateOnAnimation();
    }
}
