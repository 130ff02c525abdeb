// Stands in for WheelPicker's cn.qqtheme.framework.widget.WheelView (not served): a vertical wheel that
// draws its items as text with the selected one in the middle, highlighted; drag, fling or tap changes it.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub tells no listener when the selection changes, unlike the library's wheel, which
 * reports the selected item through its item-select listener. Callers here must read
 * getSelectedIndex.
 */
public class WheelView extends View {

    /** Lines of the divider above and below the selected item, and the band behind it. */
    public static class DividerConfig {
        private boolean visible = true;
        private int color = 0xFF83CDE6;
        private int shadowColor = Color.TRANSPARENT;
        private float ratio = 1f;

        public DividerConfig() {
        }

        /** Colour of the band behind the selected item (transparent: none). */
        public DividerConfig setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /** The share of the wheel's width the divider lines span, centred. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    /** Items shown at once: the selected one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private DividerConfig dividerConfig = new DividerConfig();
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF0288CE;
    private boolean cycleDisable;
    /** Scroll position in items: the selected index while the wheel rests. */
    private float position;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config != null ? config : new DividerConfig().setVisible(false);
        invalidate();
    }

    /** One colour: the selected item in it, the others faded. */
    public void setTextColor(int color) {
        setTextColor(Color.argb(Color.alpha(color) * 2 / 5, Color.red(color), Color.green(color), Color.blue(color)), color);
    }

    public void setTextColor(int colorNormal, int colorFocus) {
        textColorNormal = colorNormal;
        textColorFocus = colorFocus;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** True: the wheel stops at the first and last item instead of going round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        clampPosition();
        invalidate();
    }

    /** True: in a LinearLayout the wheel shares the width with its siblings by weight. */
    public void setUseWeight(boolean useWeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (useWeight && lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = 1f;
            lp.width = 0;
            setLayoutParams(lp);
        }
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            for (Object item : list) items.add(String.valueOf(item));
        }
        scroller.forceFinished(true);
        position = Math.round(position);
        clampPosition();
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        if (items.isEmpty()) return Math.round(position);
        return Math.floorMod(Math.round(position), items.size());
    }

    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        position = index;
        clampPosition();
        invalidate();
    }

    private boolean cycling() {
        return !cycleDisable && items.size() > 1;
    }

    private void clampPosition() {
        if (items.isEmpty() || cycling()) return;
        position = Math.max(0, Math.min(position, items.size() - 1));
    }

    private int itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(1, Math.round((fm.descent - fm.ascent) * 2f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) widest = Math.max(widest, paint.measureText(item));
        int width = Math.round(widest) + getPaddingLeft() + getPaddingRight() + itemHeight();
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = items.size();
        if (count == 0) return;
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfSpan = getWidth() * Math.max(0f, Math.min(dividerConfig.ratio, 1f)) / 2f;

        if (Color.alpha(dividerConfig.shadowColor) != 0) {
            paint.setColor(dividerConfig.shadowColor);
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        }

        int selected = Math.round(position);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        for (int k = first; k <= last; k++) {
            if (!cycling() && (k < 0 || k >= count)) continue;
            String text = items.get(Math.floorMod(k, count));
            boolean focus = k == selected;
            paint.setColor(focus ? textColorFocus : textColorNormal);
            paint.setFakeBoldText(focus);
            canvas.drawText(text, centerX, centerY + (k - position) * itemHeight + baselineShift, paint);
        }
        paint.setFakeBoldText(false);

        if (dividerConfig.visible) {
            paint.setColor(dividerConfig.color);
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(centerX - halfSpan, top, centerX + halfSpan, top, paint);
            canvas.drawLine(centerX - halfSpan, bottom, centerX + halfSpan, bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) return false;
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
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    position -= (event.getY() - lastY) / itemHeight();
                    clampPosition();
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) fling(velocity);
                    else settle();
                } else {
                    // A tap selects the item under the finger.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    scrollToItem(Math.round(position) + Math.round((event.getY() - centerY) / itemHeight()));
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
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
        int min = cycling() ? Integer.MIN_VALUE / 2 : 0;
        int max = cycling() ? Integer.MAX_VALUE / 2 : (items.size() - 1) * itemHeight;
        scroller.fling(0, Math.round(position * itemHeight), 0, Math.round(-velocity), 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private void settle() {
        scrollToItem(Math.round(position));
    }

    private void scrollToItem(int index) {
        if (!cycling()) index = Math.max(0, Math.min(index, items.size() - 1));
        int itemHeight = itemHeight();
        int from = Math.round(position * itemHeight);
        int to = index * itemHeight;
        if (from == to) {
            position = index;
            invalidate();
            return;
        }
        scroller.startScroll(0, from, 0, to - from, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        position = scroller.getCurrY() / (float) itemHeight();
        if (scroller.isFinished()) settle();
        else postInvalidateOnAnimation();
    }
}
