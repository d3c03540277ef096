// Stand-in for the Twilio Voice SDK's CallInvite: a plain replacement, not the SDK.
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/** An incoming call read from a push. */
public class CallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String to;
    private final Map<String, String> customParameters;

    CallInvite(String callSid, String from, String to, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
        this.customParameters = customParameters;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    /** Returns the invite's Call at once; onConnected follows on the main looper. */
    public Call accept(Context context, Call.Listener listener) {
        // Always connects here, whereas the Twilio SDK can end an accepted invite in
        // onConnectFailure.
        Call call = new Call(callSid, to, listener);
        call.connectLater();
        return call;
    }

    /** Ends the invite: no call is made, and there is no cloud to tell. */
    public void reject(Context context) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callSid);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeInt(customParameters.size());
        for (Map.Entry<String, String> entry : customParameters.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String callSid = in.readString();
            String from = in.readString();
            String to = in.readString();
            Map<String, String> params = new LinkedHashMap<>();
            for (int n = in.readInt(); n > 0; n--) {
                params.put(in.readString(), in.readString());
            }
            return new CallInvite(callSid, from, to, params);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
