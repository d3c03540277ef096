/*
 * Checks that without a key every licence check refuses, writes one error log naming the package
 * and queues one licence-failure toast on the main thread. isLicensed, checkLicense,
 * ensureServiceRunning and onLicenseInvalid each add one of both, four in all.
 */
package com.dorbefen.locationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.dorbefen.locationmanager.config.Settings;
import com.dorbefen.locationmanager.integrity.LicenseValidator;
import com.milenia.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
  }

  /**
   * Counts ERROR entries logged under the empty tag whose message contains "| com.milenia".
   */
  private static long failuresLogged() {
    return ShadowLog.getLogsForTag("").stream()
        .filter(l -> l.type == Log.ERROR && l.msg.contains("| com.milenia")).count();
  }

  @Test
  public void withoutAKeyTheLicenceIsRefusedLoggedAndToldOnTheMainThread() {
    assertFalse(LicenseValidator.isLicensed(context));
    assertEquals(1, failuresLogged());
    // The error is logged at once, but the toast waits for the main looper, since the notifier is
    // posted rather than run inline.
    assertEquals(0, ShadowToast.shownToastCount());
    TestSupport.idle();
    assertEquals(1, ShadowToast.shownToastCount());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("License failure"));

    assertFalse(LicenseValidator.checkLicense(context));
    assertFalse(Settings.ensureServiceRunning(context));
    Settings.onLicenseInvalid(context);
    TestSupport.idle();
    assertEquals(4, failuresLogged());
    assertEquals(4, ShadowToast.shownToastCount());
  }
}
