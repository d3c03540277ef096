/*
 * Reports on each call whether the device's GPS and network location providers are switched on,
 * through a single instance built on the application context.
 */
package com.dorbefen.locationmanager.location;

import android.content.Context;
import android.location.LocationManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the state of the device's location providers. */
public class TSLocationManager {
    private static TSLocationManager instance;

    private final Context context;

    private TSLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TSLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TSLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /** @return {"gps": bool, "network": bool, "enabled": either of them} */
    public JSONObject getCurrentLocationProvider() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Asked fresh on every call; nothing is cached.
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        JSONObject json = new JSONObject();
        try {
            // enabled is the OR of the two: gps false and network true give enabled true.
            json.put("gps", gps).put("network", network).put("enabled", gps || network);
        } catch (JSONException e) {
            // Booleans never fail.
        }
        return json;
    }
}
