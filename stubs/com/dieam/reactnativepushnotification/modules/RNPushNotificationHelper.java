// Stand-in for react-native-push-notification's RNPushNotificationHelper: a plain replacement, not
// the library. It posts a push through the platform NotificationManager.
package com.dieam.reactnativepushnotification.modules;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.Objects;

public class RNPushNotificationHelper {
    private static final String CHANNEL_ID = "push-notifications";

    private final Application application;

    public RNPushNotificationHelper(Application application) {
        this.application = application;
    }

    /**
     * Posts the push: title from "title", text from "message", the app's icon; the id is the
     * bundle's "id" when numeric, else that id's hash.
     */
    public void sendToNotificationCentre(Bundle bundle) {
        NotificationManager manager =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(application, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(application);
        }
        builder.setSmallIcon(application.getApplicationInfo().icon)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setAutoCancel(true);
        manager.notify(notificationId(bundle.getString("id")), builder.build());
    }

    private static int notificationId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return Objects.hashCode(id);
        }
    }
}
