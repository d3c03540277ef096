/*
 * Lazily creates a single player that rings the device's default ringtone. It switches the audio
 * mode to ringtone while playing and back to normal when stopped. The context from the first
 * getInstance call is kept in a static field and used for every later audio call.
 */
package com.milenia.RNTwilio;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class RingtonePlayer {
  private static RingtonePlayer instance = null;
  private static Context appContext;
  private Ringtone ringtone;

  private RingtonePlayer(Context context) {
    appContext = context;
  }

  /**
   * Only the first call's context is stored; contexts passed on later calls are ignored.
   */
  public static RingtonePlayer getInstance(Context context) {
    if (instance == null) {
      VoiceHelper.log("Create soundPoolManager Instance");

      instance = new RingtonePlayer(context);
    }

    return instance;
  }

  public void play() {
    VoiceHelper.log("Play ringing");

    // Skips starting a second Ringtone while one is already sounding.
    if (
      ringtone != null &&
      ringtone.isPlaying()
    ) {
      VoiceHelper.log("Already ringing. no need to double ring");
      return;
    }

    AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    audioManager.setMicrophoneMute(false);

    Uri alert = RingtoneManager.getActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_RINGTONE);
    audioManager.setMode(AudioManager.MODE_RINGTONE);

    ringtone = RingtoneManager.getRingtone(appContext, alert);
    ringtone.play();
  }

  public void stop() {
    VoiceHelper.log("Stop ringing");
    if (
      ringtone != null &&
      ringtone.isPlaying()
    ) {
      // The audio mode is reset only when something was playing; otherwise stop leaves the mode
      // untouched.
      ringtone.stop();
      ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
    }
  }

  public void toggle() {
    VoiceHelper.log("Toggle ringing");

    if (
      ringtone != null &&
      ringtone.isPlaying()
    ) {
      stop();
    } else {
      play();
    }
  }
}
