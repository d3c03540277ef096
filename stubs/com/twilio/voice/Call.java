// Stand-in for the Twilio Voice SDK's Call: a plain replacement, not the SDK.
package com.twilio.voice;

import java.util.Set;
import java.util.UUID;

/** One call. Its listener is called later, on the main looper. */
public class Call {

    public interface Listener {
        void onRinging(Call call);
        void onConnectFailure(Call call, CallException error);
        void onConnected(Call call);
        void onReconnecting(Call call, CallException error);
        void onReconnected(Call call);
        void onDisconnected(Call call, CallException error);
        void onCallQualityWarningsChanged(Call call, Set<CallQualityWarning> currentWarnings,
                                          Set<CallQualityWarning> previousWarnings);
    }

    /** Quality warnings a call can raise; this stand-in has no media, so it raises none. */
    public enum CallQualityWarning { HIGH_LATENCY, HIGH_JITTER, HIGH_PACKET_LOSS, LOW_AUDIO_QUALITY }

    private final String sid;
    private final String to;
    private final Listener listener;
    private boolean onHold;
    private boolean muted;
    private boolean ended;

    Call(String sid, String to, Listener listener) {
        this.sid = sid;
        this.to = to;
        this.listener = listener;
    }

    /** "CA" and 32 random hex characters. */
    static String newSid() {
        return "CA" + UUID.randomUUID().toString().replace("-", "");
    }

    /** Posts onConnected, unless the call has been disconnected by then. */
    void connectLater() {
        Voice.post(() -> {
            if (!ended) listener.onConnected(this);
        });
    }

    /** Ends the call now and posts onConnectFailure. */
    void failLater(CallException error) {
        ended = true;
        Voice.post(() -> listener.onConnectFailure(this, error));
    }

    public String getSid() {
        return sid;
    }

    public String getTo() {
        return to;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public void hold(boolean hold) {
        // Only records the flag, whereas the Twilio SDK also holds the call's audio.
        onHold = hold;
    }

    public boolean isMuted() {
        return muted;
    }

    public void mute(boolean mute) {
        // Only records the flag, whereas the SDK also silences the microphone.
        muted = mute;
    }

    /** There is no media stream here to play the tones on. */
    public void sendDigits(String digits) {
    }

    /** Ends the call and posts onDisconnected once; later calls do nothing. */
    public void disconnect() {
        if (ended) return;
        ended = true;
        Voice.post(() -> listener.onDisconnected(this, null));
    }
}
