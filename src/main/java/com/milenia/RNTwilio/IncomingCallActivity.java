/*
 * Shows a full-screen incoming-call screen that appears over the lock screen, turns the screen on,
 * and displays the caller's number, name and flow name from the shared VoiceCallManager. Accept
 * and Decline do not touch the call directly; they send ACTION_ACCEPT or ACTION_REJECT to
 * IncomingCallNotificationService. onCreate registers the activity with the manager so
 * updateCallUi can be called again as the call state changes, and onDestroy unregisters it. After
 * creation, the action bar and system bars are hidden through two delayed posts chained on one
 * Handler.
 */
package com.milenia.RNTwilio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.milenia.R;

public class IncomingCallActivity extends AppCompatActivity {

    private View incomingCallView;
    private Button acceptButton;
    private Button declineButton;
    private TextView userNameView;
    private TextView phoneNumberView;
    private TextView callTitleView;
    private TextView flowNameView;
    private LinearLayout buttonsArea;

    /**
     * Source of every value the screen shows.
     */
    private VoiceCallManager mileniaVoice;

    /**
     * Built on the thread that creates the activity, the main thread, and used for both hide
     * steps.
     */
    private final Handler handler = new Handler();
    /**
     * First hide stage: after scheduleHide's delay it calls hideSystemBars, which posts
     * hideSystemUiTask 300 ms later. From onPostCreate that is 100 + 300 = 400 ms in total.
     */
    private final Runnable delayedHideTask = this::hideSystemBarsDelayed;

    /**
     * Second hide stage: sets immersive-sticky flags on the root call view, so a swipe reveals the
     * bars only briefly before they hide again.
     */
    private final Runnable hideSystemUiTask = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Hide the system bars and keep them hidden
                incomingCallView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    };

    /**
     * Only starts the service with the accept action; this activity is not closed here.
     */
    private void acceptCall() {
        Intent intent = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        intent.setAction("ACTION_ACCEPT");
        startService(intent);
    }

    private void rejectCall() {
        Intent intent = new Intent(getApplicationContext(), IncomingCallNotificationService.class);
        intent.setAction("ACTION_REJECT");
        startService(intent);

    }

    /**
     * Removing the pending task first keeps at most one hide queued, and each call restarts the
     * delay.
     */
    private void scheduleHide(int delayMillis) {
        handler.removeCallbacks(delayedHideTask);
        handler.postDelayed(delayedHideTask, delayMillis);
    }

    private void hideSystemBars() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Same cancel-then-post pattern, so only the latest request applies the flags, 300 ms
        // after the action bar is hidden.
        handler.removeCallbacks(hideSystemUiTask);
        handler.postDelayed(hideSystemUiTask, 300);
    }

    private void hideSystemBarsDelayed() {
        hideSystemBars();
    }

    private void onAcceptClicked(View view) {
        acceptCall();
    }

    private void onDeclineClicked(View view) {
        rejectCall();
    }

    /**
     * Public so the call manager can refresh the screen while a call is ringing or connecting.
     * mileniaVoice must already be set, so this runs only after onCreate assigns it.
     */
    public void updateCallUi() {
        String number = mileniaVoice.getFromNumber(getApplicationContext());
        String name = mileniaVoice.getCallerName();
        String flowName = mileniaVoice.getFlowName(true);
        // Blanks the number line when it would repeat the name. Example: name "12345" and number
        // "12345" leaves the number view empty.
        if (name.equals(number)) number = "";

        phoneNumberView.setText(number);
        userNameView.setText(name);
        flowNameView.setText(flowName);
        // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the texts do not
        // shift while connecting.
        if (mileniaVoice.isConnecting()) {
            callTitleView.setText("Connecting...");
            buttonsArea.setVisibility(View.INVISIBLE);
        } else {
            callTitleView.setText("Incoming Call...");
            buttonsArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_incoming_call);

        // These flags let the window appear over the keyguard, wake the screen and keep it on
        // while the call rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        incomingCallView = findViewById(R.id.incomingCallView);
        acceptButton = findViewById(R.id.acceptBtn);
        declineButton = findViewById(R.id.declineBtn);
        userNameView = findViewById(R.id.txtUserName);
        phoneNumberView = findViewById(R.id.txtPhoneNumber);
        callTitleView = findViewById(R.id.callTitleTxt);
        flowNameView = findViewById(R.id.txtFlowName);
        buttonsArea = findViewById(R.id.buttonsArea);

        acceptButton.setOnClickListener(this::onAcceptClicked);
        declineButton.setOnClickListener(this::onDeclineClicked);

        this.mileniaVoice = VoiceCallManager.getInstance();
        // Registering before the first updateCallUi lets the manager refresh this screen later.
        this.mileniaVoice.setIncomingActivity(this);

        updateCallUi();
    }

    @Override
    protected void onDestroy() {
        // Clears the manager's reference so it stops updating an activity that is being destroyed.
        VoiceCallManager.getInstance().setIncomingActivity(null);
        super.onDestroy();
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Waits 100 ms after creation before starting the two-step hide.
        scheduleHide(100);

    }
}
