// Stand-in for React Native's package of native modules (its name, q, is the one the app calls).
package com.facebook.b1;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public interface q {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
