// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): whether a filtered frame is dropped.
package analytics;

public enum DropPolicy {
    DO_NOT_DROP,
    DROP
}
