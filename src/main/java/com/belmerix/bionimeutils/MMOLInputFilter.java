/*
 * Limits typed text to a short decimal such as "5.6" or "12.3", with "." or "," as separator, by
 * checking each insertion against the length the text will have.
 */
package com.belmerix.bionimeutils;

import android.text.InputFilter;
import android.text.Spanned;

public class MMOLInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Counts existing plus inserted text, so typing one character at a time gives the new
        // length; a deletion passes an empty source, and returning "" lets it through.
        int inputLength = dest.toString().length() + source.toString().length();
        switch (inputLength) {
            case 1: return source;
            case 2: {
                if(source.toString().matches("^([0-9]|\\.|\\,)$")) {
                    return source;
                } else {
                    return "";
                }
            }
            case 3: {
                if(dest.toString().contains(".") || dest.toString().contains(",")) {
                    if(source.toString().matches("^[0-9]$")) {
                        return source;
                    } else {
                        return "";
                    }
                } else {
                    // Without a separator the third character must be one: "12" plus "." is kept,
                    // "123" is refused.
                    if(source.toString().matches("^(\\.|\\,)$")) {
                        return source;
                    } else {
                        return "";
                    }
                }
            }
            case 4: {
                // One digit already after "." or "," means the value is complete, so a fourth character
                // is refused; "12." plus "3" is accepted.
                if(dest.toString().matches("^\\d(\\.|\\,)[0-9]$")) {
                    return "";
                } else {
                    if(source.toString().matches("^[0-9]$")) {
                        return source;
                    } else {
                        return "";
                    }
                }

            }
            // Anything past four characters, or a paste that would pass four, is refused.
            default: return "";
        }
    }

}
