// Stand-in for React Native's WritableNativeMap: a plain map; a key held with null reads back as null.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extends LinkedHashMap, so entries keep insertion order and plain Map methods work; React
 * Native's map keeps its data in native code.
 */
public class WritableNativeMap extends LinkedHashMap<String, Object> implements WritableMap {
    @Override
    public boolean hasKey(String key) {
        return containsKey(key);
    }

    @Override
    public String getString(String key) {
        return (String) get(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return (Boolean) get(key);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public void putMap(String key, WritableMap value) {
        put(key, value);
    }

    @Override
    public void putArray(String key, WritableArray value) {
        put(key, value);
    }

    @Override
    public WritableMap copy() {
        WritableNativeMap copy = new WritableNativeMap();
        for (Map.Entry<String, Object> entry : entrySet()) {
            Object value = entry.getValue();
            if (value instanceof WritableMap) {
                value = ((WritableMap) value).copy();
            } else if (value instanceof WritableArray) {
                value = ((WritableArray) value).clone();
            }
            copy.put(entry.getKey(), value);
        }
        return copy;
    }
}
