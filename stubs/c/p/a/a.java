// Stand-in for androidx's LocalBroadcastManager (obfuscated c.p.a.a): a plain replacement, not the
// library. Broadcasts go through the platform, kept inside the app by the intent's package.
package c.p.a;

import android.content.Context;
import android.content.Intent;

public class a {
    private static a instance;

    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    /** The instance for the app. */
    public static synchronized a b(Context context) {
        if (instance == null) {
            instance = new a(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sends a copy of the intent to the app's receivers, matched by their filters: the copy has no
     * component and the app's package. True once it is sent.
     */
    public boolean d(Intent intent) {
        Intent broadcast = new Intent(intent);
        broadcast.setComponent(null);
        broadcast.setPackage(context.getPackageName());
        context.sendBroadcast(broadcast);
        return true;
    }
}
