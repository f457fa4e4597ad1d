// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the app process state.
package analytics;

public enum ProcessState {
    FOREGROUND,
    BACKGROUND
}
