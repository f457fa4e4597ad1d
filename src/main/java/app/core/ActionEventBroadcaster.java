/*
 * Builds and receives in-process action events. createEventIntent makes an Intent with action
 * "actionEvent" that carries the event type as the "eventType" extra. registerReceiver subscribes
 * an EventReceiver to that same action through the LocalBroadcastManager for the held context, so
 * the two action strings must stay equal.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.binding.callback.EventReceiver;

public final class ActionEventBroadcaster {
    public final Context context;

    public ActionEventBroadcaster(Context context) {
        this.context = context;
    }

    public static Intent createEventIntent(ActionEventType eventType) {
        Intent intent = new Intent("actionEvent");
        intent.putExtra("eventType", eventType);
        return intent;
    }

    public final void registerReceiver(EventReceiver broadcastReceiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(broadcastReceiver, "broadcastReceiver");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.context).registerReceiver(broadcastReceiver, new IntentFilter("actionEvent"));
    }
}
