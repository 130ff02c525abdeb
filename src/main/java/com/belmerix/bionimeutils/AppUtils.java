package com.belmerix.bionimeutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Glucose unit conversions and small view helpers. Glucose is stored as whole mg/dL; 1 mmol/L is
 * 18 mg/dL.
 */
public class AppUtils {

    private static final int MGDL_PER_MMOL = 18;

    /**
     * mg/dL to mmol/L times ten, not rounded: 130 gives 72.22..., which callers round and divide
     * by 10 to show "7.2".
     */
    public static float getMmolFloat(int mgdl) {
        return getMmolFloat((float) mgdl);
    }

    public static float getMmolFloat(float mgdl) {
        return mgdl * 10f / MGDL_PER_MMOL;
    }

    /**
     * mg/dL to mmol/L text with one decimal, rounded half up, always with a "." separator: 130
     * gives "7.2", 0 gives "0.0".
     */
    public static String getMmolString(int mgdl) {
        return BigDecimal.valueOf(mgdl)
                .divide(BigDecimal.valueOf(MGDL_PER_MMOL), 1, RoundingMode.HALF_UP)
                .toPlainString();
    }

    /**
     * mmol/L to whole mg/dL, rounded to the nearest: 7.2 gives 130 (129.6).
     */
    public static int getMgdLInt(float mmol) {
        return Math.round(mmol * MGDL_PER_MMOL);
    }

    /**
     * The stored mg/dL value as text, converted with getMmolString when the unit is not mg/dL.
     */
    public static String checkToConvertGlucoseValueUnit(int mgdl, boolean isMgdL) {
        return isMgdL ? String.valueOf(mgdl) : getMmolString(mgdl);
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * The exact pixel size, not rounded, for comparing against window heights when checking
     * whether the soft keyboard is shown.
     */
    public static float dp2pxOnKeyBoard(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static float px2dp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return pxValue / density;
    }

    public static int getColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
