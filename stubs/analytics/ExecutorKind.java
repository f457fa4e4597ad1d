// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the kinds of executor a processor runs on.
package analytics;

public enum ExecutorKind {
    CORE
}
