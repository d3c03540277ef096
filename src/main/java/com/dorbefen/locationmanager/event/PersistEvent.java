package com.dorbefen.locationmanager.event;

import android.content.Context;

import com.dorbefen.locationmanager.location.TSLocation;

import org.json.JSONObject;

/** Posted on the EventBus instead of storing a location when someone subscribes to it. */
public class PersistEvent {
    private final TSLocation location;
    /**
     * The config's params at the moment of posting, as GeofencingEventHandler passes them.
     */
    private final JSONObject params;

    public PersistEvent(Context context, TSLocation location, JSONObject params) {
        this.location = location;
        this.params = params;
    }

    public TSLocation getLocation() {
        return location;
    }

    public JSONObject getParams() {
        return params;
    }
}
