/*
 * Keeps one process-wide GeofencingClient, created lazily under the holder's lock so that
 * concurrent first calls still build only one. The first caller's context decides the client's
 * context, and later callers get the existing client.
 */
package app.client;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;

public final class GeofenceClientHolder {
    public static final GeofenceClientHolder instance;
    public GeofencingClient client;

    static {
        GeofenceClientHolder holder = new GeofenceClientHolder();
        holder.client = null;
        instance = holder;
    }

    // Creates the shared client on first use, preferring the application context
    public static GeofencingClient getClient(Context context) {
        GeofencingClient geofencingClient;
        GeofenceClientHolder holder = instance;
        synchronized (holder) {
            if (holder.client == null) {
                // The application context outlives callers such as an activity; the caller's own
                // context is used only when no application context is returned.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                holder.client = new GeofencingClient(applicationContext);
            }

            geofencingClient = holder.client;
        }
        return geofencingClient;
    }
}
