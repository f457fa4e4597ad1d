/*
 * Callback interface that delivers a new Location to a single method.
 */
package app.core;

import android.location.Location;

public interface LocationUpdateListener {
    void onLocationUpdate(Location location);
}
