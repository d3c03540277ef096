/*
 * Tests the RNTwilio module as JavaScript would call it: each test resets the app, launches
 * MainActivity and fetches the module from the React context, then calls bridge methods and checks
 * the emitted events, SharedPreferences, the VoiceHelper log and audio or permission effects.
 * registerPush and unregisterPush results are asserted only after TestSupport.idle(), so queued
 * work has run first. Microphone permission is granted per test through grantMic, so tests that
 * skip it go down the noPermission path.
 */
package com.milenia.RNTwilio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.iid.FirebaseInstanceId;
import com.milenia.MainActivity;
import com.milenia.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RNTwilioModuleTest {
  /**
   * A media-store ringtone URI used both as the default ringtone and as the picker's result; its
   * path appears in the expected log line.
   */
  private static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");
  private Application app;
  private MainActivity activity;
  private RNTwilio module;

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    app = RuntimeEnvironment.getApplication();
    activity = TestSupport.launchMainActivity().get();
    module = TestSupport.reactContext().getNativeModule(RNTwilio.class);
  }

  /**
   * Builds the map registerPush and unregisterPush read; only token varies, an empty one drives
   * the failing registration, and the other three values are expected back in SharedPreferences
   * after registering.
   */
  private static WritableMap config(String token) {
    WritableMap map = Arguments.createMap();
    map.putString("token", token);
    map.putString("wqt", "wqt-1");
    map.putString("tokenFetchUrl", "https://api.test/token");
    map.putString("queueDeclineUrl", "https://api.test/decline");
    return map;
  }

  private void grantMic() {
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
  }

  private String jsLog() {
    // getLog hands its result to a callback; a one-slot array lets the lambda store it, since a
    // lambda can capture only effectively final locals, and it stays null if the callback has not
    // run by the time getLog returns.
    String[] got = new String[1];
    module.getLog(args -> got[0] = (String) args[0]);
    return got[0];
  }

  @Test
  public void registerPushRegistersThePushToken() {
    grantMic();
    module.registerPush(config("tok-1"));
    TestSupport.idle();

    // The expected voip_token is the Firebase token, so the event string is built from it rather
    // than fixed.
    String push = FirebaseInstanceId.getInstance().getToken();
    assertEquals("[onCallStateChanged {available=true}, onRegistrationChanged {voip_token=" + push + "}]",
        TestSupport.events().toString());
    SharedPreferences prefs = app.getSharedPreferences("MILENIA_VOICE", 0);
    assertEquals("wqt-1", prefs.getString("wqt", null));
    assertEquals("https://api.test/token", prefs.getString("tokenFetchUrl", null));
    assertEquals("https://api.test/decline", prefs.getString("queueDeclineUrl", null));
    // The voice token is stored under the key "vatwktw".
    assertEquals("tok-1", prefs.getString("vatwktw", null));
    assertEquals(push, VoiceHelper.getFcmToken(app));
  }

  @Test
  public void registerPushFailsWithoutPermissionOrVoiceToken() {
    // No permission granted yet, so the only event is noPermission with no payload.
    module.registerPush(config("tok-1"));
    TestSupport.idle();
    assertEquals("[noPermission null]", TestSupport.events().toString());

    TestSupport.events().clear();
    grantMic();
    // With permission but an empty token, registration fails: no events at all, only a 401 entry
    // in the log.
    module.registerPush(config(""));
    TestSupport.idle();
    assertEquals("[]", TestSupport.events().toString());
    assertTrue(VoiceHelper.getLog().contains("Registration Error: 401"));
  }

  @Test
  public void unregisterPushReportsTheDeviceUnavailable() {
    // Unregistering before any registration emits nothing.
    module.unregisterPush(config("tok-1"));
    TestSupport.idle();
    assertEquals("[]", TestSupport.events().toString());

    grantMic();
    module.registerPush(config("tok-1"));
    TestSupport.idle();
    TestSupport.events().clear();
    module.unregisterPush(config("tok-1"));
    TestSupport.idle();
    // After a successful registration, unregistering reports available=false and an empty
    // voip_token.
    assertEquals("[onCallStateChanged {available=false}, onRegistrationChanged {voip_token=}]",
        TestSupport.events().toString());
  }

  @Test
  public void getLogGivesNewestFirstAndClearLogEmptiesIt() {
    grantMic();
    module.registerPush(config("tok-1"));
    TestSupport.idle();
    String log = jsLog();
    int newer = log.indexOf("ON REGISTERED");
    // getLog lists entries newest first, so the later registration message must come before the
    // earlier permission message.
    assertTrue(newer >= 0 && newer < log.indexOf("Handling Voice Permission"));

    module.clearLog();
    assertFalse(jsLog().contains("ON REGISTERED"));
  }

  @Test
  public void restrictUserMasksCallerNumbers() {
    module.restrictUser(true);
    // Restricted, the number is replaced by a fixed label; unrestricted, +15551234567 is formatted
    // as (555) 123-4567.
    assertEquals("Milenia Client", VoiceHelper.formatCallerNumber("+15551234567", app));
    module.restrictUser(false);
    assertEquals("(555) 123-4567", VoiceHelper.formatCallerNumber("+15551234567", app));
  }

  @Test
  public void formatCallerNumberHandlesOddNumbers() {
    // Null and empty input give the same error text, while a short number like 911 comes back
    // unchanged.
    assertEquals("Invalid Phone Number", VoiceHelper.formatCallerNumber(null, app));
    assertEquals("Invalid Phone Number", VoiceHelper.formatCallerNumber("", app));
    assertEquals("911", VoiceHelper.formatCallerNumber("911", app));
  }

  @Test
  public void setCustomRingtoneStartsThenStopsTheDefaultRingtone() {
    // The default ringtone points at TONE, which is given 30 s of fake media so a MediaPlayer can
    // prepare and play it; a non-zero ring volume is set, and the create listener records each
    // player the module makes.
    RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, TONE);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, TONE), new ShadowMediaPlayer.MediaInfo(30000, 0));
    app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    List<MediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

    // setCustomRingtone toggles: the first call creates one player playing TONE, the second
    // creates none and stops that same player.
    module.setCustomRingtone();
    assertEquals(1, players.size());
    assertTrue(players.get(0).isPlaying());
    assertEquals(DataSource.toDataSource(app, TONE), shadowOf(players.get(0)).getDataSource());
    module.setCustomRingtone();
    assertEquals(1, players.size());
    assertFalse(players.get(0).isPlaying());
  }

  @Test
  public void initVoiceAsksForTheMicrophone() {
    // initVoice must request exactly RECORD_AUDIO through the activity.
    module.initVoice();
    assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
        shadowOf(activity).getLastRequestedPermission().requestedPermissions);
  }

  @Test
  public void ringtonePickerResultReachesTheModule() {
    Intent picker = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
    activity.startActivityForResult(picker, 999);
    // Request code 999 and RESULT_OK with a picked URI go through the activity's result handling;
    // the module logs the URI path, /internal/audio/media/7, under RINGTONE_SETTING.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
        new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, TONE));
    assertTrue(VoiceHelper.getLog().contains("RINGTONE_SETTING - /internal/audio/media/7"));
  }
}
