/*
 * Keeps the VoiceCallManager singleton pointed at the live main activity: it is set on create and
 * on each resume, and cleared on destroy.
 */
package com.milenia;

import android.os.Bundle;
import android.view.WindowManager;

import com.milenia.RNTwilio.VoiceHelper;
import com.milenia.RNTwilio.VoiceCallManager;

import lib.app.BaseActivity;

public class MainActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets the activity show over the lock screen, turn the screen on, and keep it on.
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    VoiceCallManager.getInstance().setMainActivity(this);
  }

  @Override
  protected void onDestroy() {
    VoiceHelper.log("Removing main activity on destroy");
    // Both the activity and the React context are cleared, so the manager holds neither after
    // destroy until onResume or onCreate sets the activity again.
    VoiceCallManager.getInstance().setMainActivity(null);
    VoiceCallManager.getInstance().setReactContext(null);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    VoiceCallManager.getInstance().setMainActivity(this);
  }
}
