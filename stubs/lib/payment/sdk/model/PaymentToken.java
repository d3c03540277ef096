// Stand-in for the card payment SDK's PaymentToken: a plain replacement, not the SDK.
package lib.payment.sdk.model;

public class PaymentToken {
    private final String tokenId;

    public PaymentToken(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenId() {
        return tokenId;
    }
}
