/*
 * Wraps a platform Location with a random uuid, plus the odometer and motion flag read from
 * TSConfig at construction. toJson builds the object that LocationDAO stores and sync sends, and
 * toString prints the same JSON.
 */
package com.dorbefen.locationmanager.location;

import android.content.Context;
import android.location.Location;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.logger.TSLog;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** A location as the library stores and sends it: with a uuid, the odometer, motion state, activity and provider. */
public class TSLocation {
    /**
     * New for every object, so two TSLocations made from one Location get different uuids.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final Location location;
    private final long timestamp;
    private final float odometer;
    private final boolean isMoving;
    private final String activity;
    private final JSONObject provider;

    public TSLocation(Context context, Location location, String activity) {
        this(context, location, activity, null);
    }

    public TSLocation(Context context, Location location, String activity, JSONObject provider) {
        TSConfig config = TSConfig.getInstance(context);
        this.location = location;
        this.timestamp = location.getTime();
        // Copied now, so a later changePace or odometer change does not alter this location.
        this.odometer = config.getOdometer();
        this.isMoving = config.getIsMoving();
        this.activity = activity;
        this.provider = provider;
    }

    public String getUuid() { return uuid; }

    /** @return the JSON stored and sent; provider only when given */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            // Epoch milliseconds from Location.getTime, written in UTC.
            json.put("timestamp", TSLog.isoTime(timestamp));
            json.put("is_moving", isMoving);
            // Boxing as Float keeps the float's own digits: 1.1f prints as 1.1, while put(double)
            // would widen it to 1.100000023841858.
            json.put("odometer", Float.valueOf(odometer));
            json.put("coords", new JSONObject()
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("accuracy", Float.valueOf(location.getAccuracy()))
                    .put("speed", Float.valueOf(location.getSpeed()))
                    .put("heading", Float.valueOf(location.getBearing()))
                    .put("altitude", location.getAltitude()));
            // A null activity removes the key on put, which gives "activity": {}.
            json.put("activity", new JSONObject().put("type", activity));
            if (provider != null) {
                json.put("provider", provider);
            }
        } catch (JSONException e) {
            // Only non-finite numbers fail; a Location holds none.
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
