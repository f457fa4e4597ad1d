package geofence;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valsavel.mobileapp.R;

/**
 * Registered by ValsaVelApp for LOCALE_CHANGED: renames the location service's notification channel
 * in the new language, since a channel keeps the name it was created with.
 */
public final class LocaleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Channels exist only from API 26.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager == null ? null : manager.getNotificationChannel("location");
        // Nothing to rename until LocationService has created the channel.
        if (channel != null) {
            channel.setName(context.getString(R.string.location_service_channel_name));
            manager.createNotificationChannel(channel);
        }
    }
}
