/*
 * A zero-argument Kotlin lambda used as a lazy provider. When invoked, it fetches the
 * NotificationManager system service from the context of the NotificationHelper held as its
 * receiver.
 */
package app.coroutines;

import android.app.NotificationManager;

import app.core.NotificationHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy provider of NotificationHelper's system notification manager (kind 14).
 */
public final class IndexedLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public IndexedLambda(int kind, Object receiver) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // receiver must be a NotificationHelper, or the cast throws ClassCastException.
        return ((NotificationHelper) this.receiver).context.getSystemService(NotificationManager.class);
    }
}
