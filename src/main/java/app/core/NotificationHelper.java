package app.core;

import app.coroutines.IndexedLambda;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import channels.ChannelFactory;

import com.valsavel.mobileapp.R;

import common.LazyValue;

import compat.ChannelSupport;

import intents.LaunchIntents;

import notifications.NotificationBuilder;

/**
 * Posts notifications on the default channel, which is registered during construction.
 */
public final class NotificationHelper {

    public final Context context;
    public final LazyValue notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;

        // The system notification manager is fetched only on the first getValue.
        IndexedLambda notificationManagerProvider = new IndexedLambda(14, this);
        this.notificationManager = new LazyValue(notificationManagerProvider);

        String channelId = context.getString(R.string.default_notification_channel_id);

        // Channels exist only from API 26. There, posting to an unregistered channel shows
        // nothing, so it is created before any showNotification.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelSupport.verify();
            NotificationChannel channel = ChannelFactory.create(channelId, channelId);
            Object value = notificationManager.getValue();
            ((NotificationManager) value).createNotificationChannel(channel);
        }
    }

    public final void showNotification(String title, String subtitle) {
        // The id is the current time truncated to int, so each call normally adds a notification
        // instead of replacing the previous one.
        long notifyId = System.currentTimeMillis();
        Context context = this.context;
        NotificationBuilder builder = new NotificationBuilder(context, context.getString(R.string.default_notification_channel_id));
        builder.notification.icon = R.drawable.ic_logo_notification;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(subtitle);
        builder.contentIntent = LaunchIntents.create(context);
        builder.visibility = -1;
        builder.setFlag(16, true);
        builder.priority = 2;
        Object value = notificationManager.getValue();
        NotificationManager notificationManager = (NotificationManager) value;
        notificationManager.notify((int) notifyId, builder.build());
    }
}
