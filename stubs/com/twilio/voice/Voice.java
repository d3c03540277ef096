// Stand-in for the Twilio Voice SDK's Voice entry point: a plain replacement, not the SDK.
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Connects calls, registers for pushes and reads call pushes. There is no VoIP cloud: the answer
 * is decided from the input and the listeners are called later, on the main looper.
 */
public final class Voice {

    public enum RegistrationChannel { FCM }

    private Voice() {}

    /** Returns the Call at once; it ends in onConnectFailure with an empty token, else onConnected. */
    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        // Only an empty token fails here, whereas the Twilio SDK also fails calls whose token its
        // servers reject.
        if (isEmpty(options.accessToken)) {
            Call call = new Call(null, options.params.get("To"), listener);
            call.failLater(new CallException(401, "The access token is empty"));
            return call;
        }
        Call call = new Call(Call.newSid(), options.params.get("To"), listener);
        call.connectLater();
        return call;
    }

    public static void register(String accessToken, RegistrationChannel channel, String fcmToken,
                                RegistrationListener listener) {
        post(() -> {
            if (isEmpty(accessToken)) {
                listener.onError(emptyToken(), accessToken, fcmToken);
            } else {
                // Any non-empty token registers here, with no server check.
                listener.onRegistered(accessToken, fcmToken);
            }
        });
    }

    public static void unregister(String accessToken, RegistrationChannel channel, String fcmToken,
                                  UnregistrationListener listener) {
        post(() -> {
            if (isEmpty(accessToken)) {
                listener.onError(emptyToken(), accessToken, fcmToken);
            } else {
                listener.onUnregistered(accessToken, fcmToken);
            }
        });
    }

    /**
     * A call push becomes a CallInvite, a cancel push a CancelledCallInvite; the listener is called
     * at once. Any other data returns false and calls nothing.
     */
    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        String type = data.get("twi_message_type");
        String sid = data.get("twi_call_sid");
        String from = data.get("twi_from");
        String to = data.get("twi_to");
        if ("twilio.voice.call".equals(type)) {
            listener.onCallInvite(new CallInvite(sid, from, to, parseParams(data.get("twi_params"))));
            return true;
        }
        if ("twilio.voice.cancel".equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(sid, from, to), null);
            return true;
        }
        return false;
    }

    /** Reads a URL-encoded query string such as {@code name=Ann%20Lee&flow_name=Sales}. */
    private static Map<String, String> parseParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isEmpty(String token) {
        return token == null || token.isEmpty();
    }

    private static RegistrationException emptyToken() {
        return new RegistrationException(401, "The access token is empty");
    }
}
