package app.maps.core;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/**
 * Adds no methods of its own beyond ConnectionCallbacks.
 */
public interface MapsModule extends ConnectionCallbacks {
}
