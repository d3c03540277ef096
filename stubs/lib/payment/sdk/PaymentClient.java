// Stand-in for the card payment SDK's PaymentClient: a plain replacement, not the SDK.
package lib.payment.sdk;

import java.time.YearMonth;
import java.util.UUID;

import lib.payment.sdk.model.PaymentConfig;
import lib.payment.sdk.model.PaymentError;
import lib.payment.sdk.model.PaymentInfo;
import lib.payment.sdk.model.PaymentToken;

/**
 * Turns a card into a token. There is no processor: the card is checked here and the handler is
 * answered at once, on the caller's thread.
 */
public class PaymentClient {
    private final PaymentConfig config;

    public PaymentClient(PaymentConfig config) {
        this.config = config;
    }

    public void tokenize(PaymentInfo info, TokenizationHandler handler) {
        String reason = check(info);
        if (reason != null) {
            handler.onError(info, new PaymentError(reason));
        } else {
            handler.onSuccess(info, new PaymentToken("tok_" + UUID.randomUUID().toString().replace("-", "")));
        }
    }

    /** The reason the card cannot be tokenized, or null when it can. */
    private String check(PaymentInfo info) {
        String clientId = config.getClientId();
        String number = info.getCardNumber();
        String month = info.getExpiryMonth();
        String year = info.getExpiryYear();
        if (clientId == null || clientId.isEmpty()) return "The client id is missing.";
        if (number == null || !number.matches("\\d{12,19}")) return "The card number must have 12 to 19 digits.";
        if (!passesLuhn(number)) return "The card number is not valid.";
        if (month == null || !month.matches("\\d{1,2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) {
            return "The expiry month must be a number from 1 to 12.";
        }
        if (year == null || !year.matches("\\d{2}|\\d{4}")) return "The expiry year must have 2 or 4 digits.";
        int fullYear = year.length() == 2 ? 2000 + Integer.parseInt(year) : Integer.parseInt(year);
        if (YearMonth.of(fullYear, Integer.parseInt(month)).isBefore(YearMonth.now())) return "The card has expired.";
        return null;
    }

    /** Doubles every second digit from the right; the sum must end in 0. */
    private static boolean passesLuhn(String number) {
        int sum = 0;
        for (int i = number.length() - 1, pos = 0; i >= 0; i--, pos++) {
            int digit = number.charAt(i) - '0';
            if (pos % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
