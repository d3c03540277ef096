// Stand-in for Google Play services' location Geofence: a plain replacement, not the SDK.
package com.google.android.gms.location;

/** A fence the platform watches; a test can give one as a lambda. */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;

    String getRequestId();
}
