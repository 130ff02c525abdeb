/*
 * Gives callers the IDatabaseManager singleton while DatabaseManager itself stays package-private.
 */
package com.belmerix.bionimedatabase;

import android.content.Context;

public class DatabaseController {

    public static IDatabaseManager getDatabase(Context context) {
        return DatabaseManager.getInstance(context);
    }
}
