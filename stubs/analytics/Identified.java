// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): marker of records that carry an id.
package analytics;

public interface Identified {
}
