/*
 * Tracks one Twilio Voice call at a time, whether outgoing (placeCall then connect), incoming
 * (storeIncomingInvite then acceptCall, which accepts the CallInvite or joins a conference for
 * queue data), or rejected. The fields incomingInvite, queueData and activeCall are shared state:
 * while any of them is set, new calls and invites are refused. A single Call.Listener handles the
 * lifecycle for every call. It takes and releases audio focus, starts and stops a foreground
 * service, and reports state to JavaScript through RCTDeviceEventEmitter. Events are only
 * delivered after setReactContext has been called, and clearActiveCall resets all state when a
 * call ends or fails.
 */
package com.milenia.RNTwilio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.UnregistrationListener;
import com.twilio.voice.Voice;
import com.milenia.MainActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Process-wide singleton reached through getInstance; the constructor is private.
 */
public class VoiceCallManager {
    private static VoiceCallManager instance;
    private ReactApplicationContext reactContext;
    private MainActivity mainActivity;
    private IncomingCallActivity incomingActivity;
    public CallInvite incomingInvite;
    public QueueInvite queueData;
    public Call activeCall;
    /**
     * Zero means no stored notification; it is set only when storeIncomingInvite succeeds and
     * reset by clearIncomingCall(true).
     */
    private int notificationId = 0;
    /**
     * Set by acceptCall and onReconnecting, cleared by clearIncomingCall and onReconnected;
     * together with reconnecting it selects the getStatusText message.
     */
    private boolean connecting = false;
    private boolean reconnecting = false;
    private Intent serviceIntent;
    /**
     * Built once at construction and passed both to Voice.connect and to CallInvite.accept, so
     * outgoing and accepted calls run through the same handlers.
     */
    private Call.Listener callListener = createCallListener();
    /**
     * Map built from the stored invite or queue data; it supplies caller description, flow name
     * and from number, and is attached to onCallConnect payloads.
     */
    private WritableMap inviteParams;
    private Context appContext;
    private AudioManager audioManager;
    /**
     * Volume control stream the activity had before configureVolumeControl redirected it to the
     * voice call stream; it is restored on release.
     */
    private int savedVolumeStream;
    /**
     * Audio mode captured when focus is taken, so that setAudioFocus(false) can put it back.
     */
    private int previousAudioMode = AudioManager.MODE_INVALID;
    private boolean speakerOn = false;
    /**
     * Default caller label; placeCall overrides it and clearActiveCall restores it.
     */
    private String callerName = "Milenia Client";
    /**
     * Ignores focus changes, but the same instance must be given to the request and to
     * abandonAudioFocus so the release refers to the same focus holder.
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = focusChange -> {};

    private VoiceCallManager () {}

    /**
     * Records the context first so later listener callbacks can start services with it, then dials
     * with a voice token fetched from VoiceHelper.
     */
    private void connect(HashMap<String, String> params, Context context) {
        appContext = context;
        final String voiceToken = VoiceHelper.fetchVoiceToken(context);
        final ConnectOptions connectOptions = new ConnectOptions.Builder(voiceToken)
                .params(params)
                .build();
        // Assigned immediately rather than in onConnected, so the busy checks in placeCall and
        // storeIncomingInvite already see this call while it is still ringing.
        activeCall = Voice.connect(context, connectOptions, callListener);
    }

    /**
     * Persists the FCM token and reports availability: a non-empty token gives available true, and
     * the empty string passed by unregisterVoice gives false.
     */
    private void updateVoipToken (final String voipToken) {
        VoiceHelper.saveFcmToken(voipToken, reactContext);
        VoiceHelper.log("Sending new status with " + voipToken);
        boolean registered = !voipToken.isEmpty();
        sendCallState("available", registered);

        emitStringEvent("onRegistrationChanged", "voip_token", voipToken);
    }

    private void stopForegroundService () {
        if (serviceIntent == null || appContext == null) {
            return;
        }
        appContext.stopService(serviceIntent);
        // Cleared so a second call to this method is a no-op.
        serviceIntent = null;
    }

    /**
     * With true, obtains the AudioManager, saves the current mode, requests transient voice focus,
     * switches to communication mode and starts Bluetooth SCO; with false, undoes those steps in
     * reverse.
     */
    private void setAudioFocus(boolean setFocus) {
        if (setFocus) {
            VoiceHelper.log("Setting audio focus to TRUE");
            // Fetches the AudioManager from appContext; when appContext is null none is fetched,
            // and the return below stops unless one was obtained earlier.
            this.configureVolumeControl(appContext);
            if (this.audioManager == null) return;
            previousAudioMode = this.audioManager.getMode();
            // API 26 and later use AudioFocusRequest; older releases use the stream-based request
            // on STREAM_VOICE_CALL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes playbackAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(playbackAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusChangeListener).build();
                 audioManager.requestAudioFocus(focusRequest);
            } else {
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.startBluetoothSco();
        } else {
            VoiceHelper.log("Setting audio focus to FALSE");
            if (audioManager != null) {
                audioManager.stopBluetoothSco();
                audioManager.setMode(previousAudioMode);
                audioManager.abandonAudioFocus(focusChangeListener);
            }
            // Null restores the activity's saved volume control stream.
            configureVolumeControl(null);
        }
    }

    /**
     * Joins the queued call's conference by dialing with join_conference=1 plus the queue's call
     * SID and group id; nothing is dialed without queue data or voice permission.
     */
    private void joinConference (Context context) {
        if (queueData != null && VoiceHelper.requestVoicePermission()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("join_conference", "1");
            params.put("call_sid", queueData.getCallSid());
            params.put("group_id", queueData.getGroupId());
            connect(params, context);
        }
    }

    /**
     * The accepted Call is stored at once, before onConnected fires.
     */
    private void acceptInvite (Context context) {
        if (incomingInvite != null) {
            activeCall = incomingInvite.accept(context, callListener);
        }
    }

    /**
     * Runs on every connect and reconnect, so serviceIntent always holds the latest intent used.
     */
    private void startForegroundService () {
        if (appContext == null) {
            return;
        } 
        serviceIntent = new Intent(appContext, RNForgroundService.class);
        appContext.startService(serviceIntent);
    }
	
	private Call.Listener createCallListener() {
        return new Call.Listener() {
            @Override
            public void onRinging(Call call) {
            }
    
            @Override
            public void onConnectFailure(Call call, CallException error) {
                VoiceHelper.log(String.format(Locale.US, "Call Error: %d, %s", error.getErrorCode(), error.getMessage()));
                // A failed connect gets the same full cleanup as a disconnect.
                clearActiveCall();
            }
    
            @Override
            public void onConnected(Call call) {
                // Focus comes first because it obtains audioManager, without which setSpeakerphone
                // returns early; speaker then starts off with Bluetooth SCO running.
                setAudioFocus(true);
                setSpeakerphone(false);
                // Asks the notification service to remove the incoming call notification.
                Intent intent = new Intent(appContext, IncomingCallNotificationService.class);
                intent.setAction("ACTION_REMOVE_NOTIFICATION");
                appContext.startService(intent);
                activeCall = call;
                // False keeps inviteParams, so caller name, from number and invite_object stay
                // available during the call; the incoming screen is still finished and the
                // ringtone stopped.
                clearIncomingCall(false);
                startForegroundService();
                sendConnectionState();
            }
    
            @Override
            public void onReconnecting(Call call, CallException callException) {
                activeCall = call;
                // Both flags true make getStatusText return "Reconnecting...".
                connecting = true;
                reconnecting = true;
                startForegroundService();
                sendConnectionState();
                sendCallState("reconnecting", true);
            }
    
            @Override
            public void onReconnected(Call call) {
                activeCall = call;
                // Invite and queue references are dropped here as well, since once reconnected
                // only activeCall describes the call.
                incomingInvite = null;
                queueData = null;
                connecting = false;
                reconnecting = false;
                startForegroundService();
                sendConnectionState();
                sendCallState("reconnecting", false);
            }
    
            @Override
            public void onDisconnected(Call call, CallException error) {
                clearActiveCall();
            }
    
            @Override
            public void onCallQualityWarningsChanged(Call call, Set<Call.CallQualityWarning> currentWarnings, Set<Call.CallQualityWarning> previousWarnings) {
                // Twilio passes both the raised and the cleared warnings as these sets, and this
                // block edits them in place. Anything in both sets is dropped from each. Example:
                // current {A,B} and previous {B,C} become current {A} and previous {C}. With no
                // previous warnings there is nothing to filter.
                if (previousWarnings.size() > 0) {
                    Set<Call.CallQualityWarning> intersection = new HashSet<>(currentWarnings);
                    currentWarnings.removeAll(previousWarnings);
                    intersection.retainAll(previousWarnings);
                    previousWarnings.removeAll(intersection);
                }
                VoiceHelper.log(String.format(Locale.US, "Newly raised warnings: " + currentWarnings + " Clear warnings " + previousWarnings));
                WritableArray newWarnings = Arguments.createArray();
                for (Call.CallQualityWarning warning : currentWarnings) {
                    newWarnings.pushString(warning.toString());
                }
                WritableArray previousWarningsStr = Arguments.createArray();
                for (Call.CallQualityWarning warning : previousWarnings) {
                    previousWarningsStr.pushString(warning.toString());
                }
                WritableMap warningsMap = Arguments.createMap();
                warningsMap.putArray("currentWarnings", newWarnings);
                warningsMap.putArray("previousWarnings", previousWarningsStr);
                emitEvent("onCallWarningsUpdated", warningsMap);
            }
        };
    }

    /**
     * No-op until a call and AudioManager exist; emits the speaker state under the key "mic", and
     * routes audio away from Bluetooth SCO when the speaker is on, or back to it when off.
     */
    private void setSpeakerphone(boolean isOn) {
        if (activeCall == null || audioManager == null) return;
        speakerOn = isOn;
        audioManager.setSpeakerphoneOn(isOn);
        sendCallState("mic", isOn);
        if (speakerOn) {
            audioManager.stopBluetoothSco();
        } else {
            audioManager.startBluetoothSco();
        }
    }
	
	/**
	 * Order matters: setSpeakerphone(false) runs while activeCall is still set, because it returns
	 * early once activeCall is null.
	 */
	private void clearActiveCall() {
        VoiceHelper.log("Clearing active call");
        callerName = "Milenia Client";
        setSpeakerphone(false);
        setAudioFocus(false);
        // Passing true also drops inviteParams and notificationId. After this, getCallerName and
        // getFromNumber fall back to the defaults and the active call.
        clearIncomingCall(true);
        activeCall = null;
        stopForegroundService();
        // With invite, queue data and call all null, this emits onCallDisconnect and hold false.
        sendConnectionState();
    }
    
    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static VoiceCallManager getInstance() {
        if (instance == null) {
            instance = new VoiceCallManager();
        }
        return instance;
    }

    /**
     * Prefers the main activity; the incoming call activity is used only when no main activity is
     * set.
     */
    public Activity getActivity () {
        if (mainActivity != null) return mainActivity;
        return incomingActivity;
    }

	/**
	 * Flips hold based on the call's current state and reports the new value under "hold"; without
	 * a call nothing happens.
	 */
	public void toggleHold() {
        if (activeCall != null) {
            VoiceHelper.log("Holding call");
            boolean isOnHold = !activeCall.isOnHold();
            activeCall.hold(isOnHold);
            sendCallState("hold", isOnHold);
        }
	}

    /**
     * Compares call SIDs from the intent extras against the stored state in a fixed order: queue
     * data first, then invite, then cancelled invite against the stored invite. It returns true on
     * the first match and false when an extra or the stored value is missing.
     */
    public boolean matchesCall(Intent intent) {
        CallInvite inviteData = intent.getParcelableExtra("INCOMING_CALL_INVITE");
        CancelledCallInvite cancelledCallInvite = intent.getParcelableExtra("CANCELLED_CALL_INVITE");
        QueueInvite queueInvite = intent.getParcelableExtra("QUEUE_DATA");
        // Check call queue
        if (queueInvite != null && queueData != null && queueInvite.getCallSid().equals(queueData.getCallSid())) {
            VoiceHelper.log("Call queue match =" + queueInvite.getCallSid() + "=" + queueData.getCallSid());
            return true;
        }
        // Check call invite
        if (inviteData != null && incomingInvite != null && inviteData.getCallSid().equals(incomingInvite.getCallSid())) {
            VoiceHelper.log("Call match =" + inviteData.getCallSid() + "=" + incomingInvite.getCallSid());
            return true;
        }
        // Check canceled call
        if (cancelledCallInvite != null && incomingInvite != null && cancelledCallInvite.getCallSid().equals(incomingInvite.getCallSid())) {
            VoiceHelper.log("Canceled call match =" + cancelledCallInvite.getCallSid() + "=" + incomingInvite.getCallSid());
            return true;
        }
        VoiceHelper.log("No match in canceled call");
        return false;
    }
	
	/**
	 * Flips mute from the call's current state and reports the result under "mute".
	 */
	public void toggleMute() {
        if (activeCall != null) {
            VoiceHelper.log("Muting call");
            boolean isMuted = !activeCall.isMuted();
            activeCall.mute(isMuted);
            sendCallState("mute", isMuted);
        }
	}
	
	/**
	 * Remembers the caller activity by type even when the call is refused; while any call, invite
	 * or queue data is pending it only emits frontMessage.
	 */
	public void placeCall(Context context, Activity activity, HashMap<String, String> dialParams, String callerName) {
        if (activity instanceof MainActivity) mainActivity = (MainActivity) activity;
        else if (activity instanceof IncomingCallActivity) incomingActivity = (IncomingCallActivity) activity;
        if (queueData != null || incomingInvite != null || activeCall != null) {
            emitStringEvent("frontMessage", "message", "Another call is already active");
            return;
        }
        this.callerName = callerName;
        connect(dialParams, context);
	}

	/**
	 * Initializes Firebase with the React context, so setReactContext must have run first; with no
	 * FCM token yet, nothing is registered.
	 */
	public void registerForVoiceInvites() {
        FirebaseApp.initializeApp(reactContext);
        String token = FirebaseInstanceId.getInstance().getToken();
        VoiceHelper.log("Register for voice call invite with token " + token);
        if (token != null) {
            Voice.register(VoiceHelper.getVoiceToken(reactContext), Voice.RegistrationChannel.FCM, token, new RegistrationListener() {
                @Override
                public void onRegistered(String accessToken, String fcmToken) {
                    VoiceHelper.log("ON REGISTERED");
                    updateVoipToken(fcmToken);
                }
                @Override
                public void onError(RegistrationException registrationException, String accessToken, String fcmToken) {
                    VoiceHelper.log("ERROR - " + String.format("Registration Error: %d, %s", registrationException.getErrorCode(), registrationException.getMessage()));
                }
            });
        }
	}

    /**
     * Clears invite and queue state even when there is no invite; queue data has nothing to reject
     * and is simply dropped.
     */
    public void rejectInvite(Context context) {
        if (incomingInvite != null) {
            incomingInvite.reject(context);
        }
        clearIncomingCall(true);
    }

    /**
     * Sends onCallStateChanged with the boolean stored under the key named by jsEvent, such as
     * "hold" or "mute".
     */
    public void sendCallState(String jsEvent, boolean currentValue) {
        emitBooleanEvent("onCallStateChanged", jsEvent, currentValue);
    }

    public void sendDigits(String digits) {
        if (activeCall != null) {
            VoiceHelper.log("Sending digits " + digits);
            activeCall.sendDigits(digits);
        }
    }

    /**
     * Silently drops the event while no React context is set.
     */
    public void emitEvent (String eventName, WritableMap data) {
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
        }
    }

    public void emitStringEvent(String eventName, String paramName, String value) {
        WritableMap data = Arguments.createMap();
        data.putString(paramName, value);
        emitEvent(eventName, data);
    }
    
    public void emitBooleanEvent(String eventName, String paramName, boolean value) {
        WritableMap data = Arguments.createMap();
        data.putBoolean(paramName, value);
        emitEvent(eventName, data);
    }

    public void setIncomingActivity(IncomingCallActivity activity) {
        incomingActivity = activity;
    }

    /**
     * Returns false when busy. Otherwise it reads both extras, and when either is present it
     * stores the notification id and builds inviteParams. If an intent carries both, both are
     * stored, but inviteParams is built from the queue data. The queue case also triggers a token
     * fetch whose result is not used here.
     */
    public boolean storeIncomingInvite(Intent intentData, int notificationId, Context context) {
        if (activeCall != null || incomingInvite != null || queueData != null) {
            return false;
        }
        incomingInvite = intentData.getParcelableExtra("INCOMING_CALL_INVITE");
        queueData = intentData.getParcelableExtra("QUEUE_DATA");
        if (queueData != null || incomingInvite != null) {
            this.notificationId = notificationId;
            inviteParams = queueData == null ? VoiceHelper.createInviteMap(incomingInvite, context) : VoiceHelper.createQueueInviteMap(queueData, context);
            VoiceHelper.log("Setting invite object of type - " + (queueData == null ? "call invite" : "call queue"));
            if (queueData != null) {
                VoiceHelper.fetchVoiceToken(context);
            }
            return true;
        }
        return false;
    }

    public void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    public void setReactContext(ReactApplicationContext context) {
        reactContext = context;
    }

    /**
     * A non-null context stores it, obtains the AudioManager and points the current activity's
     * hardware volume keys at the voice call stream after saving the old one; null restores the
     * saved stream.
     */
    public void configureVolumeControl(Context context) {
        Activity activity = getActivity();
        if (context != null) {
            appContext = context;
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (activity != null) {
                savedVolumeStream = activity.getVolumeControlStream();
                activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            }
        } else {
            if (activity != null) {
                activity.setVolumeControlStream(savedVolumeStream);
            }
        }
    }
    
    /**
     * Speaker state is tracked locally in speakerOn rather than read back from the AudioManager.
     */
    public void toggleSpeaker() {
        setSpeakerphone(!speakerOn);
    }

    /**
     * Does nothing when no FCM token is stored; on success, storing the empty token reports
     * available false.
     */
    public void unregisterVoice() {
        String fcmToken = VoiceHelper.getFcmToken(reactContext);
        String voiceToken = VoiceHelper.getVoiceToken(reactContext);
        if (fcmToken == null || fcmToken.isEmpty()) {
            return;
        }
        Voice.unregister(voiceToken, Voice.RegistrationChannel.FCM, fcmToken, new UnregistrationListener() {
            @Override
            public void onUnregistered(String accessToken, String fcmToken) {
                updateVoipToken("");
            }
            
            @Override
            public void onError(RegistrationException registrationException, String accessToken, String fcmToken) {
                VoiceHelper.log("ERROR - " + registrationException.getLocalizedMessage());
            }
         });
    }

    /**
     * Connecting is set before updateCallUi runs, so isConnecting and getStatusText already report
     * it; a pending invite takes precedence over queue data.
     */
    public void acceptCall(Context context) {
        appContext = context;
        connecting = true;
        if (incomingActivity != null) {
            incomingActivity.updateCallUi();
        }
        if (incomingInvite != null) {
            acceptInvite(context);
        } else if (queueData != null) {
            joinConference(context);
        }
    }

    /**
     * Three outcomes: with no invite, queue data or call it emits onCallDisconnect; with a call it
     * emits onCallConnect with the SID, the reconnecting flag and a copy of inviteParams; with
     * only a pending invite or queue data it emits nothing.
     */
    public void sendConnectionState() {
        if (queueData == null && incomingInvite == null && activeCall == null) {
            emitEvent("onCallDisconnect", null);
            sendCallState("hold", false);
            return;
        }
        if (activeCall != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("callSid", activeCall.getSid());
            writableMap.putBoolean("reconnecting", reconnecting);
            if (inviteParams != null) {
                // A copy is sent so the stored map remains readable for later status text and
                // later emits.
                writableMap.putMap("invite_object", inviteParams.copy());
            }
            emitEvent("onCallConnect", writableMap);
        }
    }

    /**
     * Resets invite, queue data and both connecting flags; true also drops inviteParams and the
     * notification id, after which getCallerName and getFromNumber fall back.
     */
    public void clearIncomingCall(boolean clearInviteParams) {
        VoiceHelper.log("Clearing incoming call");
        incomingInvite = null;
        queueData = null;
        connecting = false;
        reconnecting = false;
        if (clearInviteParams) {
            inviteParams = null;
            notificationId = 0;
        }
        if (incomingActivity != null) {
            incomingActivity.finish();
        }
        RingtonePlayer.getInstance(appContext).stop();
    }

    /**
     * activeCall is not cleared here, so the state sent immediately still describes the call; the
     * listener's clearActiveCall does the reset.
     */
    public void disconnectCall () {
        if (activeCall != null) {
            activeCall.disconnect();
        }
        sendConnectionState();
    }

    /**
     * Precedence is active call, then invite, then queue data; the empty string means no call.
     */
    public String getCallSid() {
        if (activeCall != null) {
            return activeCall.getSid();
        } else if (incomingInvite != null) {
            return incomingInvite.getCallSid();
        } else if (queueData != null) {
            return queueData.getCallSid();
        }
        return "";
    }

    /**
     * Example: connecting true and reconnecting false gives "Connecting..."; both true gives
     * "Reconnecting..."; neither, with a call, gives "On a call with " plus the caller name;
     * otherwise "<name> is calling".
     */
    public String getStatusText() {
        if (connecting && ! reconnecting) {
            return "Connecting...";
        } else if (reconnecting) {
            return "Reconnecting...";
        } else if (activeCall != null) {
            return "On a call with " + getCallerName();
        }
        return getCallerName() + " is calling";
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Example: flow_name "Sales" with showTitle true gives "Flow: Sales", with false just "Sales";
     * a missing or empty name gives the empty string either way.
     */
    public String getFlowName(Boolean showTitle) {
        String flowName = (inviteParams != null && inviteParams.hasKey("flow_name")) ? inviteParams.getString("flow_name") : "";
        if (flowName.isEmpty()) {
            return "";
        }
        String label = showTitle ? "Flow: " : "";
        return label + flowName;
    }

    /**
     * A callerDescription in inviteParams overrides the stored name; an empty result falls back to
     * "Milenia Client".
     */
    public String getCallerName() {
        String name = this.callerName;
        if (inviteParams != null && inviteParams.hasKey("callerDescription")) {
            name = inviteParams.getString("callerDescription");
        }
        return name.isEmpty() ? "Milenia Client" : name;
    }

    /**
     * Uses from_number from inviteParams when present, otherwise the active call's getTo value,
     * otherwise the empty string, and passes the result through the VoiceHelper formatter.
     */
    public String getFromNumber (Context context) {
        String number = inviteParams != null ? inviteParams.getString("from_number") : activeCall != null ? activeCall.getTo() : "";
        return VoiceHelper.formatCallerNumber(number, context);
    }

    public boolean isConnecting () {
        return connecting;
    }
}
