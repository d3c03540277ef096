// Stand-in for Firebase's FirebaseInstanceId: a plain replacement, not the SDK. The push token is
// random, made once for this install and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String PREFS = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The install's push token, the same on every call; null while FirebaseApp is not initialized. */
    public synchronized String getToken() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) return null;
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // Made and returned on the first call, whereas Firebase's getToken can return null
            // until its token is fetched.
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
