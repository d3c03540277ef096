// Stand-in for Google Play services' location GeofencingEvent: a plain replacement, not the SDK.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** One fence transition: which kind, the fences it concerns and where the device was. */
public class GeofencingEvent {
    private final int transition;
    private final List<Geofence> triggering;
    private final Location location;

    /**
     * Built directly here; the Play services event is read from an Intent with fromIntent.
     */
    public GeofencingEvent(int transition, List<Geofence> triggering, Location location) {
        this.transition = transition;
        this.triggering = triggering;
        this.location = location;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggering;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
