/*
 * Carries one stored fence and a location to EventBus subscribers, who read them through two
 * getters. Both fields are fixed at construction.
 */
package com.dorbefen.locationmanager.event;

import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;

/** Posted on the EventBus for each stored fence a transition concerns. */
public class GeofenceEvent {
    private final TSGeofence geofence;
    private final TSLocation location;

    public GeofenceEvent(GeofencingEvent event, TSGeofence geofence, TSLocation location) {
        this.geofence = geofence;
        this.location = location;
    }

    public TSGeofence getGeofence() {
        return geofence;
    }

    public TSLocation getLocation() {
        return location;
    }
}
