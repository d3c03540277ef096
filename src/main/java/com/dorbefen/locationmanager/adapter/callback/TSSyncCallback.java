/*
 * Ends a sync: onSuccess with the locations sent and deleted (empty when none were stored), or
 * onFailure with a message.
 */
package com.dorbefen.locationmanager.adapter.callback;

import com.dorbefen.locationmanager.data.LocationModel;

import java.util.List;

public interface TSSyncCallback {
    void onSuccess(List<LocationModel> locations);
    void onFailure(String error);
}
