package com.belmerix.bionimeutils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps the best device location seen so far, from the GPS and network providers. One instance per
 * process, bound to the application context.
 */
public class MyLocation {
    private static final String TAG = "MyLocation";
    /**
     * A fix this much newer than the current one replaces it even when it is less accurate.
     */
    private static final long SIGNIFICANTLY_NEWER_MS = 2 * 60 * 1000;
    private static final long MIN_TIME_MS = 10 * 1000;
    private static final float MIN_DISTANCE_M = 10f;

    private static MyLocation instance;

    private final LocationManager locationManager;
    /**
     * Null until a provider has given a fix.
     */
    private Location currentBestLocation;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (isBetterLocation(location, currentBestLocation)) {
                currentBestLocation = location;
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static synchronized MyLocation getInstance(Context context) {
        if (instance == null) {
            instance = new MyLocation(context.getApplicationContext());
        }
        return instance;
    }

    private MyLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getCurrentBestLocation() {
        return currentBestLocation;
    }

    /**
     * Takes the providers' last known fixes, then asks enabled providers for updates. Without the
     * location permission nothing is requested and the current location stays as it is.
     */
    public void start() {
        if (locationManager == null) return;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) continue;
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && isBetterLocation(last, currentBestLocation)) {
                    currentBestLocation = last;
                }
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "start: " + provider + " unavailable: " + e.getMessage());
            }
        }
    }

    /**
     * A much newer fix wins and a much older one loses; otherwise the more accurate fix wins, and
     * a newer fix at equal or better accuracy.
     */
    private static boolean isBetterLocation(Location location, Location current) {
        if (current == null) return true;
        long timeDelta = location.getTime() - current.getTime();
        if (timeDelta > SIGNIFICANTLY_NEWER_MS) return true;
        if (timeDelta < -SIGNIFICANTLY_NEWER_MS) return false;
        float accuracyDelta = location.getAccuracy() - current.getAccuracy();
        if (accuracyDelta < 0) return true;
        return timeDelta > 0 && accuracyDelta == 0;
    }
}
