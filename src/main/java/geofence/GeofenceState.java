package geofence;

/**
 * The screen the geofence controller reports to; the main screen implements it and the
 * controller's coroutine bodies cast it back to MainActivity.
 */
public interface GeofenceState {
}
