// Stand-in for the Twilio Voice SDK's RegistrationListener: a plain replacement, not the SDK.
package com.twilio.voice;

public interface RegistrationListener {
    void onRegistered(String accessToken, String fcmToken);
    void onError(RegistrationException error, String accessToken, String fcmToken);
}
