/*
 * A reusable title bar whose look comes from XML attributes. The two-argument constructor inflates
 * the bar layout, reads the text, text size, text colour, background colour and back-button
 * visibility from the TitleBar styleable, and applies them to the cached views. Later calls can
 * change the title or show and hide the back image. Taps on the back image reach the registered
 * OnTitleBarClickListener through onClick; the listener may be set at any time or left null.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmerix.bionimeutils.AppUtils;
import com.belmerix.pmd.R;

public class TitleBar extends ConstraintLayout implements View.OnClickListener {

    private ConstraintLayout constraintTitle;
    private ImageView imgBack;
    private TextView txtTitle;
    private OnTitleBarClickListener onTitleBarClickListener;

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    /**
     * Callback fired only for taps on the back image.
     */
    public interface OnTitleBarClickListener {
        void onTitleBarClick();
    }

    /**
     * Unlike the two-argument constructor, this one neither inflates the layout nor looks up the
     * child views, so the view fields stay null.
     */
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // The title size falls back to 14sp when it is absent.
        int titleSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_titleBarTextSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        // The back image stays hidden when the attribute is not set.
        Boolean isShowBack = typedArray.getBoolean(R.styleable.TitleBar_titleBarShowBack, false);
        String title = typedArray.getString(R.styleable.TitleBar_titleBarText);
        int backgroundColor = typedArray.getColor(R.styleable.TitleBar_titleBarBackground, AppUtils.getColor(context, R.color.colorPrimary));
        int titleColor = typedArray.getColor(R.styleable.TitleBar_titleBarTextColor, AppUtils.getColor(context, R.color.enterprise_white));
        // Recycling comes after every attribute has been read; the TypedArray must not be used
        // past this point.
        typedArray.recycle();
        initView();
        imgBack.setVisibility(isShowBack ? VISIBLE : GONE);
        // A missing title attribute yields null, which is shown as an empty string.
        txtTitle.setText(title == null ? "" : title);
        txtTitle.setTextColor(titleColor);
        // getDimensionPixelSize already returned pixels, so the size is applied in PX units;
        // applying it as SP would scale it a second time.
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        constraintTitle.setBackgroundColor(backgroundColor);
        // Only the back image gets this listener, so onClick receives clicks from that view alone.
        imgBack.setOnClickListener(this);
    }

    private void initView() {
        constraintTitle = findViewById(R.id.constraint_title);
        imgBack = findViewById(R.id.img_back);
        txtTitle = findViewById(R.id.txt_title);
    }

    public void setTxtTitle(int res) {
        txtTitle.setText(res);
    }

    public void setTxtTitle(String text) {
        txtTitle.setText(text);
    }

    public void hideBack() {
        imgBack.setVisibility(GONE);
    }

    public void showBack() {
        imgBack.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The id check keeps other views from firing the callback if this listener is attached
        // elsewhere; with no listener set the tap does nothing.
        if (v.getId() == R.id.img_back) {
            if (onTitleBarClickListener != null) onTitleBarClickListener.onTitleBarClick();
        }
    }
}
