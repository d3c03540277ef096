// Stand-in for androidx.core's NotificationCompat: a plain replacement over the platform's
// Notification.Builder, not the library. Method names are the obfuscated ones the app calls.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        /** Small icon. */
        public Builder E(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content title. */
        public Builder n(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public Builder m(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Auto cancel. */
        public Builder g(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Extras. */
        public Builder r(Bundle extras) {
            builder.setExtras(extras);
            return this;
        }

        /** Content intent. */
        public Builder l(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Channel id; channels exist from O on, so below O it is left out. */
        public Builder t(String channelId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelId);
            }
            return this;
        }

        /** Accent color. */
        public Builder j(int color) {
            builder.setColor(color);
            return this;
        }

        /** Builds the platform notification. */
        public Notification c() {
            return builder.build();
        }
    }
}
