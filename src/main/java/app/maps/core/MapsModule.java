package app.maps.core;

import connection.BaseCallbacks;

/**
 * Adds no methods of its own beyond BaseCallbacks.
 */
public interface MapsModule extends BaseCallbacks {
}
