// Stand-in for React Native's ReactApplication, an application that has a React host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
