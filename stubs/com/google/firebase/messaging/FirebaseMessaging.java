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

    private static FirebaseMessaging instance;

    /** The one instance; push delivery is local, so it needs no application context. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(null);
        }
        return instance;
    }

    /** This device's push token: fixed, since the stand-in delivers messages in process. */
    public com.google.android.gms.tasks.Task<String> getToken() {
        return com.google.android.gms.tasks.Tasks.forResult("local-push-token");
    }
}
