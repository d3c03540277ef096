/*
 * Opens the library's SQLite file and creates both tables on first use; GeofenceDAO borrows its
 * connection. Locations are saved as a uuid and their JSON text under an autoincrement id. all
 * reads them back in id order, and destroy deletes a given set by id, which is how sync removes
 * what it sent.
 */
package com.dorbefen.locationmanager.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The library's database: the locations table (stored here) and the geofences table (GeofenceDAO). */
public class LocationDAO extends SQLiteOpenHelper {
    /**
     * Package-private so GeofenceDAO can name the table.
     */
    static final String GEOFENCES = "geofences";
    private static final String LOCATIONS = "locations";

    private static LocationDAO instance;

    private LocationDAO(Context context) {
        // Version 1. onCreate runs only when the file does not yet exist.
        super(context, "tslocationmanager.db", null, 1);
    }

    public static synchronized LocationDAO getInstance(Context context) {
        if (instance == null) {
            instance = new LocationDAO(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so ordering by id gives insertion order even after
        // deletes.
        db.execSQL("CREATE TABLE " + LOCATIONS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, json TEXT)");
        db.execSQL("CREATE TABLE " + GEOFENCES + " (identifier TEXT PRIMARY KEY, latitude REAL, longitude REAL,"
                + " radius REAL, notifyOnEntry INTEGER, notifyOnExit INTEGER, notifyOnDwell INTEGER,"
                + " loiteringDelay INTEGER, extras TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /** Stores one location; @return true when the row was inserted */
    public boolean persist(TSLocation location) {
        ContentValues values = new ContentValues();
        values.put("uuid", location.getUuid());
        values.put("json", location.toJson().toString());
        return getWritableDatabase().insert(LOCATIONS, null, values) != -1;
    }

    /** @return every stored location, oldest first */
    public List<LocationModel> all() {
        List<LocationModel> result = new ArrayList<>();
        // Selects the columns id and json, which are read below as indexes 0 and 1, in ascending
        // id order.
        try (Cursor cursor = getReadableDatabase().query(LOCATIONS, new String[] {"id", "json"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                try {
                    result.add(new LocationModel(cursor.getLong(0), new JSONObject(cursor.getString(1))));
                } catch (JSONException e) {
                    // A row whose text is not valid JSON is logged and left out of the result, so
                    // a sync never deletes it.
                    TSLog.logger.error(TSLog.error("unreadable location row " + cursor.getLong(0)), e);
                }
            }
        }
        return result;
    }

    /** Deletes the given locations. */
    public void destroy(List<LocationModel> locations) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction covers all the deletes, so they commit together. An exception before
        // setTransactionSuccessful rolls every one of them back.
        db.beginTransaction();
        try {
            for (LocationModel location : locations) {
                db.delete(LOCATIONS, "id = ?", new String[] {String.valueOf(location.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
