/*
 * Keeps the library's settings in a private SharedPreferences file, and each read returns the
 * stored value or a fixed default. Single values change through small setters, and
 * updateWithJSONObject takes many at once from JSON. BackgroundGeolocation reads url and params
 * when syncing, and TSLocation copies odometer and isMoving when it is created.
 */
package com.dorbefen.locationmanager.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** The library's settings, kept in SharedPreferences. */
public class TSConfig {
    /**
     * Each key names both the preference and the JSON field that updateWithJSONObject accepts, so
     * renaming one changes both.
     */
    private static final String PREFS = "TSConfig";
    private static final String ODOMETER = "odometer";
    private static final String IS_MOVING = "isMoving";
    private static final String MAX_RECORDS = "maxRecordsToPersist";
    private static final String PARAMS = "params";
    private static final String MAX_DAYS = "maxDaysToPersist";
    private static final String PERSIST = "persist";
    private static final String AUTO_SYNC = "autoSync";
    private static final String ENABLED = "enabled";
    private static final String TRACKING_MODE = "trackingMode";
    private static final String URL = "url";
    private static final String DEBUG = "debug";

    private static TSConfig instance;

    private final SharedPreferences prefs;

    private TSConfig(Context context) {
        // Built on the application context from getInstance, so one preferences file backs every
        // caller.
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized TSConfig getInstance(Context context) {
        if (instance == null) {
            instance = new TSConfig(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Defaults apply until a value is stored: odometer 0, maxRecordsToPersist -1, maxDaysToPersist
     * 1, trackingMode 1, and an empty url, which sync treats as no url.
     */
    public float getOdometer()            { return prefs.getFloat(ODOMETER, 0F); }
    public Boolean getIsMoving()          { return prefs.getBoolean(IS_MOVING, false); }
    public int getMaxRecordsToPersist()   { return prefs.getInt(MAX_RECORDS, -1); }
    public int getMaxDaysToPersist()      { return prefs.getInt(MAX_DAYS, 1); }
    public boolean getPersist()           { return prefs.getBoolean(PERSIST, true); }
    public boolean getAutoSync()          { return prefs.getBoolean(AUTO_SYNC, true); }
    public boolean getEnabled()           { return prefs.getBoolean(ENABLED, false); }
    public int getTrackingMode()          { return prefs.getInt(TRACKING_MODE, 1); }
    public String getUrl()                { return prefs.getString(URL, ""); }
    public boolean getDebug()             { return prefs.getBoolean(DEBUG, false); }

    /**
     * Readers see the new value at once, and apply saves it to disk later without blocking.
     */
    public void setIsMoving(boolean value)    { prefs.edit().putBoolean(IS_MOVING, value).apply(); }
    public void setEnabled(boolean value)     { prefs.edit().putBoolean(ENABLED, value).apply(); }
    /** @param mode 1 locations, 0 geofences only */
    public void setTrackingMode(int mode)     { prefs.edit().putInt(TRACKING_MODE, mode).apply(); }

    /** @return whether this location is to be stored: while persist is on */
    public boolean shouldPersist(TSLocation location) {
        return getPersist();
    }

    /** @return the params sent with every sync (a fresh copy) */
    public JSONObject getParams() {
        try {
            // Parsed anew from the stored text on each call. Nothing stored gives {}, and
            // unparsable text gives an empty object.
            return new JSONObject(prefs.getString(PARAMS, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Stores the keys it knows; others, and values of the wrong type, are ignored. */
    public void updateWithJSONObject(JSONObject config) {
        // One editor for the whole object and a single apply at the end, so all accepted keys are
        // saved together.
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                switch (key) {
                    case ODOMETER:
                        // Each key is written with the type its getter reads. SharedPreferences
                        // needs this, because a getter on a value stored under another type throws
                        // ClassCastException.
                        editor.putFloat(key, (float) config.getDouble(key));
                        break;
                    case IS_MOVING: case PERSIST: case AUTO_SYNC: case ENABLED: case DEBUG:
                        editor.putBoolean(key, config.getBoolean(key));
                        break;
                    case MAX_RECORDS: case MAX_DAYS: case TRACKING_MODE:
                        editor.putInt(key, config.getInt(key));
                        break;
                    case URL:
                        editor.putString(key, config.getString(key));
                        break;
                    case PARAMS:
                        // Stored as JSON text, which getParams parses back. A value that is not a
                        // JSON object throws here and is skipped.
                        editor.putString(key, config.getJSONObject(key).toString());
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                // A bad value skips only its own key; the loop goes on and the other keys are
                // still saved.
                TSLog.logger.warn(TSLog.warn("ignored config value of " + key + ": " + e.getMessage()));
            }
        }
        editor.apply();
    }
}
