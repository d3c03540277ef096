// Stand-in for React Native's ReadableMap: a map handed over from JS.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String key);

    String getString(String key);

    boolean getBoolean(String key);
}
