/*
 * Looks up transport backends by name and creates each one at most once. get checks the cache
 * first. On a miss it asks BackendFactoryProvider for a factory and builds the backend from the
 * application context and clocks held in the options.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {
    public final BackendFactoryProvider factoryRegistry;
    public final CreationContextFactory options;
    public final HashMap backendCache;

    public BackendRegistry(Context context, CreationContextFactory backendOptions) {
        BackendFactoryProvider registry = new BackendFactoryProvider(context);
        this.backendCache = new HashMap<>();
        this.factoryRegistry = registry;
        this.options = backendOptions;
    }

    /**
     * Synchronized, so two threads asking for the same name share one backend. An unknown name
     * returns null and is not cached, so the factory lookup is repeated on the next call.
     */
    public final synchronized TransportBackend get(String string) {
        if (this.backendCache.containsKey(string)) {
            return (TransportBackend) this.backendCache.get(string);
        }
        BackendFactory cctBackendFactory = this.factoryRegistry.get(string);
        if (cctBackendFactory == null) {
            return null;
        }
        CreationContextFactory backendOptions = this.options;
        TransportBackend backend = cctBackendFactory.create(CreationContext.create(backendOptions.applicationContext, backendOptions.wallClock, backendOptions.monotonicClock, string));
        this.backendCache.put(string, backend);
        return backend;
    }
}
