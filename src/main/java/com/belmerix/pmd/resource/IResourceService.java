package com.belmerix.pmd.resource;

import android.content.Context;

/**
 * Resource Service for Get Android Resources
 */
public interface IResourceService {
    /**
     * Init Context
     *
     * @param context: context
     */
    void init(Context context);

    /**
     * Get String
     *
     * @param resId: string id
     * @return String
     */
    String getString(int resId);

    /**
     * Returns the string resource formatted with formatArgs; their count and types must match the
     * string's format specifiers.
     */
    String getString(int resId, Object... formatArgs);

    /**
     * Get Color
     *
     * @param colorId: color id
     * @return color int
     */
    int getColor(int colorId);
}
