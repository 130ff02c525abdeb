/*
 * Shows one glucose reading as a row. The constructor inflates a fixed layout into this
 * ConstraintLayout and caches its two text views, two image views and progress bar. The setters
 * then each forward one text, image or visibility change to one of those children. Visibility
 * arguments are passed straight through, so callers give View.VISIBLE, INVISIBLE or GONE.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmerix.pmd.R;

/**
 * 單一血糖紀錄 View
 */
public class SubGlucoseView extends ConstraintLayout {

    private AppCompatTextView textViewGlucoseValue;
    private AppCompatTextView textViewMeasureTime;
    private AppCompatImageView imageViewResultFrom;
    private AppCompatImageView imgReadingsSubGlucoseStatus;
    private ProgressBar progressBarReadingsSubGlucoseStatus;

    public SubGlucoseView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_readings_sub_glucose, this);
        // initView must follow the inflate call, because findViewById finds the children only once
        // the layout has been added to this view; every setter relies on these cached references.
        initView();
    }

    private void initView() {
        textViewGlucoseValue = findViewById(R.id.textReadingsSubGlucoseValue);
        textViewMeasureTime = findViewById(R.id.textReadingsSubGlucoseMeasureTime);
        imageViewResultFrom = findViewById(R.id.imgReadingsSubGlucoseIcon);
        imgReadingsSubGlucoseStatus = findViewById(R.id.imgReadingsSubGlucoseStatus);
        progressBarReadingsSubGlucoseStatus = findViewById(R.id.progressBarReadingsSubGlucoseStatus);
    }

    public void setGlucoseValueText(String text) {
        textViewGlucoseValue.setText(text);
    }

    /**
     * Exposes the value text view itself, so callers can restyle it beyond the text set by
     * setGlucoseValueText.
     */
    public TextView getTextViewGlucoseValue() {
        return textViewGlucoseValue;
    }

    public void setResultFrom(int resId) {
        imageViewResultFrom.setImageResource(resId);
    }

    public void setResultImageVisibility(int visibility) {
        imageViewResultFrom.setVisibility(visibility);
    }

    public void setTextViewMeasureTime(String time) {
        textViewMeasureTime.setText(time);
    }

    public void setStatusImageVisibility(int visibility) {
        imgReadingsSubGlucoseStatus.setVisibility(visibility);
    }

    public void setStatusImageResource(int resId) {
        imgReadingsSubGlucoseStatus.setImageResource(resId);
    }

    public void setStatusProgressBarVisibility(int visibility) {
        progressBarReadingsSubGlucoseStatus.setVisibility(visibility);
    }
}
