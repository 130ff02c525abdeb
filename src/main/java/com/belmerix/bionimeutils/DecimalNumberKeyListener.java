package com.belmerix.bionimeutils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener for decimal readings such as "5.6": digits and "." only, with the decimal number
 * keyboard.
 */
public class DecimalNumberKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED_CHARS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
