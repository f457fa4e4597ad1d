// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a logged exception with its context.
package analytics;

import java.util.List;
import java.util.Map;

public final class ExceptionReport {
    public final String sessionId;
    public final long timestamp;
    public final String reason;
    public final String className;
    public final Throwable throwable;
    public final Map contextData;
    public final Map customParams;
    public final List breadcrumbs;

    public ExceptionReport(String sessionId, long timestamp, String reason, String className, Throwable throwable, Map contextData,
                           Map customParams, List breadcrumbs) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.reason = reason;
        this.className = className;
        this.throwable = throwable;
        this.contextData = contextData;
        this.customParams = customParams;
        this.breadcrumbs = breadcrumbs;
    }
}
