/*
 * Static helpers for the voice module: caller display text, invite maps sent to React Native, the
 * microphone permission, a timestamped log, and caching and fetching of the voice token. All
 * persistence goes through one private SharedPreferences file and a single editor, both created
 * from the first non-null context and then shared by every method. Config and token live in static
 * fields with copies in preferences, so fetchVoiceToken can reload them after the fields are
 * empty.
 */
package com.milenia.RNTwilio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.twilio.voice.CallInvite;
import com.milenia.JsonRequestTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceHelper {
  /**
   * In-memory log text; while it is empty, getLog falls back to the stored copy.
   */
  private static  String log = "";
  /**
   * The masking preference is checked first, so with masking on even a null number returns the
   * fixed label. Every "+1" is removed before the digits are grouped: "+15551234567" becomes
   * "5551234567" and then "(555) 123-4567". A value with fewer than seven consecutive digits comes
   * back unchanged from replaceFirst.
   */
  public static String formatCallerNumber(String number, Context appContext) {
    boolean hideNumber = getPreferences(appContext).getBoolean(VoiceHelper.MASKING_BOOL_STORAGE_KEY, false);

    if (hideNumber) {
      return "Milenia Client";
    }

    if (number == null) {
      return "Invalid Phone Number";
    }

    if (number.isEmpty()) {
      return "Invalid Phone Number";
    }

    number = number.replace("+1", "");
    return number.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3");
  }

  /**
   * Tries to create the editor from the manager's activity. If that still gives no editor, the
   * message reaches only Logcat and memory. The put is staged on the shared editor and is
   * persisted when a later apply on that editor runs.
   */
  public static void log(String message) {
    if (editor == null) {
      getEditor(VoiceCallManager.getInstance().getActivity());
    }
    Log.i(TAG, message);
    log = getLog();

    // Newest entries are prepended to the stored log
    log = VoiceHelper.currentTimestamp() + " - " + message + "\n" + log;

    if (editor != null) {
      editor.putString(MILENIA_VOICE_LOG, log);
    }
  }

  /**
   * Custom parameters are copied only on API 24+, because Map.forEach needs it. call_time and
   * from_number are added afterwards, so they overwrite custom keys of the same name.
   * describeCaller receives a copy and reads name or from_number from it.
   */
  public static WritableMap createInviteMap(CallInvite invite, Context appContext) {
    WritableMap inviteMap = Arguments.createMap();
    Map<String, String> customParams = invite.getCustomParameters();

    if (customParams != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        customParams.forEach((key, val) -> {
          inviteMap.putString(key, val);
        });
      }
    }

    inviteMap.putString("call_time", VoiceHelper.currentTimestamp());
    inviteMap.putString("from_number", invite.getFrom());

    String callerDescription = VoiceHelper.describeCaller(inviteMap.copy(), appContext);
    inviteMap.putString("callerDescription", callerDescription);
    log("Build invite object from call invite " + invite.getFrom() + " call sid: " + invite.getCallSid());

    return inviteMap;
  }

  /**
   * from_queue "1" marks invites that come from the queue, and from_number comes from getNumber,
   * so it is never null.
   */
  public static WritableMap createQueueInviteMap(QueueInvite invite, Context appContext) {
    WritableMap inviteMap = invite.toWritableMap();

    inviteMap.putString("call_time", VoiceHelper.currentTimestamp());
    inviteMap.putString("from_number", invite.getNumber());
    inviteMap.putString("from_queue", "1");

    String callerDescription = VoiceHelper.describeCaller(inviteMap.copy(), appContext);
    inviteMap.putString("callerDescription", callerDescription);

    log("Build invite object from call queue " + invite.getNumber() + " call sid: " + invite.getCallSid());

    return inviteMap;
  }

  /**
   * Returns true without any check when no activity is available. The request dialog is
   * asynchronous, so the check right after requestPermissions reflects the state before the user
   * answers. The request is skipped when a rationale should be shown.
   */
  public static boolean requestVoicePermission() {
    VoiceHelper.log("Handling Voice Permission");

    Activity activityContext = VoiceCallManager.getInstance().getActivity();

    if (activityContext == null) return true;

    VoiceHelper.log("activity ok");


    if (
      ContextCompat.checkSelfPermission(activityContext, Manifest.permission.RECORD_AUDIO) ==
      PackageManager.PERMISSION_GRANTED) return true;

    VoiceHelper.log("permission not allowed - checking if should ask");

    if (!ActivityCompat.shouldShowRequestPermissionRationale(activityContext, Manifest.permission.RECORD_AUDIO)) {
      ActivityCompat.requestPermissions(activityContext, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    VoiceHelper.log("after asking permiss " + (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.RECORD_AUDIO) ==
      PackageManager.PERMISSION_GRANTED ? "TRUE" : "FALSE"));

    return ContextCompat.checkSelfPermission(activityContext, Manifest.permission.RECORD_AUDIO) ==
      PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Without an editor, only memory is cleared, and getLog will reload the stored text.
   */
  public static void clearLog() {
    log = "";
    if (editor != null) {
      editor.putString(MILENIA_VOICE_LOG, "").apply();
    }
  }

  /**
   * Returns the cached token while it is still fresh. Otherwise it loads config, sends the request
   * and blocks the calling thread on get() until the task finishes. On an error, a missing token
   * or an empty token it returns the previous voiceToken, which may be empty. tokenTime is not
   * advanced in that case, so the next call retries.
   */
  public static String fetchVoiceToken(Context appContext) {
    if (!shouldRefreshToken(appContext)) {
      VoiceHelper.log("fetch token - already have a token");
      return voiceToken;
    }

    loadCachedConfig(appContext);

    VoiceHelper.log("Fetching new voice token");

    // A LinkedHashMap keeps the parameters in insertion order when they are encoded.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("platform", "android");
    map.put("native_device_id", deviceId);
    map.put("native_token", nativeToken);

    AsyncTask<String, JSONObject, JSONObject> tokenFetchTask = new JsonRequestTask();
    tokenFetchTask.execute(tokenFetchUrl, JsonRequestTask.encodeParams(map));

    JSONObject res = null;
    try {
      res = tokenFetchTask.get();
    } catch (ExecutionException | InterruptedException e) {
      e.printStackTrace();
    }

    if (res != null && res.has("token")) {

      try {
        String token = res.getString("token");

        if (!token.isEmpty()) {
          voiceToken = token;
          tokenTime = new Date();
          getEditor(appContext).putString(VATWKTW, voiceToken).apply();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      VoiceHelper.log("res is null");
    }

    return voiceToken;
  }

  /**
   * A non-empty name wins; otherwise from_number is formatted, for example name "" and from_number
   * "+15551234567" give "(555) 123-4567". A null map yields "".
   */
  public static String describeCaller(WritableMap inviteObject, Context appContext) {
    String callerDescription = "";

    if (inviteObject != null) {
      if (!inviteObject.hasKey("name") || inviteObject.getString("name").isEmpty()) {
        callerDescription = VoiceHelper.formatCallerNumber(inviteObject.getString("from_number"), appContext);
      } else {
        callerDescription = inviteObject.getString("name");
      }
    }

    VoiceHelper.log("caller description - " + callerDescription);

    return callerDescription;
  }

  public static String getFcmToken(Context appContext) {
    return getPreferences(appContext).getString(FCM_TOKEN_MILENIA, "");
  }

  /**
   * Cached after the first non-null context; a null context before that returns null.
   */
  private static SharedPreferences getPreferences(Context appContext) {
    if (preferences == null && appContext != null) {
      preferences = appContext.getSharedPreferences(MILENIA_VOICE, Activity.MODE_PRIVATE);
    }

    return preferences;
  }

  /**
   * Reads the stored log only once preferences exist, and does not create them here.
   */
  public static String getLog() {
    if (!log.isEmpty()) {
      return log;
    }
    if (preferences != null) {
      return preferences.getString(MILENIA_VOICE_LOG, "");
    }

    return "";
  }

  /**
   * One editor is reused by every writer, so a staged change from one method is persisted by any
   * later apply.
   */
  private static SharedPreferences.Editor getEditor(Context appContext) {
    if (editor == null && appContext != null) {
      editor = getPreferences(appContext).edit();
    }

    return editor;
  }

  public static String getStringFromMap(ReadableMap map, String key) {
    return getStringOrDefault(map, key, "");
  }

  public static String getStringOrDefault(ReadableMap map, String key, String def) {
    return map.hasKey(key) ? map.getString(key) : def;
  }

  /**
   * Falls back to the stored token only when memory is empty and does not look at its age.
   */
  public static String getVoiceToken(Context appContext) {
    if (voiceToken.isEmpty()) {
      voiceToken = getPreferences(appContext).getString(VATWKTW, "");
    }

    return voiceToken;
  }

  /**
   * Fills only empty fields, so values set by saveConfig earlier in the process take precedence
   * over stored ones.
   */
  private static void loadCachedConfig(Context appContext) {
    if(deviceId == null || deviceId.isEmpty()) {
      deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    if(!(nativeToken != null && !nativeToken.isEmpty())) {
      nativeToken = getPreferences(appContext).getString(WQT, "");
    }
    if(!(tokenFetchUrl != null && !tokenFetchUrl.isEmpty())) {
      tokenFetchUrl = getPreferences(appContext).getString(TOKEN_FETCH_URL, "");
    }
  }

  public static boolean isInCommunicationMode(Context appContext) {
    // A null context counts as not being in a call.
    if (appContext == null) return false;

    AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    // A phone call (MODE_IN_CALL) and a VoIP call (MODE_IN_COMMUNICATION) both count.
    int mode = audioManager.getMode();
    return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
  }

  public static String currentTimestamp() {
    Date date = new Date();
    // A new formatter is made on each call; it uses the 24-hour clock and the default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return sdf.format(date);
  }

  public static void saveFcmToken(String token, Context appContext) {
    getEditor(appContext).putString(FCM_TOKEN_MILENIA, token).apply();
  }

  public static void setMaskingEnabled(Context appContext, boolean enabled) {
    getEditor(appContext).putBoolean(MASKING_BOOL_STORAGE_KEY, enabled).apply();
  }

  /**
   * Keys missing from config become "" and overwrite the stored values. The device id is re-read
   * from the system each time.
   */
  public static void saveConfig(ReadableMap config, Context appContext) {
    queueDeclineUrl = getStringFromMap(config, "queueDeclineUrl");
    nativeToken = getStringFromMap(config, "wqt");
    tokenFetchUrl = getStringFromMap(config, "tokenFetchUrl");

    getEditor(appContext)
      .putString(QUEUE_DECLINE_URL, queueDeclineUrl)
      .putString(WQT, nativeToken)
      .putString(TOKEN_FETCH_URL, tokenFetchUrl)
      .apply();

    deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Restarts the 40-minute freshness window; a map without "token" stores "".
   */
  public static void saveVoiceToken(ReadableMap voiceTokenMap, Context appContext) {
    voiceToken = getStringFromMap(voiceTokenMap, "token");
    tokenTime = new Date();

    getEditor(appContext).putString(VATWKTW, voiceToken).apply();
  }

  // The token is refreshed when missing or older than 40 minutes
  public static boolean shouldRefreshToken(Context appContext) {
    // tokenTime exists only in memory, so once it is null a stored token still counts as stale; 40
    // * 60 * 1000L is 2,400,000 ms.
    return (
      VoiceHelper.getVoiceToken(appContext).isEmpty() ||
        tokenTime == null ||
        (new Date()).getTime() - tokenTime.getTime() > 40 * 60 * 1000L
    );
  }

  /**
   * Shared static state; an empty string means "not yet set" for loadCachedConfig and
   * getVoiceToken.
   */
  private static String voiceToken = "";
  private static String queueDeclineUrl = "";
  private static String nativeToken = "";
  private static String tokenFetchUrl = "";
  private static String deviceId = "";
  private static Date tokenTime;

  /**
   * Preference keys and the file name; WQT and VATWKTW hold the native token and the voice token
   * respectively.
   */
  private static final String MILENIA_VOICE_LOG = "MILENIA_VOICE_LOG";
  private static final String TAG = "MileniaVoiceHelper";
  private static final String MILENIA_VOICE = "MILENIA_VOICE";
  private static final String FCM_TOKEN_MILENIA = "fcm_token_milenia";
  private static final String MASKING_BOOL_STORAGE_KEY = "MASKING_BOOL_STORAGE_KEY";
  private static final String TOKEN_FETCH_URL = "tokenFetchUrl";
  private static final String QUEUE_DECLINE_URL = "queueDeclineUrl";
  private static final String WQT = "wqt";
  private static final String VATWKTW = "vatwktw";
  private static SharedPreferences preferences;
  private static SharedPreferences.Editor editor;
}
