// Stand-in for androidx.core's ContextCompat: a plain replacement over the platform, not the library.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /** The platform's own answer: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
