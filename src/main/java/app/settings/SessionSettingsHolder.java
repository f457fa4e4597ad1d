/*
 * Bundles a fixed store name, a producer function, a coroutine scope and a lock object beside a
 * volatile DataStore slot that starts null.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;

public final class SessionSettingsHolder {

    public final String name;

    public final Function1 producer;

    public final CoroutineScope scope;

    public final Object lock;

    /**
     * Volatile so a DataStore assigned on one thread is visible to others.
     */
    public volatile DataStore INSTANCE;

    public SessionSettingsHolder(Function1 producer, CoroutineScope scope) {
        this.name = "firebase_session_settings";
        this.producer = producer;
        this.scope = scope;
        this.lock = new Object();
    }
}
