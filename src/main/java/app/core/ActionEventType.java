/*
 * Kinds of app-wide action events, carried as the "eventType" Intent extra.
 */
package app.core;

public enum ActionEventType {
    FORCE_UPDATE,
    UNAUTHORIZED,
    STUDENT_ADDED,
    STUDENT_LIST_EVENT_CHANGED,
    STUDENT_STATUS_CLEARED,
    GEOFENCE_CHANGED,
    NOTIFICATION_RECEIVED;

    ActionEventType() {
    }
}
