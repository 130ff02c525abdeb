package com.belmerix.bionimeutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest and Base64 helpers. Text is always taken as UTF-8 bytes, and Base64 output has no line
 * breaks.
 */
public class Md5Base64 {

    /**
     * SHA-256 digest of the text, in standard Base64 (44 characters, "=" padded).
     */
    public static String getSHA256Base64(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * The text itself in URL-safe Base64 ("-" and "_" instead of "+" and "/"), so it can be
     * decoded back: "7.5" gives "Ny41".
     */
    public static String getBase64URLSafe(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
