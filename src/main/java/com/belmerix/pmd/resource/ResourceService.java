/*
 * Wraps an Android Context so callers can fetch strings, formatted strings and colors by resource
 * id; init must run first, since each getter reads the stored context and none checks it for null.
 */
package com.belmerix.pmd.resource;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Service Imp for Resource Service
 */
public class ResourceService implements IResourceService {
    private Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public String getString(int resId) {
        return mContext.getString(resId);
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    @Override
    public int getColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }
}
