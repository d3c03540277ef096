/*
 * Drives MessagingService.onMessageReceived under Robolectric with hand-built RemoteMessage
 * objects and checks three outcomes: the events handed to JavaScript, the notifications posted
 * through NotificationManager, and the badge-count broadcasts. setUp resets the app and registers
 * a fake launcher receiver so badge broadcasts can resolve, and processImportance fakes whether
 * the app's process is in the foreground. receive builds a fresh service for each message and
 * idles afterwards, so the assertions see the work that onMessageReceived queued. One test instead
 * calls the service twice before idling, to check that pushes arriving before React has a context
 * are delivered in order once it starts.
 */
package com.milenia.RNTwilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.ReactApplication;
import com.facebook.react.modules.core.DeviceEventManagerModule.Event;
import com.google.firebase.messaging.RemoteMessage;
import com.milenia.TestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
  /**
   * JSON carried in the push's "data" field; its keys (alert, title, sound, color, badge) are the
   * fallbacks the tests expect to fill missing top-level fields. Tests derive variants from it,
   * e.g. replacing "0}" with "-1}" to turn badge 0 into -1.
   */
  private static final String DATA = "{\"alert\":\"Alert\",\"title\":\"Data title\",\"sound\":\"ding\",\"color\":\"#ff0000\",\"badge\":0}";
  private Application app;

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    app = RuntimeEnvironment.getApplication();
    // A launcher that takes badge counts: the badge library sends only to receivers that resolve.
    ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    packages.addReceiverIfNotPresent(launcher);
    // The receiver resolves only for the BADGE_COUNT_UPDATE action, which is also the action
    // badges() filters broadcasts by.
    packages.addIntentFilterForReceiver(launcher, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
  }

  private void receive(RemoteMessage message) {
    // A new service is built through its lifecycle for each message, so create has run before
    // onMessageReceived; idling afterwards lets whatever the message queued finish before any
    // assertion.
    Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message);
    TestSupport.idle();
  }

  /** The app's process as the device lists it, in the foreground or not. */
  private void processImportance(int importance) {
    // Pid 1 is arbitrary; the process name and package list both use the app's own package so the
    // entry stands for this app, and setProcesses leaves this single process as the whole list.
    RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), 1, new String[] {app.getPackageName()});
    process.importance = importance;
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
  }

  private static JSONObject dataJson(Event event) throws Exception {
    // Events carry a map whose "dataJSON" entry is the push serialised as a JSON string; this
    // parses it back so tests can read single fields, and throws if the entry is not valid JSON.
    return new JSONObject((String) ((Map<?, ?>) event.data).get("dataJSON"));
  }

  private List<Notification> notifications() {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).getAllNotifications();
  }

  private List<Integer> badges() {
    List<Integer> counts = new ArrayList<>();
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      // Collects the badge_count extra of each BADGE_COUNT_UPDATE broadcast in send order; -1
      // marks a broadcast that carried no count.
      if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) counts.add(intent.getIntExtra("badge_count", -1));
    }
    return counts;
  }

  @Test
  public void pushGoesToJsTheNotificationCentreAndTheBadge() throws Exception {
    TestSupport.launchMainActivity();
    // The activity is up and the process marked foreground, so the push must come out with
    // foreground=true.
    processImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

    // Both a data map and a notification payload: the title comes from the notification ("Hello"),
    // while the message comes from twi_body rather than the notification body "Body";
    // contentAvailable "true" adds the second remoteFetch event, and the extra "kind" key passes
    // through unchanged.
    receive(new RemoteMessage(Map.of("twi_body", "Twilio text", "data", DATA, "contentAvailable", "true", "kind", "chat"),
        new RemoteMessage.Notification("Hello", "Body")));

    assertEquals(List.of("remoteNotificationReceived", "remoteFetch"), TestSupport.eventNames());
    JSONObject push = dataJson(TestSupport.events().get(0));
    assertEquals("Hello", push.getString("title"));
    assertEquals("Twilio text", push.getString("message"));
    assertEquals("ding", push.getString("soundName"));
    assertEquals("#ff0000", push.getString("color"));
    assertEquals("chat", push.getString("kind"));
    assertTrue(push.getBoolean("foreground"));
    assertFalse(push.getBoolean("userInteraction"));
    // No id was sent, so a non-empty one must have been generated.
    assertFalse(push.getString("id").isEmpty());
    Notification posted = notifications().get(0);
    assertEquals("Hello", posted.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Twilio text", posted.extras.getString(Notification.EXTRA_TEXT));
    // Badge 0 from DATA still produces one broadcast, with count 0.
    assertEquals(List.of(0), badges());
  }

  @Test
  public void dataJsonFillsOnlyTheGaps() throws Exception {
    TestSupport.launchMainActivity();
    // IMPORTANCE_CACHED stands for a backgrounded process, so foreground must come out false.
    processImportance(RunningAppProcessInfo.IMPORTANCE_CACHED);

    // Top-level id and title are present and must win over DATA's title; message has no top-level
    // value, so DATA's alert fills it. contentAvailable "no" gives no remoteFetch event, and the
    // badge becomes -1.
    receive(new RemoteMessage(Map.of("id", "42", "title", "Own title", "contentAvailable", "no",
        "data", DATA.replace("0}", "-1}"))));

    assertEquals(List.of("remoteNotificationReceived"), TestSupport.eventNames());
    JSONObject push = dataJson(TestSupport.events().get(0));
    assertEquals("42", push.getString("id"));
    assertEquals("Own title", push.getString("title"));
    assertEquals("Alert", push.getString("message"));
    assertEquals("#ff0000", push.getString("color"));
    assertFalse(push.getBoolean("foreground"));
    // With badge -1 no badge broadcast is sent at all, unlike badge 0 in the test above.
    assertEquals(List.of(), badges());
  }

  @Test
  public void pushBeforeReactWaitsForTheContextItStarts() throws Exception {
    // Called directly rather than through receive, with no activity launched and nothing idled, so
    // both messages arrive while React has no context yet, as the null check confirms.
    MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
    service.onMessageReceived(new RemoteMessage(Map.of("title", "First")));
    service.onMessageReceived(new RemoteMessage(Map.of("title", "Second")));
    assertNull(((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext());

    // Idling lets the React context start; the two pushes must then reach JavaScript in arrival
    // order.
    TestSupport.idle();

    assertEquals(List.of("remoteNotificationReceived", "remoteNotificationReceived"), TestSupport.eventNames());
    assertEquals("First", dataJson(TestSupport.events().get(0)).getString("title"));
    assertEquals("Second", dataJson(TestSupport.events().get(1)).getString("title"));
  }

  @Test
  public void intercomPushGoesToIntercomNotJs() throws Exception {
    TestSupport.launchMainActivity();

    // The "receiver" value "intercom_sdk" routes the push away from JavaScript: no event is
    // emitted, yet a notification is posted from the title and body keys.
    receive(new RemoteMessage(Map.of("receiver", "intercom_sdk", "title", "Support", "body", "New reply")));

    assertEquals(List.of(), TestSupport.eventNames());
    Notification posted = notifications().get(0);
    assertEquals("Support", posted.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("New reply", posted.extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void pushWithoutDataDoesNothing() throws Exception {
    TestSupport.launchMainActivity();

    // An empty data map with only a notification payload is ignored entirely: no event, no
    // notification and no started service.
    receive(new RemoteMessage(new HashMap<>(), new RemoteMessage.Notification("Hello", "Body")));

    assertEquals(List.of(), TestSupport.eventNames());
    assertEquals(List.of(), notifications());
    assertNull(shadowOf(app).getNextStartedService());
  }
}
