/*
 * Task that logs a named analytics event with its parameters when executed, always with a null
 * extra value. logEvent limits the parameters, sanitizes and encodes the name, and takes the next
 * id from QueuedEvent.counter. It builds an EventPayload from copies of the user parameters and of
 * any limit notice, and passes it, wrapped in a QueuedEvent, to FrameHub.getInstance().forward. It
 * then flushes EventQueue except in one combination of flags.
 */
package analytics;

import util.IoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ParameterizedEvent extends Task {
    public final String name;
    public final int type;
    public final Map params;
    public final boolean isSync;
    public final boolean isCritical;
    public final String extra;
    public final long startTime;
    public final long duration;

    public ParameterizedEvent(String name, int type, HashMap params, boolean isSync, boolean isCritical, long startTime, long duration) {
        this.name = name;
        this.type = type;
        this.params = params;
        this.isSync = isSync;
        this.isCritical = isCritical;
        this.extra = null;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final void execute() {
        logEvent(name, type, params, isSync, isCritical, extra, startTime, duration);
    }

    private static void logEvent(String name, int type, Map params, boolean asSequential, boolean highPriority, String extra, long validFrom, long validUntil) {
        HashMap isException = null;
        // More than 10 parameters: drop them all and report only how many there were.
        if (params.size() > 10) {
            isException = new HashMap();
            isException.put("fl.parameter.limit.exceeded", String.valueOf(params.size()));
            // This clears the map the caller passed in, because the field keeps that same
            // reference, and it makes the isEmpty check below true. For example, 12 parameters
            // leave an empty map and one notice entry whose value is "12".
            params.clear();
        }
        String encodedName = IoUtils.sanitize(name);
        int eventId = QueuedEvent.counter.incrementAndGet();
        ArrayList tooBigValues = new ArrayList();
        String sanitizedName = IoUtils.encode(IoUtils.sanitize(encodedName));
        HashMap sanitizedParams = EventPayload.copyParams(tooBigValues, params);
        HashMap flurryParams = isException != null ? EventPayload.copyParams(tooBigValues, isException) : new HashMap();
        EventPayload eventPayload = new EventPayload(sanitizedName, eventId, type, sanitizedParams, flurryParams, asSequential, highPriority, extra, validFrom, validUntil, 0L);
        FrameHub.getInstance().forward(new QueuedEvent(eventPayload));
        // Only empty params with both flags true skip the flush and instead enter an empty block
        // synchronized on EventQueue.class; every other combination calls EventQueue.flush().
        if (params.isEmpty()) {
            if (asSequential) {
                if (highPriority) {
                    synchronized (EventQueue.class) {
                    }
                } else {
                    EventQueue.flush();
                }
            } else {
                EventQueue.flush();
            }
        } else if (asSequential) {
            EventQueue.flush();
        } else {
            EventQueue.flush();
        }
    }
}
