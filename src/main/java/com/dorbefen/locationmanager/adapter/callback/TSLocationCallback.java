/*
 * Receives either a location through onLocation or an Integer error code through onError.
 */
package com.dorbefen.locationmanager.adapter.callback;

import com.dorbefen.locationmanager.location.TSLocation;

public interface TSLocationCallback {
    void onLocation(TSLocation location);
    void onError(Integer code);
}
