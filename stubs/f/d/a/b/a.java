// Stand-in for the app-icon badge library (obfuscated f.d.a.b.a): a plain replacement, not the
// library. It sends the launcher's badge-count broadcast.
package f.d.a.b;

import android.content.Context;
import android.content.Intent;

public class a {

    public static class a_4 {

        /**
         * Sends BADGE_COUNT_UPDATE with the count and the app's launcher activity. False when the
         * app has no launcher activity.
         */
        public static boolean a(Context context, int count) {
            String packageName = context.getPackageName();
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null || launchIntent.getComponent() == null) return false;
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", packageName);
            intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
            context.sendBroadcast(intent);
            return true;
        }
    }
}
