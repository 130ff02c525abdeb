/*
 * A labelled text field with a clear button, set up from an XML editType attribute as either an
 * account field with email input or a password field. A text watcher on the input shows the clear
 * button only while the field holds text, and pressing the button empties the field. getText,
 * setText and setHint pass through to the inner EditText.
 */
package com.belmerix.pmd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belmerix.pmd.R;
import com.belmerix.pmd.helper.InputHelper;

public class MyEditTextView extends LinearLayout implements View.OnClickListener {

    private TextView txtType;
    private EditText edtInput;
    private ImageButton btnClear;

    public MyEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_my_edit_text, this);
        // Views are inflated and found before the attributes are read, because checkType writes to
        // txtType and edtInput.
        initView();
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MyEditTextView);
        int type = styledAttributes.getInteger(R.styleable.MyEditTextView_editType, 0);
        checkType(type);
        styledAttributes.recycle();
    }

    private void initView() {
        txtType = findViewById(R.id.txt_type);
        edtInput = findViewById(R.id.edt_input);
        btnClear = findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(this);
        // The watcher field is already set here, because field initializers run right after the
        // superclass constructor and before init.
        edtInput.addTextChangedListener(inputTextChangeListener);
    }

    private void checkType(int type) {
        // Type 1 gives a password field; 0 and any other value give the account field with email
        // input.
        switch (type) {
            case 0:
                txtType.setText(R.string.my_edit_text_account);
                edtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 1:
                txtType.setText(R.string.my_edit_text_password);
                edtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                txtType.setText(R.string.my_edit_text_account);
                edtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        }
    }

    public String getText() {
        return InputHelper.toString(edtInput);
    }

    public void setText(String edtInputText) {
        edtInput.setText(edtInputText);
    }

    public void setHint(String edtInputHintText) {
        edtInput.setHint(edtInputHintText);
    }

    private TextWatcher inputTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change, including setText from code and the clear button, so the
            // button's visibility tracks the text after any change. An empty field hides the
            // button.
            if (editable.length() == 0) {
                btnClear.setVisibility(GONE);
            } else {
                btnClear.setVisibility(VISIBLE);
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear)
            edtInput.setText("");
    }
}
