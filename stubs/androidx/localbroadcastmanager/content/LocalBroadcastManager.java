// Stand-in for androidx's LocalBroadcastManager: a plain replacement, not the library. Broadcasts
// go through the platform, kept inside the app by the intent's package.
package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

public class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context context;

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    /** The instance for the app. */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends a copy of the intent to the app's receivers, matched by their filters: the copy has no
     * component and the app's package. True once it is sent.
     */
    public boolean sendBroadcast(Intent intent) {
        Intent broadcast = new Intent(intent);
        broadcast.setComponent(null);
        broadcast.setPackage(context.getPackageName());
        context.sendBroadcast(broadcast);
        // True even with no receiver; the library gives false when none match.
        return true;
    }
}
