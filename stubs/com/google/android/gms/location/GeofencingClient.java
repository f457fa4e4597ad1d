// Stands in for play-services-location's GeofencingClient: the app only creates it; no geofence is registered with the device.
package com.google.android.gms.location;

import android.content.Context;

public final class GeofencingClient {
    public GeofencingClient(Context context) {
    }
}
