/*
 * Delivers one push-notification bundle to JavaScript for MessagingService. If a React context
 * already exists, the bundle is emitted at once. Otherwise a ReactInstanceListener is registered
 * so the same bundle is emitted once a context is initialized. In that case context creation is
 * also started if it has not begun.
 */
package com.milenia.RNTwilio;

import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

class DeliveryRunnable implements Runnable {
  final Bundle bundle;
  final MessagingService messagingService;

  DeliveryRunnable(MessagingService messagingService, final Bundle bundle) {
    this.messagingService = messagingService;
    this.bundle = bundle;
  }

  @Override
  public void run() {
    // Assumes the service's Application implements ReactApplication; the cast throws otherwise.
    ReactInstanceManager mReactInstanceManager = ((ReactApplication) messagingService.getApplication()).getReactNativeHost().getReactInstanceManager();
    ReactContext reactContext = mReactInstanceManager.getCurrentReactContext();

    if (reactContext != null) {
      messagingService.emitToReact((ReactApplicationContext) reactContext, bundle);
    } else {
      // No React context yet: deliver once it has been initialized
      mReactInstanceManager.addReactInstanceEventListener(new ReactInstanceListener(this));
      // Start creating the React context if that hasn't begun yet
      if (!mReactInstanceManager.hasStartedCreatingInitialContext()) {
        mReactInstanceManager.createReactContextInBackground();
      }
    }
  }
}
