// Stand-in for the card payment SDK's PaymentInfo: a plain replacement, not the SDK.
package lib.payment.sdk.model;

import android.location.Address;

import lib.payment.sdk.types.PaymentMethod;

/** A card to tokenize. Only the card number and expiry are kept: they are all the check reads. */
public class PaymentInfo {
    private final String cardNumber;
    private final String expiryMonth;
    private final String expiryYear;

    public PaymentInfo(String firstName, String lastName, String email, String description,
                       Address billingAddress, Address shippingAddress, PaymentMethod paymentMethod,
                       String cardNumber, String cvv, String expiryMonth, String expiryYear,
                       boolean virtualTerminal) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }
}
