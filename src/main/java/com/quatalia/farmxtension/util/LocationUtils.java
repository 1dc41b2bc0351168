/*
 * Gets one position fix. getLocation registers a single listener for the GPS and network providers
 * on the main looper and schedules a fallback after WAIT_MILLIS. Whichever comes first, a live fix
 * or the fallback's newest last-known position, goes through finish. finish is guarded by mDone:
 * it cancels the fallback and the updates, then reports once. mDone is never reset, so an instance
 * delivers at most one result.
 */
package com.quatalia.farmxtension.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks GPS and the network for one position fix. The first fix wins; when none comes within the
 * wait, the newest last known position (or null) is reported.
 */
public class LocationUtils {

    /**
     * 20000 ms, which is 20 seconds of waiting for a live fix before the last known positions are
     * used.
     */
    private static final long WAIT_MILLIS = 20000;

    public abstract static class LocationResult {
        public abstract void gotLocation(Location location);

        public abstract void networkOrGpsDisabled();

        public abstract void providerDisabled(String providerName);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationManager mLocationManager;
    private LocationResult mLocationResult;
    private boolean mDone;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            finish(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            // A provider switched off during the wait is reported, but waiting goes on for the
            // other provider or the fallback.
            if (!mDone) mLocationResult.providerDisabled(provider);
        }
    };

    @SuppressLint("MissingPermission")
    public boolean getLocation(Context context, LocationResult result) {
        mLocationResult = result;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as both providers disabled, so the early return below
        // covers it.
        boolean gpsEnabled = mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = mLocationManager != null && mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsEnabled && !networkEnabled) {
            result.networkOrGpsDisabled();
            return false;
        }
        try {
            if (gpsEnabled) {
                // A minimum time and distance of 0 ask for fixes as soon as the provider has one.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mListener, Looper.getMainLooper());
            }
            if (networkEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // Without permission the request is only logged. The fallback still runs, its own
            // lookup fails the same way, and gotLocation receives null.
            e.printStackTrace();
        }
        // Posted on the main-looper handler, so the fallback runs on the same thread as the
        // listener callbacks.
        mHandler.postDelayed(this::lastKnownLocation, WAIT_MILLIS);
        return true;
    }

    @SuppressLint("MissingPermission")
    private void lastKnownLocation() {
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                // The newest of the two last-known positions wins by fix time. If neither exists,
                // null is reported.
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        finish(best);
    }

    private void finish(Location location) {
        if (mDone) return;
        mDone = true;
        // Removing the pending fallback keeps it from firing after a live fix has already been
        // reported.
        mHandler.removeCallbacksAndMessages(null);
        mLocationManager.removeUpdates(mListener);
        mLocationResult.gotLocation(location);
    }
}
