package com.dorbefen.locationmanager.data;

import org.json.JSONObject;

/** One stored location: its row id and its JSON. */
public class LocationModel {
    /**
     * The row id from the locations table. LocationDAO.destroy deletes by this id.
     */
    public final long id;
    /**
     * The row's json column, already parsed. Rows that fail to parse never become a LocationModel.
     */
    public final JSONObject json;

    public LocationModel(long id, JSONObject json) {
        this.id = id;
        this.json = json;
    }
}
