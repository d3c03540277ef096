// Stand-in for the Twilio Voice SDK's UnregistrationListener: a plain replacement, not the SDK.
package com.twilio.voice;

public interface UnregistrationListener {
    void onUnregistered(String accessToken, String fcmToken);
    void onError(RegistrationException error, String accessToken, String fcmToken);
}
