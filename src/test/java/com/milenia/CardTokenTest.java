/*
 * Checks RNWePay.createCardToken through the React context: a valid card answers once with flag
 * true and a non-empty token, an empty card number answers with flag false, a msg and no token.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.time.Year;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTokenTest {
  private RNWePay pay;

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    TestSupport.launchMainActivity();
    pay = TestSupport.reactContext().getNativeModule(RNWePay.class);
  }

  /**
   * The expiry year is two years ahead of the current one, so the card never counts as expired
   * whenever this runs.
   */
  private Map<?, ?> tokenize(String cardNumber) {
    WritableMap card = Arguments.createMap();
    card.putString("wepay_client_id", "118711");
    card.putString("card_number", cardNumber);
    card.putString("exp_month", "12");
    card.putString("exp_year", String.valueOf(Year.now().getValue() + 2));
    card.putString("first_name", "Ann");
    card.putString("last_name", "Lee");
    card.putString("email_address", "ann@example.com");
    card.putString("card_zip_code", "94105");
    // A one-slot array lets the callback lambda store its arguments; reading it right after the
    // call relies on the callback running before createCardToken returns.
    Object[][] answer = new Object[1][];
    pay.createCardToken(card, args -> answer[0] = args);
    // The callback must get exactly one argument, the answer map.
    assertEquals(1, answer[0].length);
    return (Map<?, ?>) answer[0][0];
  }

  @Test
  public void goodCardGivesAToken() {
    Map<?, ?> answer = tokenize("4242424242424242");
    assertEquals(true, answer.get("flag"));
    assertFalse(((String) answer.get("token")).isEmpty());
  }

  @Test
  public void cardWithoutNumberGivesTheReason() {
    Map<?, ?> answer = tokenize("");
    assertEquals(false, answer.get("flag"));
    assertNotNull(answer.get("msg"));
    assertFalse(answer.containsKey("token"));
  }
}
