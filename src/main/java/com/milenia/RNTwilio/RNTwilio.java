/*
 * Exposes call control to JavaScript as a React Native bridge module. Most methods forward to the
 * shared VoiceCallManager singleton; token, config and masking settings are saved through
 * VoiceHelper. placeCall and registerPush each save the voice token and check voice permission,
 * emitting "noPermission" when it is missing. Activity results are only logged.
 */
package com.milenia.RNTwilio;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

/**
 * React Native module "RNTwilio". The constructor gives the shared VoiceCallManager the React
 * context used to emit events, and registers for the ringtone picker's activity result.
 */
public class RNTwilio extends ReactContextBaseJavaModule implements ActivityEventListener, LifecycleEventListener {
    /**
     * The same singleton that IncomingCallActivity and the notification service use, so state
     * changed from JavaScript is seen there too.
     */
    VoiceCallManager mileniaVoice;
    private ReactApplicationContext reactContext;

    public RNTwilio(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mileniaVoice = VoiceCallManager.getInstance();
        this.reactContext = reactContext;
        // Each construction replaces the manager's React context, so events go to the newest
        // bridge.
        this.mileniaVoice.setReactContext(reactContext);
        reactContext.addActivityEventListener(this);
    }


    @ReactMethod
    public void checkActivity() {
        this.mileniaVoice.sendConnectionState();
    }

    @ReactMethod
    public void clearLog() {
        VoiceHelper.clearLog();
    }

    @ReactMethod
    public void getLog(Callback callback) {
        String message = VoiceHelper.getLog();
        // The log text is passed as both callback arguments.
        callback.invoke(message, message);
    }

    @ReactMethod
    public void hangUp() {
        mileniaVoice.disconnectCall();
    }

    @ReactMethod
    public void holdCall() {
        this.mileniaVoice.toggleHold();
    }

    @ReactMethod
    public void initVoice() {
        VoiceHelper.log("init voice");
        VoiceHelper.requestVoicePermission();
    }

    @ReactMethod
    public void mute() {
        this.mileniaVoice.toggleMute();
    }

    @Override
    public String getName() {
        return "RNTwilio";
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        VoiceHelper.log("RINGTONE_SETTING - ON ACTIVITY RESULT");
        // Only results with request code 999 and RESULT_OK are handled; the picked ringtone is
        // logged but not stored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            VoiceHelper.log("RINGTONE_SETTING - " + ringtoneUri.getPath());
        }

    }

    @ReactMethod
    public void placeCall(ReadableMap voiceTokenMap) {
        VoiceHelper.saveVoiceToken(voiceTokenMap, reactContext);
        boolean hasPermission = VoiceHelper.requestVoicePermission();
        if (hasPermission) {
            // Refuses to place a new call with a "frontMessage" event while the device is already
            // in communication mode.
            if (VoiceHelper.isInCommunicationMode(reactContext)) {
                mileniaVoice.emitStringEvent("frontMessage", "message", "Another call is already active");
                return;
            }

            HashMap<String, String> twiMLParams = new HashMap<>();

            // To and From are passed as read; client_id, job_id and uid_called default to the
            // string "-1" when absent.
            twiMLParams.put("To", VoiceHelper.getStringFromMap(voiceTokenMap, "To"));
            twiMLParams.put("From", VoiceHelper.getStringFromMap(voiceTokenMap, "From"));
            twiMLParams.put("client_id", VoiceHelper.getStringOrDefault(voiceTokenMap, "client_id", "-1"));
            twiMLParams.put("job_id", VoiceHelper.getStringOrDefault(voiceTokenMap, "job_id", "-1"));
            twiMLParams.put("uid_called", VoiceHelper.getStringOrDefault(voiceTokenMap, "uid_called", "-1"));

            // Falls back to a fixed description when none is given.
            String calleeDescription = VoiceHelper.getStringOrDefault(voiceTokenMap, "CalleeDescription", "Milenia Client");
            this.mileniaVoice.placeCall(this.reactContext, this.getCurrentActivity(), twiMLParams, calleeDescription);
        } else {
            this.mileniaVoice.emitEvent("noPermission", null);
        }
    }

    @ReactMethod
    public void registerPush(ReadableMap config) {
        // Config and token are stored first, even if permission turns out to be missing.
        VoiceHelper.saveConfig(config, reactContext);
        VoiceHelper.saveVoiceToken(config, reactContext);

        boolean hasPermission = VoiceHelper.requestVoicePermission();
        if (hasPermission) {
            mileniaVoice.registerForVoiceInvites();
        } else {
            this.mileniaVoice.emitEvent("noPermission", null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onHostResume() { // Activity `onResume`

    }

    @Override
    public void onHostPause() { // Activity `onPause`

    }

    @Override
    public void onHostDestroy() { // Activity `onDestroy`
    }


    @ReactMethod
    public void restrictUser(Boolean shouldRestrict) {
        VoiceHelper.setMaskingEnabled(reactContext, shouldRestrict);
    }

    @ReactMethod
    public void sendDigit(String digit) {
        mileniaVoice.sendDigits(digit);
    }

    @ReactMethod
    public void setCustomRingtone() {
        // Toggles the ringtone player's state; no picker is opened here.
        RingtonePlayer.getInstance(reactContext).toggle();
    }

    @ReactMethod
    public void toggleMic() {
        // Toggles the speaker, like the ACTION_CHANGE_MIC_STATE notification action.
        this.mileniaVoice.toggleSpeaker();
    }

    @ReactMethod
    public void unregisterPush(ReadableMap voiceTokenMap) {
        // The token is saved before unregistering.
        VoiceHelper.saveVoiceToken(voiceTokenMap, reactContext);
        this.mileniaVoice.unregisterVoice();
    }
}
