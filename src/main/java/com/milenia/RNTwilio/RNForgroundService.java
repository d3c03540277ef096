/*
 * Keeps an active call in the foreground on O and later. Each start builds an ongoing notification
 * with the manager's status text and flow name, plus Speaker and End Call buttons that send
 * intents to IncomingCallNotificationService. Tapping it opens MainActivity. Below O the service
 * runs without a notification.
 */
package com.milenia.RNTwilio;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.milenia.MainActivity;
import com.milenia.R;

public class RNForgroundService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      final int notificationId = VoiceCallManager.getInstance().getNotificationId();
      String channelId = IncomingCallNotificationService.createNotificationChannel(getApplicationContext());

      // Both buttons reuse the manager's current notification id through createActionIntent,
      // sharing its single PendingIntent per action.
      PendingIntent endCallPendingIntent = IncomingCallNotificationService.createActionIntent(notificationId, "ACTION_END_CALL", getApplicationContext());
      PendingIntent speakerPendingIntent = IncomingCallNotificationService.createActionIntent(notificationId, "ACTION_CHANGE_MIC_STATE", getApplicationContext());

      Intent fullScreenIntent = new Intent(this, MainActivity.class);

      PendingIntent pendingIntent =
        PendingIntent.getActivity(this, notificationId, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      VoiceCallManager mileniaVoice = VoiceCallManager.getInstance();

      Notification status = new Notification.Builder(getApplicationContext(), channelId)
        .setSmallIcon(R.drawable.ic_call_end_white_24dp)
        .setContentTitle(mileniaVoice.getStatusText())
        .setContentText(mileniaVoice.getFlowName(true))
        .setCategory(Notification.CATEGORY_CALL)
        .setAutoCancel(false)
        .setOngoing(true)
        .addAction(android.R.drawable.ic_menu_call, "Speaker", speakerPendingIntent)
        .addAction(android.R.drawable.ic_menu_delete, "End Call", endCallPendingIntent)
        .setContentIntent(pendingIntent)
        .build();

      // The foreground id is this start's startId, which differs from the call's notification id.
      startForeground(startId, status);
    }

    // START_STICKY asks the system to recreate the service if it is killed.
    return START_STICKY;
  }
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public boolean stopService(Intent intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      stopForeground(true);
    }

    return super.stopService(intent);
  }

}
