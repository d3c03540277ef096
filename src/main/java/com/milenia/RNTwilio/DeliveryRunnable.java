package com.milenia.RNTwilio;

import android.os.Bundle;

import com.facebook.b1.l_2;
import com.facebook.b1.m;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

/**
 * Hands a push bundle to React, or waits for the React context when none exists yet.
 */
class DeliveryRunnable implements Runnable {
  final Bundle bundle;
  final MessagingService messagingService;

  DeliveryRunnable(MessagingService messagingService, final Bundle bundle) {
    this.messagingService = messagingService;
    this.bundle = bundle;
  }

  @Override
  public void run() {
    m mReactInstanceManager = ((l_2) messagingService.getApplication()).a().j();
    ReactContext reactContext = mReactInstanceManager.x();

    if (reactContext != null) {
      messagingService.emitToReact((ReactApplicationContext) reactContext, bundle);
    } else {
      // No React context yet: deliver once it has been initialized
      mReactInstanceManager.m(new ReactInstanceListener(this));
      // Start creating the React context if that hasn't begun yet
      if (!mReactInstanceManager.B()) {
        // Starts creating the context only if creation has not begun, so two messages arriving
        // together do not start it twice.
        mReactInstanceManager.t();
      }
    }
  }
}
