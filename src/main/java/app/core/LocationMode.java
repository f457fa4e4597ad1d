/*
 * Whether a location came from a live update or a last-known lookup.
 */
package app.core;

public enum LocationMode {
    LAST_KNOWN,
    REALTIME
}
