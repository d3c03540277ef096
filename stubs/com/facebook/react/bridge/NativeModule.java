// Stand-in for React Native's NativeModule: a plain replacement, not React Native.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
