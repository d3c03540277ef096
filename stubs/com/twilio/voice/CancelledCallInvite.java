// Stand-in for the Twilio Voice SDK's CancelledCallInvite: a plain replacement, not the SDK.
package com.twilio.voice;

import android.os.Parcel;
import android.os.Parcelable;

/** A cancel push for an incoming call. */
public class CancelledCallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String to;

    CancelledCallInvite(String callSid, String from, String to) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
    }

    /**
     * Only the call sid has a getter in this stub, while the Twilio SDK's CancelledCallInvite also
     * offers getFrom and getTo.
     */
    public String getCallSid() {
        return callSid;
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
    }

    public static final Creator<CancelledCallInvite> CREATOR = new Creator<CancelledCallInvite>() {
        @Override
        public CancelledCallInvite createFromParcel(Parcel in) {
            return new CancelledCallInvite(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CancelledCallInvite[] newArray(int size) {
            return new CancelledCallInvite[size];
        }
    };
}
