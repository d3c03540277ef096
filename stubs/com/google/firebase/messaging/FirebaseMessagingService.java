// Stand-in for Firebase's FirebaseMessagingService: a plain Service, not the SDK. The push
// service (or a test) calls onMessageReceived and onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A push arrived; subclasses handle it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The push token changed; subclasses handle it. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
