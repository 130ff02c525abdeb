/*
 * Builds a search bar from an inflated layout with a text field, a clear icon, a done button and
 * two QR-code groups, one half-width and one full-width. The constructor reads a hint and two
 * boolean flags from XML attributes. resetInputType then uses those flags to choose which of the
 * field and the QR groups are shown, and it hides the clear icon and done button. Every child
 * click goes through the single onClick: done hides the keyboard and restores the layout, clear
 * empties the field, and any QR image calls the registered listener. The host must call
 * showImgClear and showBtnSearchDone itself, for example from a watcher added with
 * setEdtInputTextWatcher, because nothing in this view makes them visible.
 */
package com.belmerix.pmd.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belmerix.bionimeutilsandroid.KeyboardUtils;
import com.belmerix.pmd.R;

public class SearchBarView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Comes from the searchHint attribute. It is put back when the field loses focus while empty,
     * and when the clear icon is tapped.
     */
    private String searchEditTextHint;
    /**
     * resetInputType reads both flags to pick the layout, and onClick reads them to decide whether
     * done brings back the half QR group.
     */
    private boolean isQrEnable, isInputEnable;

    private Group grpQrHalf, grpQrFull;
    private EditText edtInput;
    private ImageView imgClear, imgBgQrHalf, imgQrCodeHalf, imgBgQrFull, imgQrCodeFull;
    private Button btnSearchDone;

    /**
     * Written only by getContext(Context); onClick calls the inherited no-argument getContext()
     * and does not read this field.
     */
    private Context context;

    /**
     * Stores the given context in the field and returns nothing.
     */
    public void getContext(Context context) {
        this.context = context;
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener onSearchBarClickListener) {
        this.onSearchBarClickListener = onSearchBarClickListener;
    }

    /**
     * Must be set before any QR image is tapped, because onClick calls it without checking for
     * null.
     */
    private OnSearchBarClickListener onSearchBarClickListener;


    public interface OnSearchBarClickListener {
        void onQrClick();
    }

    /**
     * Making the field non-focusable keeps it from taking focus back; the touch listener in
     * initView turns focus back on at the next touch.
     */
    public void clearEditFocus() {
        edtInput.clearFocus();
        edtInput.setFocusable(false);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view so that the findViewById calls in initView can
        // find the children; this must happen before initView.
        LayoutInflater.from(context).inflate(R.layout.custom_search_bar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView);

        // Both flags default to true.
        searchEditTextHint = typedArray.getString(R.styleable.SearchBarView_searchHint);
        isQrEnable = typedArray.getBoolean(R.styleable.SearchBarView_searchQrEnable, true);
        isInputEnable = typedArray.getBoolean(R.styleable.SearchBarView_searchInputEnable, true);
        // The typed array is released only after all three attributes have been read.
        typedArray.recycle();

        // initView must run before resetInputType and setHint, because both use the view fields it
        // assigns.
        initView();
        resetInputType();
        edtInput.setHint(searchEditTextHint);
    }

    /**
     * Each setter runs resetInputType again, which also hides the clear icon and the done button.
     */
    public void setQrEnable(boolean isQrEnable) {
        this.isQrEnable = isQrEnable;
        resetInputType();
    }

    public void setInputEnable(boolean input) {
        isInputEnable = input;
        resetInputType();
    }

    private void initView() {
        grpQrHalf = findViewById(R.id.grp_qr_half);
        grpQrFull = findViewById(R.id.grp_qr_full);
        edtInput = findViewById(R.id.edt_search);
        imgClear = findViewById(R.id.img_clear);
        imgBgQrHalf = findViewById(R.id.img_bg_qr_half);
        imgQrCodeHalf = findViewById(R.id.img_qr_code_half);
        imgBgQrFull = findViewById(R.id.img_bg_qr_full);
        imgQrCodeFull = findViewById(R.id.img_qr_code_full);
        btnSearchDone = findViewById(R.id.btn_search_done);
        imgClear.setOnClickListener(this);
        grpQrHalf.setOnClickListener(this);
        grpQrFull.setOnClickListener(this);
        imgBgQrHalf.setOnClickListener(this);
        imgQrCodeHalf.setOnClickListener(this);
        imgBgQrFull.setOnClickListener(this);
        imgQrCodeFull.setOnClickListener(this);
        btnSearchDone.setOnClickListener(this);
        // The hint stays hidden while the field has focus or holds text. For example, leaving the
        // field with "abc" in it keeps the hint empty, while leaving it empty shows the hint
        // again.
        edtInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus || !edtInput.getText().toString().isEmpty()) {
                edtInput.setHint("");
            } else {
                edtInput.setHint(searchEditTextHint);
            }
        });

        // Returns false so the EditText still handles the touch itself, for cursor placement and
        // focus, after becoming focusable again.
        edtInput.setOnTouchListener((view, motionEvent) -> {
            edtInput.setFocusableInTouchMode(true);
            return false;
        });
    }

    /**
     * Both flags true shows the field with the half QR group. Input off shows only the full QR
     * group, whatever the QR flag is. Input on with QR off shows only the field. INVISIBLE keeps
     * the space of the clear icon and the done button in the layout.
     */
    public void resetInputType() {
        if (isInputEnable && isQrEnable) {
            edtInput.setVisibility(View.VISIBLE);
            grpQrHalf.setVisibility(View.VISIBLE);
            grpQrFull.setVisibility(View.GONE);
        } else if (!isInputEnable) {
            grpQrFull.setVisibility(View.VISIBLE);
            grpQrHalf.setVisibility(View.GONE);
            edtInput.setVisibility(View.GONE);
        } else if (!isQrEnable) {
            edtInput.setVisibility(View.VISIBLE);
            grpQrHalf.setVisibility(View.GONE);
            grpQrFull.setVisibility(View.GONE);
        }
        imgClear.setVisibility(View.INVISIBLE);
        btnSearchDone.setVisibility(View.INVISIBLE);
    }

    public void showImgClear() {
        imgClear.setVisibility(View.VISIBLE);
    }

    /**
     * The done button takes the place of the half QR group; onClick on done brings the group back.
     */
    public void showBtnSearchDone() {
        btnSearchDone.setVisibility(View.VISIBLE);
        grpQrHalf.setVisibility(View.GONE);
    }

    public void hideGrpQrHalf() {
        grpQrHalf.setVisibility(View.GONE);
    }

    public void setEdtInputTextWatcher(TextWatcher textWatcher) {
        edtInput.addTextChangedListener(textWatcher);
    }

    /**
     * This replaces the hint-toggling listener set in initView, so the hint no longer changes with
     * focus unless the new listener does it.
     */
    public void setEdtOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        edtInput.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setEdtInputText(String text) {
        edtInput.setText(text);
    }

    public String getEdtInputText() {
        return edtInput.getText().toString();
    }

    /**
     * Focus goes to this view first and then to the field; selectAll then highlights any existing
     * text.
     */
    public void setEdtInputTextSelectAll() {
        this.requestFocus();
        edtInput.requestFocus();
        edtInput.selectAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_done:
                // The context is cast to Activity, so the host must be an Activity when done is
                // tapped.
                if (getContext() != null) {
                    KeyboardUtils.hideSoftInput((Activity) getContext());
                }
                // The half QR group comes back only when both input and QR are enabled, which
                // matches the first branch of resetInputType.
                grpQrHalf.setVisibility(isInputEnable && isQrEnable ? View.VISIBLE : View.GONE);
                v.setVisibility(View.GONE);
                edtInput.clearFocus();
                break;
            case R.id.img_clear:
                // The hint is set here directly because the focus listener runs only when focus
                // changes, not when the text changes.
                edtInput.setText("");
                edtInput.setHint(searchEditTextHint);
                v.setVisibility(View.INVISIBLE);
                btnSearchDone.setVisibility(View.INVISIBLE);
                break;
            // All four QR images, half and full, background and icon, lead to the same callback.
            case R.id.img_bg_qr_half:
            case R.id.img_qr_code_half:
            case R.id.img_bg_qr_full:
            case R.id.img_qr_code_full:
                onSearchBarClickListener.onQrClick();
                break;
        }
    }
}
