package com.milenia;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Package of the app's own native module, the card tokenizer RNWePay.
 */
public class NativeModulePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Returns a new module on every call, so each React context gets its own module instance.
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new RNWePay(reactContext));
    return modules;
  }
}
