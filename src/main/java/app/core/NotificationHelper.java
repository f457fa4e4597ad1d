/*
 * Posts high-priority notifications that open the app on one default channel. The constructor
 * creates the channel on API 26+ through a lazily built notification manager, and showNotification
 * reuses that manager.
 */
package app.core;

import app.coroutines.IndexedLambda;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.valsavel.mobileapp.R;

import androidx.core.app.NotificationCompat;

import intents.LaunchIntents;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationHelper {

    public final Context context;
    public final Lazy notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;

        IndexedLambda notificationManagerProvider = new IndexedLambda(14, this);
        this.notificationManager = LazyKt.lazy(notificationManagerProvider);

        String channelId = context.getString(R.string.default_notification_channel_id);

        // Notification channels exist only from API 26; the channel uses its id as its name, and
        // this step forces the lazy manager to be built.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            Object value = notificationManager.getValue();
            ((NotificationManager) value).createNotificationChannel(channel);
        }
    }

    public final void showNotification(String title, String subtitle) {
        // The current time, cut to an int, is the notification id, so each call normally posts a
        // separate notification; two calls in the same millisecond share an id, and the second
        // replaces the first.
        long notifyId = System.currentTimeMillis();
        Context context = this.context;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
        builder.setSmallIcon(R.drawable.ic_logo_notification);
        builder.setContentTitle(title);
        builder.setContentText(subtitle);
        builder.setContentIntent(LaunchIntents.create(context));
        // -1 is VISIBILITY_SECRET, which hides the notification on a secure lock screen.
        builder.setVisibility(-1);
        builder.setAutoCancel(true);
        // 2 is PRIORITY_MAX, which applies on versions older than channels.
        builder.setPriority(2);
        Object value = notificationManager.getValue();
        NotificationManager notificationManager = (NotificationManager) value;
        notificationManager.notify((int) notifyId, builder.build());
    }
}
