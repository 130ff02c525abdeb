package com.belmerix.bionimeutils;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Store codes are letters and digits only.
     */
    private static final Pattern QR_CODE_TEXT = Pattern.compile("^[A-Za-z0-9]+$");

    /**
     * True when the scanned or typed text is NOT a usable store code: empty, or holding anything
     * other than ASCII letters and digits (spaces, URLs, symbols).
     */
    public static boolean checkQRCodeTxt(String text) {
        return text == null || !QR_CODE_TEXT.matcher(text).matches();
    }

    /**
     * True when the text contains at least one Han (Chinese) character.
     */
    public static boolean isChinese(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * True when the device language is Chinese for Taiwan (zh-TW).
     */
    public static boolean isLanguageIsTw() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && "TW".equals(locale.getCountry());
    }
}
