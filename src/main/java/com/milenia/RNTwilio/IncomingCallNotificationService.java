/*
 * Acts as the single entry point for call actions that arrive as intents from push handling,
 * notification buttons and the incoming-call screen. onStartCommand dispatches on the intent
 * action to accept, reject, cancel, remove the notification, end, toggle speaker or take a new
 * invite. It also stores the application context in activeContext, which MessagingService checks
 * when choosing between startForegroundService and startService. A new invite is stored in
 * VoiceCallManager, the ringtone starts, on O and later the service enters the foreground with a
 * call notification, and the call screen may be launched. An invite that cannot be taken yields a
 * missed-call notification instead.
 */
package com.milenia.RNTwilio;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.milenia.MainActivity;
import com.milenia.R;

public class IncomingCallNotificationService extends Service {
    private static final String TAG = IncomingCallNotificationService.class.getSimpleName();

    /**
     * Set on every onStartCommand and never cleared by this class; non-null means the service has
     * started at least once in this process.
     */
    public static Context activeContext;

    /**
     * Taken from VoiceCallManager.getInstance at the top of onStartCommand; the helper methods
     * below assume it is already set.
     */
    private static VoiceCallManager mileniaVoice;

    /**
     * Builds the O+ call notification. Its full-screen intent opens IncomingCallActivity, and its
     * Decline and Answer buttons route back to this service. Those buttons are added only while
     * the manager is not connecting. The channel is chosen anew on each build, so importance
     * follows the app's foreground state at that moment.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private Notification buildCallNotification(PendingIntent pendingIntent, Bundle extras, int notificationId) {
        String flowName = mileniaVoice.getFlowName(true);
        PendingIntent declinePendingIntent = createActionIntent(notificationId, "ACTION_REJECT", getApplicationContext());
        PendingIntent acceptPendingIntent = createActionIntent(notificationId, "ACTION_ACCEPT", getApplicationContext());

        Notification.Builder builder =
                new Notification.Builder(getApplicationContext(), createNotificationChannel(getApplicationContext()))
                        .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                        .setContentTitle(mileniaVoice.getStatusText())
                        .setContentText(flowName)
                        .setCategory(Notification.CATEGORY_CALL)
                        .setExtras(extras)
                        .setAutoCancel(true)
                        .setFullScreenIntent(pendingIntent, true);

        if (!mileniaVoice.isConnecting()) {
            builder.addAction(android.R.drawable.ic_menu_delete, "Decline", declinePendingIntent)
                    .addAction(android.R.drawable.ic_menu_call, "Answer", acceptPendingIntent);
        }

        return builder.build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static String createNotificationChannel(Context context) {
        // High importance is used while the app is in the background. IMPORTANCE_LOW, which makes
        // no sound, is used when it is in the foreground. The returned id is the one actually
        // registered.
        String channelId = "notification-channel-high-importance";

        NotificationChannel channel = new NotificationChannel(
                channelId,
                "Primary Voice Channel",
                NotificationManager.IMPORTANCE_HIGH);

        if (isAppInForeground()) {
            channelId = "notification-channel-low-importance";
            channel = new NotificationChannel(
                    channelId,
                    "Primary Voice Channel",
                    NotificationManager.IMPORTANCE_LOW);

        }


        channel.setLightColor(Color.rgb(135, 220, 191));
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Registering an id that already exists does not create a second channel.
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * Builds the foreground call notification. The PendingIntent uses the notification id as its
     * request code with FLAG_UPDATE_CURRENT, so a later build for the same id replaces the earlier
     * extras. CALL_SID ties the notification to its call. On O and later the work is delegated to
     * buildCallNotification. Older versions get a compat notification whose tap opens
     * IncomingCallActivity, with no action buttons.
     */
    private Notification buildNotification(int notificationId, int importance) {
        Intent fullScreenIntent = new Intent(this, IncomingCallActivity.class);
        fullScreenIntent.setAction("ACTION_INCOMING_CALL_NOTIFICATION");
        fullScreenIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        // Clears any activities above an existing IncomingCallActivity in its task instead of
        // stacking another.
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, notificationId, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bundle extras = new Bundle();
        extras.putString("CALL_SID", mileniaVoice.getCallSid());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return buildCallNotification(pendingIntent, extras, notificationId);
        }

        return new NotificationCompat
                .Builder(this)
                .setSmallIcon(R.drawable.ic_call_end_white_24dp)
                .setContentTitle(mileniaVoice.getStatusText())
                .setContentText(mileniaVoice.getFlowName(true))
                .setAutoCancel(true)
                .setExtras(extras)
                .setContentIntent(pendingIntent)
                .setChannelId("milenia_incoming_calls")
                .setColor(Color.rgb(135, 220, 191))
                .build();
    }

    /**
     * Stops ringing and removes the foreground notification; used for reject, cancel and
     * remove-notification.
     */
    private void stopCallForeground() {
        RingtonePlayer.getInstance(getApplicationContext()).stop();
        stopForeground(true);
    }

    /**
     * The request code is always 0, and extras are ignored when matching PendingIntents. So each
     * action string maps to one PendingIntent, and FLAG_UPDATE_CURRENT gives it the id of the
     * latest call. Example: creating Decline for id 5 and then for id 9 makes both Decline buttons
     * send 9. RNForgroundService uses this too.
     */
    public static PendingIntent createActionIntent(int notificationId, String action, Context context) {
        Intent intent = new Intent(context, IncomingCallNotificationService.class);
        intent.setAction(action);
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Ringing stops before the manager accepts. On O+ the foreground notification is then rebuilt,
     * so its title and buttons reflect the manager's state after accepting.
     */
    private void acceptCall() {
        VoiceHelper.log("Accept call");
        RingtonePlayer.getInstance(getApplicationContext()).stop();
        mileniaVoice.acceptCall(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startCallForeground(mileniaVoice.getNotificationId());
        }
    }

    private final void handleCanceledCall(Intent intent) {
        VoiceHelper.log("Handling canceled call");
        // Cancels that do not match the stored call are ignored, so a stale cancel leaves a newer
        // ringing call alone.
        if (!mileniaVoice.matchesCall(intent)) return;
        VoiceHelper.log("Call was matching original call. ending foreground");

        stopCallForeground();

        // The cancel intent is rebroadcast locally so in-app receivers learn of it; the invite is
        // cleared only after that.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        mileniaVoice.clearIncomingCall(true);
    }


    /**
     * If the device is already in communication mode, or the manager refuses to store the invite,
     * only a missed-call notification is shown, using startId as its id.
     */
    private final void handleIncomingCall(int notificationId, Intent intent, int startId) {
        if (VoiceHelper.isInCommunicationMode(getApplicationContext())) {
            showMissedCallNotification(notificationId, startId);
            return;
        }

        if (!mileniaVoice.storeIncomingInvite(intent, notificationId, getApplicationContext())) {
            showMissedCallNotification(notificationId, startId);
            return;
        }


        RingtonePlayer.getInstance(getApplicationContext()).play();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // After startForegroundService the service must reach startForeground; this is that
            // call for a ringing call.
            this.startCallForeground(notificationId);
        }

        // From Q on, apps in the background may not start activities, so then only the
        // notification's full-screen intent can show the call screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isAppInForeground()) return;
        // startActivity below
        Intent launchIntent = new Intent(this, IncomingCallActivity.class);
        launchIntent.setAction("ACTION_INCOMING_CALL");
        launchIntent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP reuses the
        // screen if it is already on top.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    private static boolean isAppInForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void startCallForeground(int notificationId) {
        int importance = isAppInForeground() ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH;

        // The call's notification id doubles as the foreground id, so later calls with the same id
        // update the same notification.
        this.startForeground(
                notificationId,
                this.buildNotification(notificationId, importance)

        );
    }

    /**
     * While a call of this service rings or goes on, its notification stays the foreground one and
     * the missed call is only posted. Otherwise the foreground call and stopForeground(false) post
     * the notification and leave it visible after the service leaves the foreground. On versions
     * below O nothing is shown.
     */
    public void showMissedCallNotification(int notificationId, int missedCallId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        String channelId = createNotificationChannel(getApplicationContext());


        int appIcon = R.mipmap.ic_launcher;

        String notificationText = "Call back a potential client";
        String notificationTitle = "Missed " + getString(R.string.app_name) + " call";

        Intent intent = new Intent(this, MainActivity.class);

        // Uses the incoming notification id as the request code, so different ids keep separate
        // PendingIntents to MainActivity.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new Notification.Builder(getApplicationContext(), channelId)
                .setSmallIcon(appIcon)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setCategory(Notification.CATEGORY_CALL)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .build();

        if (mileniaVoice.getNotificationId() != 0) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(missedCallId, notification);
            return;
        }
        this.startForeground(missedCallId, notification);

        this.stopForeground(false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no binder.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mileniaVoice == null) {
            mileniaVoice = VoiceCallManager.getInstance();
        }

        activeContext = getApplicationContext();

        // The intent is used without a null check. START_NOT_STICKY means the system does not
        // restart a killed service with a null intent.
        String action = intent.getAction();
        // Defaults to 0 when absent, as for the accept and reject intents from
        // IncomingCallActivity; only ACTION_INCOMING_CALL uses it here.
        final int notificationId = intent.getIntExtra("INCOMING_CALL_NOTIFICATION_ID", 0);

        if (action != null) {
            switch (action) {
                case "ACTION_ACCEPT":
                    this.acceptCall();
                    break;
                case "ACTION_REJECT":
                    stopCallForeground();
                    mileniaVoice.rejectInvite(getApplicationContext());
                    break;
                case "ACTION_CANCEL_CALL":
                    handleCanceledCall(intent);
                    break;
                case "ACTION_REMOVE_NOTIFICATION":
                    this.stopCallForeground();
                    break;
                case "ACTION_END_CALL":
                    mileniaVoice.disconnectCall();
                    break;
                case "ACTION_CHANGE_MIC_STATE":
                    // This action toggles the speaker through the manager.
                    mileniaVoice.toggleSpeaker();
                    break;
                case "ACTION_INCOMING_CALL":
                    this.handleIncomingCall(notificationId, intent, startId);
                    break;
                default:
            }
        }


        return START_NOT_STICKY;
    }

}
