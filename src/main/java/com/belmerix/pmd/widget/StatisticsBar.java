/*
 * Draws a vertical stacked bar of three percentage bands: hyper at the top, hypo at the bottom and
 * normal in between, inside a rounded, shadowed border over a gradient background.
 * setDisplayPercent makes the three values add up to maxPercent (calData), lays out the band rects
 * (setDrawRectXY), and starts a 500 ms animator. The animator drives updateCount from 1 to 100 and
 * invalidates the view on each tick. onDraw paints the bands, a shrinking cover and the shadow
 * stroke into an offscreen bitmap, cuts it to the rounded body shape with a DST_IN mask, and
 * copies it to the screen. onDraw uses the offscreen canvases that onSizeChanged creates, so a
 * non-empty size must have been set first.
 */
package com.belmerix.pmd.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.belmerix.bionimeutils.AppUtils;
import com.belmerix.pmd.R;

public class StatisticsBar extends View {
    private static final String TAG = "StatisticsBar";
    /**
     * The colors are read from resources once, when the view is built.
     */
    private int normalColor = getResources().getColor(R.color.pmd_gray1);
    private int hyperColor = getResources().getColor(R.color.pmd_hyper);
    private int hyposColor = getResources().getColor(R.color.pmd_hypo);
    private int backColor = getResources().getColor(R.color.enterprise_lightgray);
    private int borderColor = getResources().getColor(R.color.enterprise_gray);
    private int backGradientUp = getResources().getColor(R.color.enterprise_gainsboro);
    private int backGradientDown = getResources().getColor(R.color.enterprise_silver);
    /**
     * The three bands are scaled to this total, and the animation counts up to it.
     */
    private int maxPercent = 100;
    private int normalPercent = 0, hyperPercent = 0, hyposPercent = 0;

    private RectF backgroundRoundRect = new RectF(), bodyRect = new RectF(),
            animationRect = new RectF(), hypoRect = new RectF(), normalRect = new RectF(), hyperRect = new RectF();
    private Paint linePaint, backgroundPaint, dataPaint, shadowPaint,
            maskPaint, xfermodePaint, sourcePaint, borderPaint;
    private Bitmap sourceBitmap, maskBitmap;
    private Canvas sourceCanvas, maskCanvas;
    /**
     * This is the width of the shadow stroke in pixels. The body rect is inset by half of it on
     * every side, so it meets the inner edge of the stroke.
     */
    private float borderWidth = 6;
    private float thinBorderWidth = 1;
    /**
     * Stays true until non-zero data arrives. While it is true the top band is painted in
     * backColor and no cover is drawn.
     */
    private boolean isNoData = true;
    /**
     * Animation progress from 1 to maxPercent. As it rises, the backColor cover over the body gets
     * shorter.
     */
    private int updateCount = 1;
    private int radius = 50;
    /**
     * The vertical margin, 4 dp, left above and below the background rect.
     */
    private int lineHeight = 0;
    private ValueAnimator valueAnimator;

    public StatisticsBar(Context context) {
        super(context);
        initParam();
    }

    public StatisticsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParam();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // The offscreen bitmaps are drawn at 0,0 over the whole view, so they are rebuilt to match
        // every new non-empty size.
        sourceBitmap = createBitmap();
        sourceCanvas = createCanvasByBitmap(sourceBitmap);
        maskBitmap = createBitmap();
        maskCanvas = createCanvasByBitmap(maskBitmap);
        // Once percentages are set, the rects follow the new size.
        if (normalPercent + hyperPercent + hyposPercent != 0) {
            setDrawRectXY();
        }
    }

    private void initParam() {
        lineHeight = AppUtils.dp2px(getContext(), 4);
        initPaint();
    }

    private void initPaint() {
        linePaint = createAntiAliasPaint();
        linePaint.setColor(borderColor);
        linePaint.setStrokeWidth(AppUtils.dp2px(getContext(), 1));
        linePaint.setStyle(Paint.Style.FILL);

        backgroundPaint = createAntiAliasPaint();
        backgroundPaint.setStyle(Paint.Style.FILL);

        dataPaint = createAntiAliasPaint();
        dataPaint.setStyle(Paint.Style.FILL);

        shadowPaint = createAntiAliasPaint();
        shadowPaint.setColor(borderColor);
        shadowPaint.setStrokeWidth(borderWidth);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setShadowLayer(3, 0, 0, Color.DKGRAY);

        maskPaint = createAntiAliasPaint();
        maskPaint.setColor(Color.BLACK);
        maskPaint.setStyle(Paint.Style.FILL);

        xfermodePaint = createAntiAliasPaint();
        xfermodePaint.setFilterBitmap(false);
        xfermodePaint.setXfermode(createDstInMode());

        sourcePaint = createAntiAliasPaint();
        sourcePaint.setFilterBitmap(false);

        borderPaint = createAntiAliasPaint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(thinBorderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void calData(int normalPercent, int hyperPercent, int hyposPercent) {
        // Only normalPercent is clamped to the range 0 to 100. The other two values are used as
        // given.
        normalPercent = Math.max(0, Math.min(maxPercent, normalPercent));
        // With no data, the hyper band is set to the whole bar so that the bar fills with
        // backColor.
        if (normalPercent == 0 && hyperPercent == 0 && hyposPercent == 0) {
            isNoData = true;
            hyperPercent = maxPercent;
        } else {
            isNoData = false;
        }
        // The difference from 100 goes to the first non-zero band, in the order normal, hyper,
        // hypo. For example, 60/25/10 leaves 5, so normal becomes 65; 0/30/40 gives hyper 60;
        // 80/30/0 leaves -10, so normal becomes 70.
        int remaining = maxPercent - normalPercent - hyperPercent - hyposPercent;
        if (normalPercent != 0) {
            normalPercent += remaining;
        } else if (hyperPercent != 0) {
            hyperPercent += remaining;
        } else {
            hyposPercent += remaining;
        }
        this.normalPercent = normalPercent;
        this.hyperPercent = hyperPercent;
        this.hyposPercent = hyposPercent;
        // Resetting to 1 makes the next animation start with the cover over almost the whole body.
        updateCount = 1;
    }

    /**
     * The background spans the full width and is inset by lineHeight at the top and bottom. For
     * example, a height of 200 with lineHeight 8 gives a background from 8 to 192 and a body from
     * 11 to 189.
     */
    private void initRect() {
        backgroundRoundRect.left = 0;
        backgroundRoundRect.right = getWidth();
        backgroundRoundRect.top = lineHeight;
        backgroundRoundRect.bottom = getHeight() - lineHeight;

        bodyRect.left = backgroundRoundRect.left + borderWidth / 2;
        bodyRect.right = backgroundRoundRect.right - borderWidth / 2;
        bodyRect.top = backgroundRoundRect.top + borderWidth / 2;
        bodyRect.bottom = backgroundRoundRect.bottom - borderWidth / 2;

        // The cover starts as a copy of the body; drawData then moves its bottom on every frame.
        animationRect.left = bodyRect.left;
        animationRect.right = bodyRect.right;
        animationRect.top = bodyRect.top;
        animationRect.bottom = bodyRect.bottom;
    }

    private void setDrawRectXY() {
        initRect();
        hyperRect.left = bodyRect.left;
        hyperRect.right = bodyRect.right;
        // The hyper band grows down from the body top and the hypo band grows up from the body
        // bottom, each taking its share of the body height. For example, 20 percent of a body 178
        // high is 35.6 pixels.
        float rectHyperHeight = bodyRect.height() * ((float) hyperPercent / (float) maxPercent);
        hyperRect.top = bodyRect.top;
        hyperRect.bottom = bodyRect.top + rectHyperHeight;

        hypoRect.left = bodyRect.left;
        hypoRect.right = bodyRect.right;
        float rectHypoHeight = bodyRect.height() * ((float) hyposPercent / (float) maxPercent);
        hypoRect.top = bodyRect.bottom - rectHypoHeight;
        hypoRect.bottom = bodyRect.bottom;

        normalRect.left = bodyRect.left;
        normalRect.right = bodyRect.right;
        // The normal band fills the gap between the other two, so the three bands always cover the
        // body exactly.
        normalRect.top = hyperRect.bottom;
        normalRect.bottom = hypoRect.top;

        // Both x values are the same, so the gradient runs vertically from backGradientUp at the
        // background top to backGradientDown at its bottom. It is rebuilt on each call because
        // those ends depend on the current size.
        LinearGradient shader = new LinearGradient(backgroundRoundRect.left + backgroundRoundRect.left / 2, backgroundRoundRect.top, backgroundRoundRect.left + backgroundRoundRect.left / 2, backgroundRoundRect.bottom, backGradientUp, backGradientDown, Shader.TileMode.CLAMP);
        backgroundPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // If the body rect has a negative size, the rects are rebuilt from the current view size
        // before drawing.
        if (bodyRect.width() < 0 || bodyRect.height() < 0) {
            setDrawRectXY();
        }

        drawData();

        // The background goes straight onto the screen canvas, so it stays outside the clipped
        // offscreen picture.
        canvas.drawRoundRect(backgroundRoundRect, radius, radius, backgroundPaint);
        // The shadowed stroke is drawn on top of the bands in the source bitmap, so its inner half
        // and its glow fall inside the body.
        sourceCanvas.drawRoundRect(backgroundRoundRect, radius, radius, shadowPaint);
        maskCanvas.drawRoundRect(bodyRect, radius, radius, maskPaint);
        // DST_IN keeps source pixels only where the mask is opaque. This cuts the bands and the
        // shadow to the rounded body and removes the outer half of the stroke.
        sourceCanvas.drawBitmap(maskBitmap, 0, 0, xfermodePaint);
        canvas.drawBitmap(sourceBitmap, 0, 0, sourcePaint);
        // A thin outline is drawn last, over the edge of the clipped body.
        canvas.drawRoundRect(bodyRect, radius, radius, borderPaint);
    }

    private void drawData() {
        if (isNoData) {
            dataPaint.setColor(backColor);
        } else {
            dataPaint.setColor(hyperColor);
        }
        sourceCanvas.drawRect(hyperRect, dataPaint);

        dataPaint.setColor(normalColor);
        sourceCanvas.drawRect(normalRect, dataPaint);

        dataPaint.setColor(hyposColor);
        sourceCanvas.drawRect(hypoRect, dataPaint);

        // When there is no data the cover is skipped, so the plain backColor bar appears at once
        // without animation.
        if (!isNoData) {
            dataPaint.setColor(backColor);
            // The cover's bottom shrinks as updateCount rises. Example: body height 200 with
            // updateCount 50 puts the bottom 100 below the body top, so the bands show from the
            // bottom up.
            animationRect.bottom = bodyRect.top + bodyRect.height() * ((float) (maxPercent - updateCount) / (float) maxPercent);
            sourceCanvas.drawRect(animationRect, dataPaint);
        }
    }

    /**
     * ARGB_8888 keeps an alpha channel, which the DST_IN mask needs in order to cut the source
     * bitmap.
     */
    private Bitmap createBitmap() {
        return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    private Canvas createCanvasByBitmap(Bitmap bitmap) {
        return new Canvas(bitmap);
    }

    private Paint createAntiAliasPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private PorterDuffXfermode createDstInMode() {
        return new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    /**
     * The rects must be laid out from the new percentages before the animation starts. If the view
     * has no size yet, onSizeChanged lays them out again later.
     */
    public void setDisplayPercent(int normalPercent, int hyperPercent, int hyposPercent) {
        calData(normalPercent, hyperPercent, hyposPercent);
        setDrawRectXY();
        startAnimate();
    }

    private void startAnimate() {
        // Any running animator is cancelled so that two animators don't write to updateCount at
        // the same time.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Runs from updateCount, which calData has just set to 1, up to maxPercent. Each value
        // redraws the view with a shorter cover.
        valueAnimator = ValueAnimator.ofInt(updateCount, maxPercent);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(animation -> {
            updateCount = (Integer) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }
}
