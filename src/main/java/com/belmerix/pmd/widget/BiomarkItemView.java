/*
 * A row view for one biomark item, showing a name, a value and its unit, with a divider line
 * below. It inflates its own layout into itself and keeps references to the child views, which the
 * setters fill in.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmerix.pmd.R;

public class BiomarkItemView extends ConstraintLayout {
    private TextView txtItemName;
    private TextView txtItemValue;
    private ImageView imgNext;
    private TextView txtItemValueUnit;
    private View lineView;

    public BiomarkItemView(Context context) {
        super(context);
        initParam(context, null);
    }

    public BiomarkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParam(context, attrs);
    }

    private void initParam(Context context, AttributeSet attrs) {
        // The layout is inflated into this view, so the child lookups in initView must run after
        // it.
        LayoutInflater.from(context).inflate(R.layout.custom_biomark_item, this);
        initView();
    }

    private void initView() {
        txtItemName = findViewById(R.id.txt_item_name);
        txtItemValue = findViewById(R.id.txt_item_value);
        txtItemValueUnit = findViewById(R.id.txt_item_value_unit);
        imgNext = findViewById(R.id.img_next);
        lineView = findViewById(R.id.line_view);
    }

    public void setName(@NonNull String name) {
        txtItemName.setText(name);
    }

    public void setValue(@NonNull String value) {
        txtItemValue.setText(value);
    }

    public void setUnit(@NonNull String unit) {
        txtItemValueUnit.setText(unit);
    }

    public void setLastItem(boolean isLastItem) {
        // The last row hides its divider with GONE, so the divider takes no space either.
        lineView.setVisibility(isLastItem ? GONE : VISIBLE);
    }
}
