/*
 * Builds the PendingIntent that opens the app through its launcher entry when a notification is
 * tapped.
 */
package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The PendingIntent a notification opens: the app's launcher activity.
 */
public final class LaunchIntents {
    private LaunchIntents() {
    }

    public static PendingIntent create(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 makes repeat calls match the same PendingIntent, and FLAG_IMMUTABLE keeps
        // the receiving app from altering it.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
