/*
 * Draws a rounded horizontal bar in which a hypo segment grows from the left edge and a hyper
 * segment from the right edge, each sized as a percentage of the view width. A full-width no-data
 * fill is used when all three percentages are zero. updateData stores the percentages, creates or
 * drops the segment rects and calls resizeBars. onMeasure later reapplies the stored percentages
 * to the measured size through the same resizeBars, so data may be set before or after layout.
 * onDraw paints the filled background, the segments, the no-data fill and finally an outline over
 * the background.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belmerix.bionimeutils.AppUtils;
import com.belmerix.pmd.R;

/**
 * 全天血糖
 */
public class TotalBarView extends View {

    private static final String TAG = "TotalBarView";
    /**
     * Corner radius in pixels for every rounded rect drawn.
     */
    private int radius = 50;
    /**
     * Inset for the segment and no-data rects; the background rect uses backgroundMargin instead.
     */
    private int margin = 0;
    private int backgroundMargin = 0;
    private int defaultWidth = 0;
    private int defaultHeight = 0;
    private int width = 0;
    private int height = 0;
    private RectF hypoRect;
    private RectF hyperRect;
    private RectF noDataRect;
    private RectF backgroundRect;
    /**
     * Last percentages passed to updateData, kept so resizeBars can rebuild the segments after a
     * new measure pass.
     */
    private int lastHypoPercent = 0;
    private int lastHyperPercent = 0;
    private Paint rectPaint;
    private Paint outsidePaint;
    private Paint hypoPaint;
    private Paint hyperPaint;
    private Paint noDataPaint;
    private Paint shadowPaint;


    public TotalBarView(Context context) {
        super(context);
        initParam(context);
    }

    public TotalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParam(context);
    }


    private void initParam(Context context) {
        // Margins and the default size come from dimension resources, turned into dp and back into
        // pixels through AppUtils before use.
        float marginDp = AppUtils.px2dp(getContext(),context.getResources().getDimensionPixelSize(R.dimen.qb_px_5));
        float mBackgroundMargin = AppUtils.px2dp(getContext(),context.getResources().getDimensionPixelSize(R.dimen.qb_px_3));
        margin = AppUtils.dp2px(context, marginDp);
        backgroundMargin = AppUtils.dp2px(context, mBackgroundMargin);
        float mDefaultWidth=AppUtils.px2dp(getContext(),context.getResources().getDimensionPixelSize(R.dimen.qb_px_200));
        float mDefaultHeight=AppUtils.px2dp(getContext(),context.getResources().getDimensionPixelSize(R.dimen.qb_px_18));
        defaultWidth = AppUtils.dp2px(getContext(), mDefaultWidth);
        defaultHeight = AppUtils.dp2px(getContext(), mDefaultHeight);
        // width and height start at the default size so updateData can build rects before the
        // first measure pass.
        width = defaultWidth;
        height = defaultHeight;
        // Built with the default size; onMeasure moves its right and bottom edges once the real
        // size is known.
        backgroundRect = new RectF(backgroundMargin, backgroundMargin, defaultWidth - backgroundMargin, defaultHeight - backgroundMargin);
        initPaint(context);
    }

    private void initPaint(Context context) {
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(AppUtils.getColor(context, R.color.enterprise_white));
        outsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outsidePaint.setStyle(Paint.Style.FILL);
        outsidePaint.setColor(AppUtils.getColor(context, R.color.pmd_gray1));
        // The fill paint carries a soft dark shadow around the background bar.
        outsidePaint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.DKGRAY);
        float stroke = AppUtils.dp2px(context, context.getResources().getDimension(R.dimen.qb_px_1));
        outsidePaint.setStrokeWidth(stroke);
        hypoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hypoPaint.setStyle(Paint.Style.FILL);
        hypoPaint.setColor(AppUtils.getColor(context, R.color.pmd_hypo));
        hyperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hyperPaint.setStyle(Paint.Style.FILL);
        hyperPaint.setColor(AppUtils.getColor(context, R.color.pmd_hyper));
        noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        noDataPaint.setStyle(Paint.Style.FILL);
        noDataPaint.setColor(AppUtils.getColor(context, R.color.enterprise_lightgray));
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(AppUtils.getColor(context, R.color.enterprise_gray));
        shadowPaint.setStrokeWidth(1f);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setShadowLayer(3f, 0f, 0f, Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = measureDimension(defaultWidth, widthMeasureSpec);
        height = measureDimension(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The background follows the measured size, and the bar rects are resized to match it.
        backgroundRect.right = width - backgroundMargin;
        backgroundRect.bottom = height - backgroundMargin;
        resizeBars();
    }

    private void resizeBars() {
        // Example with width 400, margin 10 and lastHyperPercent 25: left = 75 * 400 / 100 + 10 =
        // 310 and right = 390. Integer division truncates before the margin is added.
        if (hyperRect != null) hyperRect.set((100 - lastHyperPercent) * width / 100 + margin, margin, width - margin, height - margin);
        // Same example with lastHypoPercent 25: right = 400 * 25 / 100 - 10 = 90, so the segment
        // spans 10 to 90. Where the two segments meet, hyper is drawn after hypo and covers it.
        if (hypoRect != null) hypoRect.set(margin, margin, width * lastHypoPercent / 100 - margin, height - margin);
        if (noDataRect != null) noDataRect.set(margin, margin, width - margin, height - margin);
    }

    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the parent's size. AT_MOST caps the default at it, so a default of 200 px
        // under AT_MOST 150 gives 150. UNSPECIFIED keeps the default.
        if (specMode == MeasureSpec.EXACTLY) result = specSize;
        else if (specMode == MeasureSpec.AT_MOST) result = Math.min(defaultSize, specSize);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filled background goes first so the segments paint over it.
        canvas.drawRoundRect(backgroundRect, radius, radius, outsidePaint);
        if (hypoRect != null) {
            canvas.drawRoundRect(hypoRect, radius, radius, hypoPaint);
        }
        if (hyperRect != null) {
            canvas.drawRoundRect(hyperRect, radius, radius, hyperPaint);
        }
        if (noDataRect != null) {
            canvas.drawRoundRect(noDataRect, radius, radius, noDataPaint);
        }
        if (backgroundRect != null) {
            // The outline is drawn last, over the segments, using the same rect as the background
            // fill.
            canvas.drawRoundRect(backgroundRect, radius, radius, shadowPaint);
        }
    }

    /**
     * 更新資料
     *
     * @param hypoPercent   低血糖佔比
     * @param hyperPercent  高血糖佔比
     * @param noDataPercent 沒有收集資料佔比
     */
    public void updateData(int hypoPercent, int hyperPercent, int noDataPercent) {
        lastHypoPercent = hypoPercent;
        lastHyperPercent = hyperPercent;
        // A zero or negative percentage drops the segment, so onDraw skips it.
        if (hyperPercent > 0) {
            // An existing rect is reused; all its edges are reset from the current size below.
            if (hyperRect == null) hyperRect = new RectF(0, margin, width - margin, height - margin);
            hyperRect.left = (100 - hyperPercent) * width / 100 + margin;
        } else {
            hyperRect = null;
        }
        if (hypoPercent > 0) {
            if (hypoRect == null) hypoRect = new RectF(margin, margin, 0, height - margin);
            hypoRect.right = width * hypoPercent / 100 - margin;
        } else {
            hypoRect = null;
        }
        // noDataPercent is only compared with zero. The no-data fill appears only when all three
        // values are zero, and the background then turns enterprise_lightgray until a later call
        // with any non-zero value restores pmd_gray1.
        if (hyperPercent == 0 && hypoPercent == 0 && noDataPercent == 0) {
            if (noDataRect == null) {
                noDataRect = new RectF(margin, margin, width - margin, height - margin);
                outsidePaint.setColor(AppUtils.getColor(getContext(), R.color.enterprise_lightgray));
            }
        } else {
            outsidePaint.setColor(AppUtils.getColor(getContext(), R.color.pmd_gray1));
            noDataRect = null;
        }
        // resizeBars recomputes every edge from the current width and height, and invalidate
        // schedules onDraw with the new rects.
        resizeBars();
        invalidate();
    }
}
