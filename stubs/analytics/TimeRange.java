// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a start and end time in milliseconds.
package analytics;

public final class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
