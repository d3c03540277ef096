// Stand-in for the card payment SDK's PaymentError: a plain replacement, not the SDK.
package lib.payment.sdk.model;

public class PaymentError {
    private final String message;

    public PaymentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
