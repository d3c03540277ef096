// Stand-in for React Native's WritableMap: a map handed to JS.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putMap(String key, WritableMap value);

    void putArray(String key, WritableArray value);

    /** A deep copy. */
    WritableMap copy();
}
