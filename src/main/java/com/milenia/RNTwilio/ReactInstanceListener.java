/*
 * Emits a DeliveryRunnable's pending bundle through that runnable's MessagingService once React
 * finishes initializing a context. The new context is cast to ReactApplicationContext, as
 * emitToReact requires.
 */
package com.milenia.RNTwilio;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

class ReactInstanceListener implements ReactInstanceManager.ReactInstanceEventListener {
  final DeliveryRunnable deliveryRunnable;

  ReactInstanceListener(DeliveryRunnable deliveryRunnable) {
    this.deliveryRunnable = deliveryRunnable;
  }

  @Override
  public void onReactContextInitialized(ReactContext context) {
    deliveryRunnable.messagingService.emitToReact((ReactApplicationContext) context, deliveryRunnable.bundle);
  }
}
