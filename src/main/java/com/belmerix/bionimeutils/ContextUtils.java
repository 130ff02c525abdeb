/*
 * Holds one process-wide Application passed to init; getApp returns it, or throws
 * NullPointerException if init has not stored one.
 */
package com.belmerix.bionimeutils;

import android.app.Application;

public class ContextUtils {
    private static Application mApplication;

    public static void init(Application app) {
        mApplication = app;
    }

    public static Application getApp() {
        if (mApplication != null) {
            return mApplication;
        }
        throw new NullPointerException("mApplication is Null");
    }

}
