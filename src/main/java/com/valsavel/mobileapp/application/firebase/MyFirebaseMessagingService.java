/*
 * Handles each incoming push: it broadcasts a NOTIFICATION_RECEIVED event, logs the data payload
 * to analytics, and broadcasts GEOFENCE_CHANGED when the payload's userInfo has type
 * UPDATE_GEOFENCE. Unless AppFlags.enabled is false, it then shows a local notification built from
 * the message's title and body. Two lazily resolved collaborators serve these steps: the
 * broadcaster supplies the context for LocalBroadcastManager, and the helper shows the
 * notification. Any exception is caught and its message logged instead of being thrown.
 */
package com.valsavel.mobileapp.application.firebase;

import com.google.firebase.messaging.RemoteMessage.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import app.base.ServiceLocatorProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.analytics.AnalyticsLogger;
import kotlin.LazyKt;

import config.AppFlags;

import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;
import app.core.NotificationHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.Checks;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.NotificationParams;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;

import kotlin.text.StringsKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives push messages, logs them, broadcasts the matching app events
 * and shows the message as a local notification.
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Resolved through ServiceLocatorProvider on the first getValue and then cached. It is used as
     * an ActionEventBroadcaster for its context.
     */
    public final Lazy analyticsFactory = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLocatorProvider(
                    this,
                    null,
                    8
            )
    );
    /**
     * Resolved the same way and used as a NotificationHelper. It is only reached when the
     * notification flag allows a notification.
     */
    public final Lazy notificationSender = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLocatorProvider(
                    this, null, 9
            )
    );

    /**
     * Payload summaries and caught exception messages both go through here, as the single
     * notification_data parameter.
     */
    public static void logNotificationData(String str) {
        AnalyticsLogger.logEvent(
                "notification_received",
                new Pair(
                        "notification_data",
                        str
                )
        );
    }

    @Override
    public final void onMessageReceived(RemoteMessage incomingRemoteMessage) {
        Log.e("push", "notification");
        try {
            // Sent before the payload is read, so listeners hear of every message that gets this
            // far, even an empty one.
            LocalBroadcastManager analyticsTracker = LocalBroadcastManager.getInstance(
                    ((ActionEventBroadcaster) analyticsFactory.getValue()).context
            );
            Intent createEventIntent = ActionEventBroadcaster.createEventIntent(ActionEventType.NOTIFICATION_RECEIVED);
            analyticsTracker.sendBroadcast(createEventIntent);
            Map data = incomingRemoteMessage.getData();
            Checks.checkNotNullExpressionValue(data, "getData(...)");
            // An empty payload is logged as "not parameters" and never reaches handleDataPayload.
            if (data.isEmpty()) {
                logNotificationData("not parameters");
            } else {
                logNotificationData(incomingRemoteMessage.getData().toString());
                handleDataPayload(incomingRemoteMessage);
            }
            // A null flag counts as enabled, so only an explicit false skips the notification.
            Boolean bool = AppFlags.enabled;
            if (bool == null || bool.booleanValue()) {
                // Builds the notification from the raw bundle when NotificationParams recognises
                // it, and stores it on the message so the body lookup below reuses it.
                if (incomingRemoteMessage.notification == null) {
                    Bundle bundle = incomingRemoteMessage.bundle;
                    if (NotificationParams.isNotification(bundle)) {
                        incomingRemoteMessage.notification = new Notification(new NotificationParams(bundle));
                    }
                }
                Notification fileSpec = incomingRemoteMessage.notification;
                String title = fileSpec != null ? fileSpec.title : null;
                // A missing notification, title or body becomes an empty string, so a message with
                // neither part gets an empty title and body.
                if (title == null) {
                    title = "";
                }
                if (fileSpec == null) {
                    Bundle bundle2 = incomingRemoteMessage.bundle;
                    if (NotificationParams.isNotification(bundle2)) {
                        incomingRemoteMessage.notification = new Notification(new NotificationParams(bundle2));
                    }
                }
                Notification fileSpec2 = incomingRemoteMessage.notification;
                String body = fileSpec2 != null ? fileSpec2.body : null;
                if (body == null) {
                    body = "";
                }
                NotificationHelper notificationHelper = (NotificationHelper) this.notificationSender.getValue();
                notificationHelper.showNotification(title, body);
            }
            Log.e("push", "send");
        } catch (Exception e) {
            // A null exception message becomes an empty string. Steps after the failing one are
            // skipped, including the "send" log.
            String message = e.getMessage();
            logNotificationData(message == null ? "" : message);
            String message2 = e.getMessage();
            Log.e("push", message2 == null ? "" : message2);
        }
    }

    @Override
    public final void onNewToken(String str) {
        // Only enforces a non-null token; nothing here stores or forwards it.
        Checks.checkNotNullParameter(str, "token");
    }

    /**
     * Turns the userInfo value into a map and broadcasts GEOFENCE_CHANGED when its type is
     * UPDATE_GEOFENCE. For example, "type":"UPDATE_GEOFENCE", "id":"7" loses its quotes and splits
     * on ", " into type:UPDATE_GEOFENCE and id:7. That yields {type=UPDATE_GEOFENCE, id=7}, which
     * fires the broadcast.
     */
    public final void handleDataPayload(RemoteMessage incomingRemoteMessage) {
        Map mapOf;
        String value = (String) ((ArrayMap) incomingRemoteMessage.getData()).getOrDefault("userInfo", null);
        if (value != null && value.length() != 0) {
            // userInfo arrives as a flattened "key:value, key:value" string
            Iterable entries = (Iterable) StringsKt.split(StringsKt.replace(value, "\"", "", false), new String[]{", "}, false, 0);
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
            // Sized from the entry count, with a floor of 16.
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object next : entries) {
                List components = StringsKt.split((String) next, new String[]{":"}, false, 0);
                // Only the first two pieces are used. A repeated key replaces the earlier value
                // but keeps its first position. When this is reached from onMessageReceived, an
                // entry with fewer than two pieces is skipped.
                if (components.size() < 2) {
                    continue;
                }
                linkedHashMap.put((String) components.get(0), (String) components.get(1));
            }
            mapOf = linkedHashMap;
        } else {
            mapOf = MapsKt.emptyMap();
        }
        String type = (String) mapOf.get("type");
        // The match is exact and case-sensitive. A missing userInfo or any other type only reaches
        // the debug log.
        if (type != null && type.contentEquals("UPDATE_GEOFENCE")) {
            LocalBroadcastManager.getInstance(((ActionEventBroadcaster) analyticsFactory.getValue()).context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.GEOFENCE_CHANGED));
        }
        Log.d("push", "Message data payload: " + incomingRemoteMessage.getData());
    }
}
