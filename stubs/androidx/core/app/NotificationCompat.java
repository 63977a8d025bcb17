// Stand-in for androidx's NotificationCompat under the minified names called; each hands on to
// android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        /**
         * Wraps the platform's Notification.Builder(context, channelId), which needs Android 8.0
         * or later, unlike androidx's builder, which also runs on older versions.
         */
        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public void h(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
        }

        public void t(int smallIcon) {
            builder.setSmallIcon(smallIcon);
        }

        public void j(CharSequence title) {
            builder.setContentTitle(title);
        }

        public void i(CharSequence text) {
            builder.setContentText(text);
        }

        public void e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
        }

        public void r(int priority) {
            builder.setPriority(priority);
        }

        public void f(String channelId) {
            builder.setChannelId(channelId);
        }

        public Notification b() {
            return builder.build();
        }
    }
}
