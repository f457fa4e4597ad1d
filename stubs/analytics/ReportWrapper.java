// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a report frame payload of a kind.
package analytics;

import events.EventBase;

public final class ReportWrapper {
    public final EventBase report;
    public final int kind;

    public ReportWrapper(EventBase report, int kind) {
        this.report = report;
        this.kind = kind;
    }
}
