package app.maps.core;

import connection.BaseListener;

/**
 * Adds no methods of its own beyond BaseListener.
 */
public interface MapsService extends BaseListener
{
}
