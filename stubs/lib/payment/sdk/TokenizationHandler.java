// Stand-in for the card payment SDK's TokenizationHandler: a plain replacement, not the SDK.
package lib.payment.sdk;

import lib.payment.sdk.model.PaymentError;
import lib.payment.sdk.model.PaymentInfo;
import lib.payment.sdk.model.PaymentToken;

public interface TokenizationHandler {
    void onError(PaymentInfo paymentInfo, PaymentError error);
    void onSuccess(PaymentInfo paymentInfo, PaymentToken token);
}
