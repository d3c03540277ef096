/*
 * Checks that launching MainActivity brings up React with the RNTwilio and RNWePay modules, hands
 * the same activity to VoiceCallManager and the React context, and sets window flags to show over
 * the lock screen and keep the screen on.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.milenia.RNTwilio.RNTwilio;
import com.milenia.RNTwilio.VoiceCallManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
  }

  @Test
  public void launchingMainActivityStartsReactWithTheAppModules() {
    MainActivity activity = TestSupport.launchMainActivity().get();

    ReactApplicationContext context = TestSupport.reactContext();
    assertNotNull(context.getNativeModule(RNTwilio.class));
    assertNotNull(context.getNativeModule(RNWePay.class));
    assertSame(activity, VoiceCallManager.getInstance().getActivity());
    assertSame(activity, context.getCurrentActivity());
    // With no call active, sendConnectionState emits a disconnect event followed by a state
    // change.
    VoiceCallManager.getInstance().sendConnectionState();
    assertEquals(List.of("onCallDisconnect", "onCallStateChanged"), TestSupport.eventNames());

    int flags = activity.getWindow().getAttributes().flags;
    int wanted = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    // All three flags must be set; other flags may be on as well.
    assertTrue((flags & wanted) == wanted);
  }
}
