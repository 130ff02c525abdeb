/*
 * Checks whether the GPS provider is on and, when it is off, shows a dialog whose confirm button
 * opens the system location settings.
 */
package com.belmerix.bionimeutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class LocationUtils {
    private Context mContext;

    /**
     * This context, not the activity passed to the check, is what starts the settings screen.
     */
    public LocationUtils(Context context) {
        mContext = context;
    }

    public boolean checkIsLocatePermissionNeeded(Activity activity, LocationManager manager, String message, String confirmText, String cancelText) {
        // Below API 23 the check is skipped and true is returned without looking at the provider.
        if(Build.VERSION.SDK_INT < 23) return true;

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            new AlertDialog.Builder(activity).setTitle("")
                                             .setMessage(message)
                                             .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {
                                                     Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                     // Only launches the settings screen; nothing reports
                                                     // back whether the user turned GPS on.
                                                     mContext.startActivity(intent);
                                                 }
                                             })
                                             .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialog, int which) {

                                                 }
                                             })
                                             .show();
            // Returned at once while the dialog is still showing; the cancel button only dismisses
            // it.
            return false;
        }
    }
}
