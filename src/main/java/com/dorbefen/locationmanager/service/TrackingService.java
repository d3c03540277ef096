package com.dorbefen.locationmanager.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.location.TSLocation;

/** Turns tracking on and hands the first fix to the caller. A plain class, not an Android service. */
public class TrackingService {
    /** onError code: no location permission. */
    private static final int ERROR_PERMISSION = 1;
    /** onError code: no location provider enabled. */
    private static final int ERROR_NO_PROVIDER = 2;

    /** Sets the tracking mode (1 locations, 0 geofences only), then does what start(Context, callback) does. */
    public static void start(Context context, int mode, TSLocationCallback callback) {
        // The mode stays saved even when start then reports an error.
        TSConfig.getInstance(context).setTrackingMode(mode);
        start(context, callback);
    }

    /** Turns tracking on; the first fix (gps if enabled, else network) comes to onLocation on the main looper. */
    public static void start(Context context, TSLocationCallback callback) {
        final Context app = context.getApplicationContext();
        // Set before the checks, so it stays true when onError follows.
        TSConfig.getInstance(app).setEnabled(true);
        // Either fine or coarse permission is enough.
        if (!hasPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onError(ERROR_PERMISSION);
            return;
        }
        final LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // gps is used over network when both are enabled.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            callback.onError(ERROR_NO_PROVIDER);
            return;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Removed before the callback, so only one location is ever delivered, even if the
                // callback throws.
                manager.removeUpdates(this);
                callback.onLocation(new TSLocation(app, location, ActivityRecognitionService.getLastActivity()));
            }
            // Abstract before API 30.
            @Override public void onStatusChanged(String name, int status, Bundle extras) {}
            @Override public void onProviderEnabled(String name) {}
            @Override public void onProviderDisabled(String name) {}
        };
        try {
            // 0 ms and 0 m put no throttle on the first location. Callbacks arrive on the main
            // looper, whatever thread called start.
            manager.requestLocationUpdates(provider, 0L, 0F, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Permission can be revoked between the check above and this request.
            callback.onError(ERROR_PERMISSION);
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        // Checks this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
