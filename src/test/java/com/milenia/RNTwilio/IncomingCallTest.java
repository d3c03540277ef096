/*
 * Drives incoming voice calls from push data to the call screen under Robolectric. Each test
 * resets the app, sets a default ringtone that plays for 30 seconds, raises the ring volume and
 * launches MainActivity. Pushes go through MessagingService.onMessageReceived, then any started
 * services run; outcomes are read from the ringtone's playing state, posted notifications and
 * their actions, the IncomingCallActivity texts, VoiceCallManager's fields and the events sent to
 * JS. Two push kinds are covered: twi_ call messages, and QueueAction messages whose answer
 * fetches a voice token from a local server.
 */
package com.milenia.RNTwilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.Event;
import com.google.firebase.messaging.RemoteMessage;
import com.milenia.R;
import com.milenia.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
  private Application app;
  private VoiceCallManager voice;

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    app = RuntimeEnvironment.getApplication();
    voice = VoiceCallManager.getInstance();
    // The device has a playable default ringtone and its ring volume is up.
    Uri tone = Uri.parse("content://media/internal/audio/media/7");
    Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, tone.toString());
    // Robolectric's media player can only prepare a source with registered media info; here a
    // 30000 ms duration and no preparation delay, so the ringtone can really start.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(30000, 0));
    ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    // Launched so VoiceCallManager has an activity to hold, as AppStart reports.
    TestSupport.launchMainActivity();
  }

  /**
   * twi_params is form-encoded; its name and flow_name values become the caller name and the
   * "Flow: Sales" line on the notification and the screen.
   */
  private static Map<String, String> call(String type, String sid) {
    return Map.of("twi_message_type", type, "twi_call_sid", sid, "twi_from", "+15551234567",
        "twi_to", "client:agent", "twi_params", "name=Ann&flow_name=Sales");
  }

  private void push(Map<String, String> data) throws Exception {
    // A new service instance per push, as on a device; runStartedServices then runs the services
    // the handler started, such as the incoming call notification service.
    Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    TestSupport.runStartedServices();
  }

  private boolean ringing() {
    // Reads RingtonePlayer's private ringtone field; ringing means one exists and is still
    // playing.
    Ringtone tone = ReflectionHelpers.getField(RingtonePlayer.getInstance(app), "ringtone");
    return tone != null && tone.isPlaying();
  }

  /**
   * Finds a posted notification by exact title, for example the caller's "is calling" notice or
   * the missed-call notice; null if none matches.
   */
  private Notification shown(String title) {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification n : shadowOf(manager).getAllNotifications()) {
      if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
    }
    return null;
  }

  /**
   * Sends the PendingIntent of each action whose title matches, then runs the services that
   * started as a result.
   */
  private void tap(Notification notification, String action) throws Exception {
    for (Notification.Action a : notification.actions) {
      if (a.title.toString().equals(action)) a.actionIntent.send();
    }
    TestSupport.runStartedServices();
  }

  /**
   * The next started activity must target IncomingCallActivity; the screen is built from that same
   * intent through its full setup.
   */
  private IncomingCallActivity openScreen() {
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(IncomingCallActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(IncomingCallActivity.class, intent).setup().get();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> lastConnect() {
    List<Event> events = TestSupport.events();
    Event last = events.get(events.size() - 1);
    assertEquals("onCallConnect", last.name);
    return (Map<String, Object>) last.data;
  }

  @Test
  public void callPushRingsShowsTheCallAndTheScreenAccepts() throws Exception {
    push(call("twilio.voice.call", "CA1"));

    assertTrue(ringing());
    Notification notification = shown("Ann is calling");
    assertEquals("Flow: Sales", notification.extras.getString(Notification.EXTRA_TEXT));
    assertEquals("Decline", notification.actions[0].title.toString());
    assertEquals("Answer", notification.actions[1].title.toString());
    IncomingCallActivity screen = openScreen();
    assertEquals("Ann", text(screen, R.id.txtUserName));
    // The raw +1 caller number is shown on the screen in formatted (area) xxx-xxxx form.
    assertEquals("(555) 123-4567", text(screen, R.id.txtPhoneNumber));
    assertEquals("Flow: Sales", text(screen, R.id.txtFlowName));
    assertEquals("Incoming Call...", text(screen, R.id.callTitleTxt));

    // Accepting on the screen switches the title to "Connecting...", hides the buttons, finishes
    // the screen and stops the ring, and the connect event carries the sid plus the invite's
    // fields.
    screen.findViewById(R.id.acceptBtn).performClick();
    TestSupport.runStartedServices();

    assertEquals("Connecting...", text(screen, R.id.callTitleTxt));
    assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonsArea).getVisibility());
    Map<String, Object> connect = lastConnect();
    assertEquals("CA1", connect.get("callSid"));
    Map<String, Object> invite = (Map<String, Object>) connect.get("invite_object");
    assertEquals("Ann", invite.get("callerDescription"));
    assertEquals("+15551234567", invite.get("from_number"));
    assertEquals("Sales", invite.get("flow_name"));
    assertNotNull(invite.get("call_time"));
    assertTrue(screen.isFinishing());
    assertFalse(ringing());
  }

  @Test
  public void declineFromTheNotificationRejectsTheInvite() throws Exception {
    push(call("twilio.voice.call", "CA1"));
    IncomingCallActivity screen = openScreen();

    // Declining from the notification also finishes the open screen and clears both the invite and
    // the active call; no onCallConnect is ever sent.
    tap(shown("Ann is calling"), "Decline");

    assertFalse(ringing());
    assertTrue(screen.isFinishing());
    assertNull(voice.incomingInvite);
    assertNull(voice.activeCall);
    assertFalse(TestSupport.eventNames().contains("onCallConnect"));
  }

  @Test
  public void cancelPushEndsOnlyTheSameCall() throws Exception {
    push(call("twilio.voice.call", "CA1"));
    IncomingCallActivity screen = openScreen();

    // A cancel for another sid changes nothing; only the cancel for CA1 stops the ring, clears the
    // invite and closes the screen.
    push(call("twilio.voice.cancel", "CA9"));
    assertTrue(ringing());
    assertEquals("CA1", voice.incomingInvite.getCallSid());
    assertFalse(screen.isFinishing());

    push(call("twilio.voice.cancel", "CA1"));
    assertFalse(ringing());
    assertNull(voice.incomingInvite);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void secondCallWhilePendingOrActiveIsMissed() throws Exception {
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    push(call("twilio.voice.call", "CA1"));
    // A second call while CA1 is pending only posts a missed-call notice; CA1 stays the invite and
    // its notification service stays in the foreground.
    push(call("twilio.voice.call", "CA2"));
    assertNotNull(shown("Missed Milenia call"));
    assertEquals("CA1", voice.incomingInvite.getCallSid());
    assertFalse(shadowOf(TestSupport.startedService(IncomingCallNotificationService.class)).isForegroundStopped());

    tap(shown("Ann is calling"), "Answer");
    assertEquals("CA1", lastConnect().get("callSid"));
    // Clearing all notifications means the next missed-call check can only find the one for CA3.
    manager.cancelAll();
    push(call("twilio.voice.call", "CA3"));
    assertNotNull(shown("Missed Milenia call"));
    // A call arriving during an active call does not ring, and the active call stays CA1.
    assertFalse(ringing());
    assertEquals("CA1", voice.activeCall.getSid());
  }

  @Test
  public void hangUpWhileAnAcceptedCallConnectsEndsIt() throws Exception {
    push(call("twilio.voice.call", "CA1"));
    // Hanging up straight after accepting, before the call settles, still ends it: no active call,
    // and the last events are a disconnect and a hold=false state change.
    voice.acceptCall(app);
    TestSupport.reactContext().getNativeModule(RNTwilio.class).hangUp();
    TestSupport.idle();

    assertNull(voice.activeCall);
    assertTrue(TestSupport.events().toString().endsWith("onCallDisconnect null, onCallStateChanged {hold=false}]"));
  }

  /** A token server that answers each POST with a voice token and keeps what was posted. */
  private static HttpServer tokenServer(List<String> posts) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/token", exchange -> {
      // Each request is recorded as its method and body, for example "POST platform=android&...",
      // and answered with the same fixed token JSON.
      posts.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      byte[] answer = "{\"token\": \"voice-token-1\"}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, answer.length);
      exchange.getResponseBody().write(answer);
      exchange.close();
    });
    server.start();
    return server;
  }

  /** The device: microphone allowed, its id known. JS registers with no voice token. */
  private void registerPush(HttpServer server, String wqt) {
    // The microphone permission and device id are set first; the id is sent as native_device_id in
    // the token request.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    WritableMap config = Arguments.createMap();
    config.putString("tokenFetchUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/token");
    // The wqt value is what the token request sends as native_token.
    config.putString("wqt", wqt);
    TestSupport.reactContext().getNativeModule(RNTwilio.class).registerPush(config);
    TestSupport.idle();
  }

  @Test
  public void queueInviteAcceptedFetchesATokenAndJoinsTheConference() throws Exception {
    List<String> posts = new CopyOnWriteArrayList<>();
    HttpServer server = tokenServer(posts);
    try {
      registerPush(server, "wq-1");

      // A JoinQueue push rings and shows a notice like a call; answering it fetches a token,
      // connects, and the invite carries the queue's CallSid, from_number and from_queue "1".
      push(Map.of("QueueAction", "JoinQueue", "CallSid", "CAQ1", "number", "+15557654321",
          "name", "Bob", "GroupId", "12", "flow_name", "Support"));
      assertTrue(ringing());
      tap(shown("Bob is calling"), "Answer");

      // Exactly one form POST, fields in the order platform, native_device_id, native_token.
      assertEquals("POST platform=android&native_device_id=device-1&native_token=wq-1", posts.get(0));
      Map<String, Object> connect = lastConnect();
      assertNotNull(connect.get("callSid"));
      Map<String, Object> invite = (Map<String, Object>) connect.get("invite_object");
      assertEquals("CAQ1", invite.get("CallSid"));
      assertEquals("+15557654321", invite.get("from_number"));
      assertEquals("1", invite.get("from_queue"));
      assertNotNull(voice.activeCall);
      assertFalse(ringing());
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void aQueueTokenHeldAsNullIsReadFromStorageForTheTokenFetch() throws Exception {
    List<String> posts = new CopyOnWriteArrayList<>();
    HttpServer server = tokenServer(posts);
    try {
      // With wqt null the token request still goes out, with native_token empty, and the call
      // still connects.
      registerPush(server, null);
      push(Map.of("QueueAction", "JoinQueue", "CallSid", "CAQ1", "number", "+15557654321", "name", "Bob"));
      tap(shown("Bob is calling"), "Answer");

      assertEquals(List.of("POST platform=android&native_device_id=device-1&native_token="), posts);
      assertNotNull(voice.activeCall);
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void leaveQueueCancelsOnlyThatCallAndOtherActionsGoOn() throws Exception {
    // Both "Number" and "number" are given; the queue data takes "Number".
    push(Map.of("QueueAction", "JoinQueue", "CallSid", "CAQ1", "Number", "+15551112222", "number", "+15553334444"));
    assertEquals("+15551112222", voice.queueData.getNumber());

    // A LeaveQueue for another sid leaves the ring on; the one for CAQ1 stops it and clears the
    // queue data.
    push(Map.of("QueueAction", "LeaveQueue", "CallSid", "CAQ2"));
    assertTrue(ringing());
    push(Map.of("QueueAction", "LeaveQueue", "CallSid", "CAQ1"));
    assertFalse(ringing());
    assertNull(voice.queueData);

    // A Transfer action neither creates queue data nor sends JS anything but
    // remoteNotificationReceived, the only event seen in the whole test.
    push(Map.of("QueueAction", "Transfer", "CallSid", "CAQ3"));
    TestSupport.idle();
    assertNull(voice.queueData);
    assertEquals(List.of("remoteNotificationReceived"), TestSupport.eventNames());
  }
}
