// Stand-in for the card payment SDK's PaymentMethod: a plain replacement, not the SDK.
package lib.payment.sdk.types;

public enum PaymentMethod {
    MANUAL
}
