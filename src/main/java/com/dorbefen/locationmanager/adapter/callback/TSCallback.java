/*
 * Ends an operation: onSuccess, or onFailure with a message.
 */
package com.dorbefen.locationmanager.adapter.callback;

public interface TSCallback {
    void onSuccess();
    void onFailure(String error);
}
