// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the executor pools.
package analytics;

public enum PoolType {
    CORE
}
