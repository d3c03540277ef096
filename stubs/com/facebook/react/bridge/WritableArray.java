// Stand-in for React Native's WritableArray: a plain list handed to JS.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * A concrete list class here, whereas React Native's WritableArray is an interface.
 */
public class WritableArray extends ArrayList<Object> {
    public void pushString(String value) {
        add(value);
    }
}
