/*
 * Checks that the pending command queue runs its commands in turn off the test thread, carries on
 * past a command that fails, and takes new work once drained. The visible effect is tracking's
 * enabled flag, which the command matching "" turns off.
 */
package com.dorbefen.locationmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.command.PendingCommand;
import com.dorbefen.locationmanager.logger.TSLog;
import com.milenia.TestSupport;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingCommandTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    GeofenceTransitionTest.resetLibrary();
  }

  /**
   * Polls up to five seconds, since the queued stop runs on another thread.
   */
  private void awaitStopped() throws Exception {
    TSConfig config = TSConfig.getInstance(context);
    for (int i = 0; i < 500 && config.getEnabled(); i++) {
      Thread.sleep(10);
    }
    assertFalse(config.getEnabled());
  }

  /**
   * Reads the private static isDraining flag by reflection and waits until it clears, so the
   * second enqueue starts a fresh drain instead of joining the first.
   */
  private static void awaitDrained() throws Exception {
    Field field = PendingCommand.class.getDeclaredField("isDraining");
    field.setAccessible(true);
    AtomicBoolean draining = (AtomicBoolean) field.get(null);
    for (int i = 0; i < 500 && draining.get(); i++) {
      Thread.sleep(10);
    }
    assertFalse(draining.get());
  }

  @Test
  public void commandsRunInTurnPastAFailureAndTheQueueTakesMoreAfterDraining() throws Exception {
    TSConfig config = TSConfig.getInstance(context);
    config.updateWithJSONObject(new JSONObject().put("enabled", true));

    // Nothing is decoded, so every hidden action name reads as "": "" matches the first branch, stop.
    PendingCommand.enqueue(context, new JSONArray().put(new JSONArray().put("fly")).put(new JSONArray().put("")));
    awaitStopped();
    // "fly" matches no action: it is logged at level 1 as "[ERROR] fly", yet the command after it
    // still runs.
    assertTrue(TSLog.getEntries().stream().anyMatch(e -> e.level == 1 && e.message.startsWith("[ERROR] fly")));
    awaitDrained();

    // Tracking is turned back on so the second stop can be observed.
    config.updateWithJSONObject(new JSONObject().put("enabled", true));
    PendingCommand.enqueue(context, new JSONArray().put(""));
    awaitStopped();
  }
}
