// Stand-in for the Twilio Voice SDK's MessageListener: a plain replacement, not the SDK.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);
    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException error);
}
