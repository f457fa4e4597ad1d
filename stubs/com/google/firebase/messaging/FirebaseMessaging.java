// Stand-in for firebase-messaging's FirebaseMessaging (not served): its context and the delayed task queue.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    private static final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();
    private final Context context;

    public FirebaseMessaging(Context context) {
        this.context = context;
    }

    public Context getApplicationContext() {
        return context;
    }

    public static void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
