/*
 * Wraps a private SharedPreferences file fetched from the application context on every call. set
 * stores String, Integer or Boolean values and applies them asynchronously. A value of any other
 * type, including null, leaves the stored value unchanged. The getters return null, false or 0
 * when the key is absent.
 */
package com.belmerix.pmd.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmerix.bionimeutils.ContextUtils;

public class PreferenceHelper {
    private static final String SPName = "sole";

    private static SharedPreferences getSP() {
        return ContextUtils.getApp().getSharedPreferences(SPName, Context.MODE_PRIVATE);

    }

    /**
     * A key that InputHelper.isEmpty reports as empty is rejected with NullPointerException before
     * anything is written.
     */
    public static <T> void set(String key, T value) {
        if (InputHelper.isEmpty(key)) {
            throw new NullPointerException("Key must not Null");
        }

        SharedPreferences.Editor editor = getSP().edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }

        editor.apply();
    }

    public static String getString(String key) {
        return getSP().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    /**
     * 預設為 False
     * */
    public static boolean getBoolean(String key) {
        SharedPreferences sp = getSP();
        // The stored type is checked first, so a key holding a non-Boolean value yields false
        // instead of a ClassCastException from getBoolean.
        boolean isBoolean = sp.getAll().get(key) instanceof Boolean;
        return isBoolean && sp.getBoolean(key, false);
    }

    public static int getInt(String key) {
        return getSP().getInt(key, 0);
    }

    /**
     * set does not write longs or floats, so these return 0 unless such values were stored by
     * other code.
     */
    public static long getLong(String key) {
        return getSP().getLong(key, 0L);
    }

    public static float getFloat(String key) {
        return getSP().getFloat(key, 0f);
    }

    public static void clearKey(String key) {
        getSP().edit().remove(key).apply();
    }

    public static void clear() {
        getSP().edit().clear().apply();
    }
}
