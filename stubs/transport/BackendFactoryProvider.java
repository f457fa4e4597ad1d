// Stands in for transport-runtime's MetadataBackendRegistry.BackendFactoryProvider (package-private there):
// finds the backend factory named in the "backend:<class>" metadata of TransportBackendDiscovery.
package transport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

public final class BackendFactoryProvider {
    private final Context applicationContext;

    public BackendFactoryProvider(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Unlike transport-runtime, which discovers the metadata once and caches the name-to-class
     * map, this stub reads the metadata again on every call.
     */
    public BackendFactory get(String name) {
        Bundle metadata;
        try {
            ServiceInfo info = applicationContext.getPackageManager().getServiceInfo(
                    new ComponentName(applicationContext, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
            metadata = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (metadata == null) {
            return null;
        }
        for (String key : metadata.keySet()) {
            Object value = metadata.get(key);
            if (!(value instanceof String) || !key.startsWith("backend:")) {
                continue;
            }
            for (String backendName : ((String) value).split(",", -1)) {
                if (backendName.trim().equals(name)) {
                    try {
                        return Class.forName(key.substring("backend:".length())).asSubclass(BackendFactory.class)
                                .getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        // Failures give null here without the warning transport-runtime logs.
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
