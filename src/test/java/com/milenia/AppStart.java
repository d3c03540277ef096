/*
 * Prints how the app is wired after start instead of asserting: the application class, every
 * native module the React context holds, the events VoiceCallManager sends, and whether it holds
 * the launched MainActivity.
 */
package com.milenia;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.milenia.RNTwilio.VoiceCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the Android host here: `mvn -q test -Dtest=AppStart`.
 * Robolectric creates MainApplication; MainActivity is launched as Android launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() {
    MainActivity activity = TestSupport.launchMainActivity().get();
    ReactApplicationContext context = TestSupport.reactContext();
    System.out.println("Application: " + context.getApplicationContext().getClass().getName());
    System.out.println("Native modules of the React context:");
    for (NativeModule module : context.getNativeModules()) {
      System.out.println("  \"" + module.getName() + "\" (" + module.getClass().getName() + ")");
    }
    VoiceCallManager manager = VoiceCallManager.getInstance();
    System.out.println("VoiceCallManager activity: " + manager.getActivity());
    // Whatever events this sends are read back through TestSupport.events and printed on the next
    // line.
    manager.sendConnectionState();
    System.out.println("VoiceCallManager context: events reach it: " + TestSupport.events());
    System.out.println("Main activity is " + (activity == manager.getActivity() ? "held" : "NOT held"));
  }
}
