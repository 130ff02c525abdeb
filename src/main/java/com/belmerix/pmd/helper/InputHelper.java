package com.belmerix.pmd.helper;

import android.widget.EditText;

/**
 * Checks and reads text the user typed.
 */
public class InputHelper {

    private InputHelper() {
    }

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }

    /**
     * An account is one or more ASCII letters and digits, the pattern account fields use.
     */
    public static boolean isAccount(String input) {
        return !isEmpty(input) && input.matches("^[a-zA-Z0-9]+$");
    }

    /**
     * The field's current text, or "" when it holds none.
     */
    public static String toString(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
