/*
 * Receives Firebase messages and routes each data message to the first of four handlers that takes
 * it. The order is Twilio Voice invites and cancellations, then queue join/leave messages, then
 * Intercom pushes, then ordinary notifications. Call-related messages become intents for
 * IncomingCallNotificationService. An ordinary notification is flattened into a Bundle, filled in
 * from an optional JSON "data" entry, and posted on the main thread to DeliveryRunnable.
 * DeliveryRunnable calls back into emitToReact once a React context exists.
 */
package com.milenia.RNTwilio;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dieam.reactnativepushnotification.modules.RNPushNotificationHelper;
import com.dieam.reactnativepushnotification.modules.RNPushNotificationJsDelivery;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.intercom.reactnative.IntercomModule;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {
  /**
   * Returns null for a null or malformed string, which the caller treats as no extra data.
   */
  private JSONObject parseData(String value) {
    try {
      return new JSONObject(value);
    } catch (Exception e) {
      return null;
    }
  }

    /**
     * All three payload extras are always set, with null for the unused ones. Only incoming calls
     * get a notification id, taken from the low 32 bits of the current time, so it can be
     * negative.
     */
    private void sendToCallService(String action, CallInvite invite, QueueInvite queueData, CancelledCallInvite cancelledInvite) {
    final Intent intent = new Intent(this, IncomingCallNotificationService.class);
    if (action == "ACTION_INCOMING_CALL") {
      final int notificationId = (int) System.currentTimeMillis();
      intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
    }

    intent.setAction(action);
    intent.putExtra("QUEUE_DATA", queueData);
    intent.putExtra("INCOMING_CALL_INVITE", invite);
    intent.putExtra("CANCELLED_CALL_INVITE", cancelledInvite);

    // startForegroundService is used for an incoming call when no call service has run yet in this
    // process. It obliges the service to call startForeground soon after, which only the incoming
    // call path does.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && IncomingCallNotificationService.activeContext == null && action == "ACTION_INCOMING_CALL") {
      startForegroundService(intent);
    } else {
      startService(intent);
    }
  }

  /**
   * Only JoinQueue and LeaveQueue are consumed; any other or missing QueueAction returns false so
   * later handlers see the message. JoinQueue becomes an incoming call and LeaveQueue a
   * cancellation, each carrying the QueueInvite instead of a Twilio invite.
   */
  private boolean handleQueueAction(Map<String, String> data) {
    String queueAction = data.get("QueueAction");
    if (queueAction == null) return false;
    if (!(queueAction.equals("JoinQueue") || queueAction.equals("LeaveQueue"))) return false;

    QueueInvite queueInvite = QueueInvite.fromMap(data);
    String action = (
      queueAction.equals("JoinQueue") ? "ACTION_INCOMING_CALL" : "ACTION_CANCEL_CALL"
    );

    sendToCallService(action, null, queueInvite, null);
    return true;
  }

  /**
   * Adds an id when none exists, using a Random seeded with the current time. It then marks the
   * bundle as not user-initiated with the current foreground state and delivers it to JavaScript.
   * If contentAvailable is "true", in any case, it also triggers a remote fetch. Finally it posts
   * the bundle as a local notification.
   */
  final void emitToReact(ReactApplicationContext reactContext, final Bundle bundle) {
    if (bundle.getString("id") == null) {
      bundle.putString("id", String.valueOf(new Random(System.currentTimeMillis()).nextInt()));
    }
    Boolean isForeground = isAppInForeground();
    RNPushNotificationJsDelivery jsDelivery = new RNPushNotificationJsDelivery(reactContext);
    bundle.putBoolean("foreground", isForeground);
    bundle.putBoolean("userInteraction", false);
    jsDelivery.notifyNotification(bundle);
    if (bundle.getString("contentAvailable", "false").equalsIgnoreCase("true")) {
      jsDelivery.notifyRemoteFetch(bundle);
    }

    Application applicationContext = (Application) reactContext.getApplicationContext();
    RNPushNotificationHelper pushNotification = new RNPushNotificationHelper(applicationContext);
    pushNotification.sendToNotificationCentre(bundle);
  }

  /**
   * Foreground means a process named like the package, at IMPORTANCE_FOREGROUND, listing at least
   * one package; a null process list counts as background.
   */
  private boolean isAppInForeground() {
    ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
    if (appProcesses == null) {
      return false;
    }
    for (RunningAppProcessInfo appProcess : appProcesses) {
      if (appProcess.processName.equals(getApplication().getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        if (appProcess.pkgList.length > 0) {
          return true;
        }
      }
    }
    return false;
  }

  private void handleRemoteMessage(RemoteMessage remoteMessage) {
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    Bundle bundle = new Bundle();

    // Putting it from notification node
    if (notification != null) {
      bundle.putString("title", notification.getTitle());
      bundle.putString("message", notification.getBody());
    }

    // Putting it from data node
    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }

    // Putting it from data node
    JSONObject data = parseData(bundle.getString("data"));


    if (bundle.containsKey("twi_body")) {
      // twi_body replaces any message taken from the notification node.
      bundle.putString("message", bundle.getString("twi_body"));
    }

    if (data != null) {
      if (!bundle.containsKey("message")) {
        bundle.putString("message", data.optString("alert", null));
      }
      if (!bundle.containsKey("title")) {
        bundle.putString("title", data.optString("title", null));
      }
      if (!bundle.containsKey("sound")) {
        // The JSON sound is written under soundName, and only when the bundle has no sound key.
        bundle.putString("soundName", data.optString("sound", null));
      }
      if (!bundle.containsKey("color")) {
        bundle.putString("color", data.optString("color", null));
      }


      // A badge of 0 is still applied; a missing or negative badge leaves the icon badge
      // unchanged.
      final int badge = data.optInt("badge", -1);
      if (badge >= 0) {
        ShortcutBadger.applyCount(this, badge);
      }
    }

    VoiceHelper.log("onMessageReceived: " + bundle);
    Handler handler = new Handler(Looper.getMainLooper());
    // Posted to the main looper because DeliveryRunnable works with the ReactInstanceManager,
    // which expects the UI thread.
    handler.post(new DeliveryRunnable(this, bundle));
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    // Messages without data entries are ignored, even if they carry a notification node.
    if (remoteMessage.getData().size() > 0) {
      Map<String, String> data = remoteMessage.getData();

      // Returns true when the data is a Twilio Voice message, which is then reported through one
      // of the listener callbacks.
      boolean processed = Voice.handleMessage(this, data, new MessageListener() {
        @Override
        public void onCallInvite(CallInvite callInvite) {
          sendToCallService("ACTION_INCOMING_CALL", callInvite, null, null);
        }

        @Override
        public void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException) {
          sendToCallService("ACTION_CANCEL_CALL", null, null, cancelledCallInvite);
        }

      });

      if (processed) return;
      processed = this.handleQueueAction(data);
      if (processed) return;

      if (IntercomModule.isIntercomPush(remoteMessage)) {
        IntercomModule.handleRemotePushMessage(this.getApplication(), remoteMessage);
        return;
      }

      handleRemoteMessage(remoteMessage);
    }
  }

}
