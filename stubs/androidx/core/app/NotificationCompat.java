// Stand-in for androidx.core's NotificationCompat: a plain replacement over the platform's
// Notification.Builder, not the library.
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
        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content title. */
        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Auto cancel. */
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Extras. */
        public Builder setExtras(Bundle extras) {
            builder.setExtras(extras);
            return this;
        }

        /** Content intent. */
        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Channel id; channels exist from O on, so below O it is left out. */
        public Builder setChannelId(String channelId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channelId);
            }
            return this;
        }

        /** Accent color. */
        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        /** Builds the platform notification. */
        public Notification build() {
            return builder.build();
        }
    }
}
