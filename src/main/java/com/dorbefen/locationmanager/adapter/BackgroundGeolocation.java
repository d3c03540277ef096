/*
 * Shared as one instance built on the application context. Fence, pace, log and stop calls run at
 * once on the caller's thread through GeofenceDAO, TSConfig and TSLog, and report through a
 * TSCallback. sync moves to the thread pool, reads every row from LocationDAO, POSTs them as JSON
 * with the stored params and deletes exactly those rows on a 2xx answer. TSLog.uploadLog uses post
 * on the same pool.
 */
package com.dorbefen.locationmanager.adapter;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSSyncCallback;
import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.data.sqlite.LocationDAO;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.logger.TSLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The library's entry point: sync of stored locations, fences, pace, log and stop. */
public class BackgroundGeolocation {
    /**
     * A cached pool starts threads as tasks arrive and reuses idle ones, so a sync and a log
     * upload can run at the same time.
     */
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();
    private static BackgroundGeolocation instance;

    private final Context context;

    private BackgroundGeolocation(Context context) {
        this.context = context;
    }

    public static synchronized BackgroundGeolocation getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is kept, and later arguments are ignored. The
            // application context lives as long as the process.
            instance = new BackgroundGeolocation(context.getApplicationContext());
        }
        return instance;
    }

    /** @return the one thread pool the library's work runs on */
    public static ExecutorService getThreadPool() {
        return threadPool;
    }

    /** POSTs the body to the url; @return the HTTP status */
    public static int post(String url, String contentType, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Blocks until the server answers. Error statuses come back as numbers, not as
            // exceptions.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * On the thread pool: POSTs the stored locations ({"location": [...]} plus the config's params) to
     * the config's url and deletes them on a 2xx answer. With none stored, nothing is sent. Syncs run
     * one after another, so each sees only what the one before it left.
     */
    public void sync(TSSyncCallback callback) {
        threadPool.execute(() -> syncNow(callback));
    }

    /**
     * Synchronized on the single instance, so queued syncs run one at a time even though the pool
     * has many threads.
     */
    private synchronized void syncNow(TSSyncCallback callback) {
        TSConfig config = TSConfig.getInstance(context);
        String url = config.getUrl();
        // An empty url, which is the config default, fails before the store is read.
        if (url.isEmpty()) {
            callback.onFailure("no url");
            return;
        }
        LocationDAO store = LocationDAO.getInstance(context);
        List<LocationModel> locations = store.all();
        if (locations.isEmpty()) {
            callback.onSuccess(locations);
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (LocationModel location : locations) {
                array.put(location.json);
            }
            // getParams returns a new object on each call, so adding "location" here leaves the
            // stored params unchanged. A params key named "location" is overwritten by the array.
            JSONObject body = config.getParams().put("location", array);
            int status = post(url, "application/json", body.toString());
            // Integer division keeps only the hundreds: 200 and 204 give 2 and pass, while 304
            // gives 3 and 500 gives 5 and fail.
            if (status / 100 != 2) {
                callback.onFailure("HTTP " + status);
                return;
            }
        } catch (IOException e) {
            callback.onFailure("IO error: " + e.getMessage());
            return;
        } catch (JSONException e) {
            callback.onFailure("JSON error: " + e.getMessage());
            return;
        }
        // Deletes by the ids read above, so a location stored while the request was in flight
        // stays for the next sync. On every failure path nothing is deleted.
        store.destroy(locations);
        TSLog.logger.info("synced " + locations.size() + " locations");
        callback.onSuccess(locations);
    }

    public void addGeofence(TSGeofence geofence) {
        // Replaces any stored fence with the same identifier.
        GeofenceDAO.getInstance(context).create(geofence);
    }

    public void addGeofences(List<TSGeofence> geofences, TSCallback callback) {
        GeofenceDAO dao = GeofenceDAO.getInstance(context);
        for (TSGeofence geofence : geofences) {
            // Stops at the first fence that fails to store, and fences stored before it stay
            // stored. An empty list succeeds.
            if (!dao.create(geofence)) {
                callback.onFailure("could not store geofence " + geofence.getIdentifier());
                return;
            }
        }
        callback.onSuccess();
    }

    public void removeGeofence(String identifier, TSCallback callback) {
        if (GeofenceDAO.getInstance(context).destroy(identifier)) {
            callback.onSuccess();
        } else {
            callback.onFailure("no geofence " + identifier);
        }
    }

    /** Removes the fences with these identifiers; an empty list removes all. */
    public void removeGeofences(List<String> identifiers, TSCallback callback) {
        GeofenceDAO dao = GeofenceDAO.getInstance(context);
        // With an empty list the loop below does nothing, so only destroyAll runs. Identifiers
        // with no stored fence are passed over, and the call still succeeds.
        if (identifiers.isEmpty()) {
            dao.destroyAll();
        }
        for (String identifier : identifiers) {
            dao.destroy(identifier);
        }
        callback.onSuccess();
    }

    public void changePace(boolean isMoving, TSCallback callback) {
        // TSLocation reads this flag when it is constructed, so only locations created after this
        // call carry the new value.
        TSConfig.getInstance(context).setIsMoving(isMoving);
        callback.onSuccess();
    }

    public void destroyLog(TSCallback callback) {
        // Clears TSLog's in-memory entries; lines already written to the Android log remain.
        TSLog.destroyLog();
        callback.onSuccess();
    }

    /** Turns tracking off. */
    public void stop(TSCallback callback) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        TSConfig.getInstance(context).setEnabled(false);
        callback.onSuccess();
    }
}
