/*
 * Saves fences as rows of the geofences table, keyed by identifier, in the database that
 * LocationDAO opens and creates. create writes one row per fence and replaces by key. find reads a
 * row back through TSGeofence.Builder, so the same checks apply. destroy and destroyAll delete
 * rows.
 */
package com.dorbefen.locationmanager.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.logger.TSLog;

import org.json.JSONException;
import org.json.JSONObject;

/** The fence store, in LocationDAO's database. */
public class GeofenceDAO {
    private static GeofenceDAO instance;

    private final Context context;

    private GeofenceDAO(Context context) {
        this.context = context;
    }

    public static synchronized GeofenceDAO getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceDAO(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Asks LocationDAO each time; SQLiteOpenHelper keeps the opened database and hands back the
     * same one.
     */
    private SQLiteDatabase db() {
        return LocationDAO.getInstance(context).getWritableDatabase();
    }

    /** Stores the fence, replacing one with the same identifier; @return true on success */
    public boolean create(TSGeofence fence) {
        ContentValues values = new ContentValues();
        values.put("identifier", fence.getIdentifier());
        values.put("latitude", fence.getLatitude());
        values.put("longitude", fence.getLongitude());
        values.put("radius", fence.getRadius());
        // SQLite has no boolean type, so flags go in as 1 or 0, and find turns any nonzero value
        // back into true.
        values.put("notifyOnEntry", fence.getNotifyOnEntry() ? 1 : 0);
        values.put("notifyOnExit", fence.getNotifyOnExit() ? 1 : 0);
        values.put("notifyOnDwell", fence.getNotifyOnDwell() ? 1 : 0);
        values.put("loiteringDelay", fence.getLoiteringDelay());
        // Missing extras become SQL NULL, which find turns back into null.
        values.put("extras", fence.getExtras() == null ? null : fence.getExtras().toString());
        // CONFLICT_REPLACE deletes a row with the same identifier before inserting, so adding
        // fence "home" twice leaves one row holding the second fence. insertWithOnConflict returns
        // -1 on error.
        return db().insertWithOnConflict(LocationDAO.GEOFENCES, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /** @return the stored fence with this identifier, or null */
    public TSGeofence find(String identifier) {
        // identifier is the primary key, so at most one row matches. The try closes the cursor on
        // every path.
        try (Cursor c = db().query(LocationDAO.GEOFENCES, null, "identifier = ?", new String[] {identifier}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            String extras = c.getString(c.getColumnIndexOrThrow("extras"));
            return new TSGeofence.Builder()
                    .setIdentifier(identifier)
                    .setLatitude(c.getDouble(c.getColumnIndexOrThrow("latitude")))
                    .setLongitude(c.getDouble(c.getColumnIndexOrThrow("longitude")))
                    .setRadius(c.getFloat(c.getColumnIndexOrThrow("radius")))
                    .setNotifyOnEntry(c.getInt(c.getColumnIndexOrThrow("notifyOnEntry")) != 0)
                    .setNotifyOnExit(c.getInt(c.getColumnIndexOrThrow("notifyOnExit")) != 0)
                    .setNotifyOnDwell(c.getInt(c.getColumnIndexOrThrow("notifyOnDwell")) != 0)
                    .setLoiteringDelay(c.getInt(c.getColumnIndexOrThrow("loiteringDelay")))
                    .setExtras(extras == null ? null : new JSONObject(extras))
                    .build();
        } catch (JSONException | TSGeofence.Exception e) {
            // Bad extras text, or a row that fails build, is logged with its stack trace and
            // reported as null, the same as no row.
            TSLog.logger.error(TSLog.error("unreadable geofence " + identifier), e);
            return null;
        }
    }

    /** Deletes the fence; @return false when there was no such fence */
    public boolean destroy(String identifier) {
        // delete returns the number of rows removed: 1 for a stored identifier, 0 otherwise.
        return db().delete(LocationDAO.GEOFENCES, "identifier = ?", new String[] {identifier}) > 0;
    }

    /** Deletes every fence. */
    public void destroyAll() {
        // A null where clause deletes every row.
        db().delete(LocationDAO.GEOFENCES, null, null);
    }
}
