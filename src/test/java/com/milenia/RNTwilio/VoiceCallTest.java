/*
 * Exercises the outgoing call flow through the RNTwilio module under Robolectric: placeCall builds
 * the call map, calls the module and idles, after which tests inspect voice.activeCall, the
 * emitted events, AudioManager mode, speaker and focus state, and RNForgroundService's foreground
 * notification. setUp resets the app, launches MainActivity and grants the microphone, so the
 * refusal cases must change audio mode or deny permission themselves. The last test checks that
 * QueueInvite keeps its fields through writeToParcel and CREATOR.
 */
package com.milenia.RNTwilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.media.AudioManager;
import android.os.Parcel;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.milenia.TestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
  private Application app;
  private AudioManager audio;
  private RNTwilio module;
  private VoiceCallManager voice;

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    // The VoiceCallManager instance is fetched after resetApp; its activeCall field is what the
    // tests read.
    voice = VoiceCallManager.getInstance();
    app = RuntimeEnvironment.getApplication();
    audio = app.getSystemService(AudioManager.class);
    TestSupport.launchMainActivity();
    module = TestSupport.reactContext().getNativeModule(RNTwilio.class);
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
  }

  private void placeCall(String token) {
    // CalleeDescription is the name expected in the ongoing notification title, and an empty token
    // makes the call fail.
    WritableMap call = Arguments.createMap();
    call.putString("token", token);
    call.putString("To", "+15551234567");
    call.putString("From", "+15557654321");
    call.putString("client_id", "12");
    call.putString("job_id", "34");
    call.putString("uid_called", "56");
    call.putString("CalleeDescription", "Ann Lee");
    module.placeCall(call);
    TestSupport.idle();
  }

  private String connected() {
    // Expected connect event text; the sid exists only once a call is active, so this must be
    // called while activeCall is non-null.
    return "onCallConnect {callSid=" + voice.activeCall.getSid() + ", reconnecting=false}";
  }

  private static String lastEvent() {
    List<?> events = TestSupport.events();
    // Last emitted event as text; throws on an empty list.
    return events.get(events.size() - 1).toString();
  }

  /** Runs the started services and gives RNForgroundService's foreground notification. */
  private static Notification ongoingNotification() throws Exception {
    // Started services run first so RNForgroundService has posted its foreground notification
    // before it is read.
    TestSupport.runStartedServices();
    return shadowOf(TestSupport.startedService(RNForgroundService.class)).getLastForegroundNotification();
  }

  @Test
  public void placeCallConnectsWithAudioFocusAndOngoingNotification() throws Exception {
    placeCall("tok-1");

    assertEquals("+15551234567", voice.activeCall.getTo());
    // The first event reports mic=false, then comes the connect event with reconnecting=false.
    assertEquals("[onCallStateChanged {mic=false}, " + connected() + "]", TestSupport.events().toString());
    // A connected call switches audio to MODE_IN_COMMUNICATION and requests audio focus.
    assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
    assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
    Notification notification = ongoingNotification();
    assertEquals("On a call with Ann Lee", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // Index 0 is Speaker and index 1 is End Call; the notification-action test relies on this
    // order.
    assertEquals("Speaker", notification.actions[0].title.toString());
    assertEquals("End Call", notification.actions[1].title.toString());
  }

  @Test
  public void placeCallIsRefusedWhileBusyOrWithoutMicrophone() {
    // MODE_IN_CALL means another call holds the audio, so no call is created and a frontMessage is
    // shown instead.
    audio.setMode(AudioManager.MODE_IN_CALL);
    placeCall("tok-1");
    assertNull(voice.activeCall);
    assertEquals("frontMessage {message=Another call is already active}", lastEvent());

    audio.setMode(AudioManager.MODE_NORMAL);
    // Back in normal mode a first call connects; a second placeCall while it is active is refused
    // with the same message, and only that message is emitted.
    placeCall("tok-1");
    TestSupport.events().clear();
    placeCall("tok-1");
    assertEquals("[frontMessage {message=Another call is already active}]", TestSupport.events().toString());

    // Without microphone permission the attempt ends with a noPermission event.
    shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
    placeCall("tok-1");
    assertEquals("noPermission null", lastEvent());
  }

  @Test
  public void placeCallWithoutTokenFailsAndClearsTheCall() {
    // An empty token fails the call with a 401 log entry: the call is cleared and disconnect then
    // hold=false are emitted.
    placeCall("");
    assertNull(voice.activeCall);
    assertEquals("[onCallDisconnect null, onCallStateChanged {hold=false}]", TestSupport.events().toString());
    assertTrue(VoiceHelper.getLog().contains("Call Error: 401"));
  }

  @Test
  public void inCallControlsReachTheCallAndHangUpEndsIt() {
    placeCall("tok-1");
    String connected = connected();
    TestSupport.events().clear();

    // The controls emit hold=true, mute=true and mic=true in call order, toggleMic turning the
    // speaker on; two connect events follow, sendDigit only logs, and ending the call emits
    // mic=false, disconnect and hold=false.
    module.holdCall();
    module.mute();
    module.toggleMic();
    assertTrue(audio.isSpeakerphoneOn());
    module.sendDigit("5");
    assertTrue(VoiceHelper.getLog().contains("Sending digits 5"));
    module.checkActivity();
    module.hangUp();
    TestSupport.idle();

    assertEquals("[onCallStateChanged {hold=true}, onCallStateChanged {mute=true}, onCallStateChanged {mic=true}, "
        + connected + ", " + connected + ", onCallStateChanged {mic=false}, onCallDisconnect null, "
        + "onCallStateChanged {hold=false}]", TestSupport.events().toString());
    // Hanging up clears activeCall, returns audio to MODE_NORMAL, abandons focus with the same
    // listener that requested it, and stops RNForgroundService.
    assertNull(voice.activeCall);
    assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    assertSame(shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener(),
        shadowOf(audio).getLastAbandonedAudioFocusListener());
    assertEquals(RNForgroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void notificationActionsTurnTheSpeakerAndEndTheCall() throws Exception {
    placeCall("tok-1");
    Notification notification = ongoingNotification();

    // The action's PendingIntent starts a service, so started services run again before checking;
    // Speaker turns the speaker on and reports mic=true.
    notification.actions[0].actionIntent.send();
    TestSupport.runStartedServices();
    assertTrue(audio.isSpeakerphoneOn());
    assertEquals("onCallStateChanged {mic=true}", lastEvent());

    // End Call clears the call, turns the speaker back off and ends the events with disconnect
    // then hold=false.
    notification.actions[1].actionIntent.send();
    TestSupport.runStartedServices();
    assertNull(voice.activeCall);
    assertFalse(audio.isSpeakerphoneOn());
    assertTrue(TestSupport.events().toString().endsWith("onCallDisconnect null, onCallStateChanged {hold=false}]"));
  }

  @Test
  public void queueInviteKeepsItsFieldsThroughAParcel() {
    Map<String, String> push = new HashMap<>();
    // Each key maps to its own name plus "-v"; a lowercase "number" is added too, and the result
    // must keep "Number-v", so the capitalised key wins when both are present.
    for (String key : new String[] {"CallSid", "name", "Number", "type", "QueueAction", "uid", "email", "GroupId", "flow_name"}) {
      push.put(key, key + "-v");
    }
    push.put("number", "lower");
    QueueInvite back = parcelled(QueueInvite.fromMap(push));
    assertEquals(List.of("CallSid-v", "name-v", "Number-v", "type-v", "QueueAction-v", "uid-v", "email-v", "GroupId-v", "flow_name-v"),
        List.of(back.getCallSid(), back.getName(), back.getNumber(), back.getType(), back.getQueueAction(),
            back.getUid(), back.getEmail(), back.getGroupId(), back.getFlowName()));

    // With only the lowercase key, it becomes the number, while missing name and GroupId come back
    // as "" and "-1".
    QueueInvite bare = parcelled(QueueInvite.fromMap(Map.of("number", "lower")));
    assertEquals(List.of("lower", "", "-1"), List.of(bare.getNumber(), bare.getName(), bare.getGroupId()));
  }

  private static QueueInvite parcelled(QueueInvite invite) {
    Parcel parcel = Parcel.obtain();
    invite.writeToParcel(parcel, 0);
    // The read position must go back to 0, or createFromParcel would start after the written data.
    parcel.setDataPosition(0);
    return QueueInvite.CREATOR.createFromParcel(parcel);
  }
}
