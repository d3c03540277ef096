/*
 * Supplies the React Native host used by the app and starts Firebase and Intercom when the process
 * is created. The host takes the autolinked package list and appends two native packages, loads
 * the JS entry module "index", and has developer support turned off.
 */
package com.milenia;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.google.firebase.FirebaseApp;
import com.intercom.reactnative.IntercomModule;
import com.reactnativenavigation.react.NavigationReactNativeHost;
import com.milenia.RNTwilio.TwilioPackage;

import lib.app.BaseApplication;

import java.util.List;

public class MainApplication extends BaseApplication {

  /**
   * Created once per application instance and returned unchanged by getReactNativeHost.
   */
  private final ReactNativeHost mReactHost = new NavigationReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      // Autolinked packages come first; the two native packages are appended after them.
      List<ReactPackage> packages = new PackageList(this).getPackages();
      packages.add(new NativeModulePackage());
      packages.add(new TwilioPackage());
      return packages;
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }

    @Override
    public boolean getUseDeveloperSupport() {
      return false;
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(this);
    // Runs after Firebase has been initialized.
    IntercomModule.initialize(this, "", "");
  }

}
