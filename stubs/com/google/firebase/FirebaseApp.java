// Stand-in for Firebase's FirebaseApp: a plain replacement, not the SDK. It only keeps the
// application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Made on the first call; later calls return the same one. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    /** The app made by initializeApp, or null before it. */
    public static synchronized FirebaseApp getInstance() {
        // Gives null before initializeApp, whereas Firebase's getInstance throws
        // IllegalStateException.
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
