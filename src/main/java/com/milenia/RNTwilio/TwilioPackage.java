/*
 * Registers the RNTwilio native module with React Native; each call to createNativeModules builds
 * a new one-element list holding a fresh RNTwilio for the given context.
 */
package com.milenia.RNTwilio;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Package of the RNTwilio voice module.
 */
public class TwilioPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new RNTwilio(reactContext));
    return modules;
  }
}
