// Stand-in for the card payment SDK's PaymentConfig: a plain replacement, not the SDK.
package lib.payment.sdk.model;

import android.content.Context;

/** The client id. The stand-in talks to no server, so the context and environment are not kept. */
public class PaymentConfig {
    private final String clientId;

    public PaymentConfig(Context context, String clientId, String environment) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
