package transport;

import analytics.b2;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import transport.b_2;
import transport.d_2;
import transport.g_2;

import java.util.HashMap;

public final class BackendRegistry {
    public final b2 factoryRegistry;
    public final d_2 options;
    public final HashMap backendCache;

    public BackendRegistry(Context context, d_2 backendOptions) {
        b2 registry = new b2(context);
        this.backendCache = new HashMap<>();
        this.factoryRegistry = registry;
        this.options = backendOptions;
    }

    /**
     * Synchronized, so concurrent callers share one cached backend per name.
     */
    public final synchronized g_2 get(String string) {
        if (this.backendCache.containsKey(string)) {
            return (g_2) this.backendCache.get(string);
        }
        CctBackendFactory cctBackendFactory = this.factoryRegistry.m(string);
        // Unknown names return null and are not cached, so a later call looks them up again.
        if (cctBackendFactory == null) {
            return null;
        }
        d_2 backendOptions = this.options;
        g_2 backend = cctBackendFactory.create(new b_2(backendOptions.a, backendOptions.b, backendOptions.c, string));
        this.backendCache.put(string, backend);
        return backend;
    }
}
