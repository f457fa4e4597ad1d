/*
 * The stages of the location popup; cancelLocationPopup logs the current one in lower case.
 */
package app.release.school;

public enum LocationPopupState {
    GETTING_LOCATION,
    REQUESTING_RELEASE,
    SHOWING_NOT_IN_GEOFENCE,
    SHOWING_DISMISSAL_ZONES
}
