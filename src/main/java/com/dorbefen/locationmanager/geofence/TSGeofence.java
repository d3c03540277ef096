/*
 * An immutable circular fence whose only constructor is private, so every instance has passed
 * Builder.build's checks: a non-empty identifier, both coordinates set and a radius above zero.
 * GeofenceDAO saves these fields and rebuilds fences through the same builder.
 */
package com.dorbefen.locationmanager.geofence;

import org.json.JSONObject;

/** A circular fence: identifier, centre, radius (metres) and the transitions to notify. */
public class TSGeofence {
    private final String identifier;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final boolean notifyOnEntry;
    private final boolean notifyOnExit;
    private final boolean notifyOnDwell;
    private final int loiteringDelay;
    private final JSONObject extras;

    private TSGeofence(Builder b) {
        identifier = b.identifier;
        latitude = b.latitude;
        longitude = b.longitude;
        radius = b.radius;
        notifyOnEntry = b.notifyOnEntry;
        notifyOnExit = b.notifyOnExit;
        notifyOnDwell = b.notifyOnDwell;
        loiteringDelay = b.loiteringDelay;
        // This is the same JSONObject the builder held, not a copy, so later changes to it show in
        // the fence.
        extras = b.extras;
    }

    public String getIdentifier()     { return identifier; }
    public double getLatitude()       { return latitude; }
    public double getLongitude()      { return longitude; }
    public float getRadius()          { return radius; }
    public boolean getNotifyOnEntry() { return notifyOnEntry; }
    public boolean getNotifyOnExit()  { return notifyOnExit; }
    public boolean getNotifyOnDwell() { return notifyOnDwell; }
    public int getLoiteringDelay()    { return loiteringDelay; }
    /** @return the extras, or null when none were given */
    public JSONObject getExtras()     { return extras; }

    /** Thrown by build when the fence is incomplete. */
    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }

    public static class Builder {
        private String identifier;
        /**
         * Boxed so that null can mean unset: 0.0 is a real latitude and must not count as missing.
         */
        private Double latitude;
        private Double longitude;
        /**
         * Left at 0 unless set, which build rejects.
         */
        private float radius;
        private boolean notifyOnEntry;
        private boolean notifyOnExit;
        private boolean notifyOnDwell;
        /**
         * Defaults to 0 and is not checked.
         */
        private int loiteringDelay;
        private JSONObject extras;

        public Builder setIdentifier(String value)      { identifier = value; return this; }
        public Builder setLatitude(double value)        { latitude = value; return this; }
        public Builder setLongitude(double value)       { longitude = value; return this; }
        public Builder setRadius(float value)           { radius = value; return this; }
        public Builder setNotifyOnEntry(boolean value)  { notifyOnEntry = value; return this; }
        public Builder setNotifyOnExit(boolean value)   { notifyOnExit = value; return this; }
        public Builder setNotifyOnDwell(boolean value)  { notifyOnDwell = value; return this; }
        public Builder setLoiteringDelay(int value)     { loiteringDelay = value; return this; }
        public Builder setExtras(JSONObject value)      { extras = value; return this; }

        /**
         * Checks in order and throws on the first failure. The builder stays usable, and each call
         * makes a new fence.
         */
        public TSGeofence build() throws Exception {
            if (identifier == null || identifier.isEmpty()) {
                throw new Exception("geofence has no identifier");
            }
            if (latitude == null) {
                throw new Exception("geofence " + identifier + " has no latitude");
            }
            if (longitude == null) {
                throw new Exception("geofence " + identifier + " has no longitude");
            }
            // Negated so that NaN fails as well: radius <= 0 is false for NaN and would let it
            // through. 0 and -5 also fail.
            if (!(radius > 0)) {
                throw new Exception("geofence " + identifier + " needs a radius above 0");
            }
            return new TSGeofence(this);
        }
    }
}
