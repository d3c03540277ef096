package com.milenia;

import com.facebook.b1.f_2;
import com.facebook.b1.p;
import com.facebook.b1.q;
import com.google.firebase.FirebaseApp;
import com.intercom.reactnative.IntercomModule;
import com.reactnativenavigation.react.c0;
import com.milenia.RNTwilio.TwilioPackage;

import lib.app.BaseApplication;

import java.util.List;

public class MainApplication extends BaseApplication {

  private final p mReactHost = new c0(this) {
    @Override
    protected List<q> i() {
      List<q> packages = new f_2(this).a();
      packages.add(new NativeModulePackage());
      packages.add(new TwilioPackage());
      return packages;
    }

    @Override
    protected String g() {
      return "index";
    }

    @Override
    public boolean m() {
      return false;
    }
  };

  @Override
  public p a() {
    return mReactHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    FirebaseApp.initializeApp(this);
    IntercomModule.initialize(this, "", "");
  }

}
