// Stands in for Firebase Messaging's NotificationParams (not served): the gcm.n.* notification keys of a message's bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    /** A message carries a notification when its bundle has gcm.n.e = "1". */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e"));
    }

    public String getString(String key) {
        return data.getString(key);
    }
}
