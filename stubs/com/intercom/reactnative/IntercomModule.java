// Stand-in for Intercom's React Native module: a plain replacement, not the SDK. It keeps the
// keys it is given and shows Intercom pushes as notifications.
package com.intercom.reactnative;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class IntercomModule {
    private static final String CHANNEL_ID = "intercom-messages";

    private static Application application;
    private static String apiKey;
    private static String appId;

    public static void initialize(Application app, String key, String id) {
        application = app;
        apiKey = key;
        appId = id;
    }

    /** True when the push's data names Intercom as its receiver. */
    public static boolean isIntercomPush(RemoteMessage remoteMessage) {
        return "intercom_sdk".equals(remoteMessage.getData().get("receiver"));
    }

    /**
     * Posts the push: title from the data's "title" (else the app's label), text from "body", the
     * app's icon, and an id from the message id.
     */
    public static void handleRemotePushMessage(Application app, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        CharSequence title = data.get("title");
        if (title == null) {
            title = app.getApplicationInfo().loadLabel(app.getPackageManager());
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        builder.setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(data.get("body"))
                .setAutoCancel(true);
        manager.notify(remoteMessage.getMessageId().hashCode(), builder.build());
    }
}
