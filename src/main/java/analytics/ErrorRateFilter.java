/*
 * Counts analytics error frames and drops errors other than uncaught ones once fifty have passed,
 * reporting the count on each flush frame until reset clears it.
 */
package analytics;

public final class ErrorRateFilter implements FrameFilter {
    public int errorCount;

    @Override
    public final void reset() {
        this.errorCount = 0;
    }

    @Override
    public final com.google.android.gms.internal.measurement.l4_2 filter(Frame frame) {
        if (frame.getType().equals(FrameType.FLUSH_FRAME)) {
            DropPolicy dropPolicy = DropPolicy.DO_NOT_DROP;
            int errorCount = this.errorCount;
            FlushReport report = new FlushReport(errorCount, 0);
            ReportWrapper wrapper = new ReportWrapper(report, 4);
            return new com.google.android.gms.internal.measurement.l4_2(dropPolicy, wrapper, 7, 0);
        }

        if (!frame.getType().equals(FrameType.ANALYTICS_ERROR)) return FrameFilter.PASS;

        ErrorPayload payload = (ErrorPayload) frame.payload;
        if ("uncaught".equals(payload.errorType)) return FrameFilter.PASS;

        // The post-increment compares before adding, so counts 0 to 49 pass: the 51st counted
        // error onward is dropped while the counter keeps growing; uncaught errors are never
        // counted.
        if (this.errorCount++ < 50) return FrameFilter.PASS;

        return FrameFilter.DROP_ERROR_LIMIT;
    }
}
