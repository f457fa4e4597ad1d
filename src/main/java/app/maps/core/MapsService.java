package app.maps.core;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Adds no methods of its own beyond OnConnectionFailedListener.
 */
public interface MapsService extends OnConnectionFailedListener
{
}
