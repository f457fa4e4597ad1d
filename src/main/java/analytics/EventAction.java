/*
 * Runs one of two event actions selected by kind. Kind 0 emits an EventMessage through the shared
 * reporter, built with 2 when enabled and 1 otherwise. Any other kind, when enabled, stores the
 * TimeRange start and end on the timing tracker and posts its pending callbacks to the main
 * thread, then sets streamingEnabled to enabled.
 */
package analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class EventAction extends Task {
    public final int kind;
    public final Object payload;
    public final boolean enabled;

    public EventAction(int kind, Object payload, boolean enabled) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        boolean enabled = this.enabled;

        switch (kind) {
            case 0: {
                EventSource reporter = Services.getInstance().reporter;
                reporter.getClass();
                reporter.emit(new EventMessage(enabled ? 2 : 1));
                return;
            }
            default: {
                if (enabled) {
                    Controller tracker = Services.getInstance().timingTracker;
                    TimeRange range = (TimeRange) this.payload;
                    long startTime = range.start;
                    long endTime = range.end;
                    tracker.minTimestamp.set(startTime);
                    tracker.maxTimestamp.set(endTime);

                    ArrayList callbacks = tracker.pendingCallbacks;
                    if (!callbacks.isEmpty()) {
                        // The callbacks are copied before posting, so the main-thread work gets a
                        // snapshot; the tracker's list is not cleared here.
                        ArrayList callbackList = new ArrayList(callbacks);
                        BaseScreenBinding baseScreenBinding = new BaseScreenBinding(tracker, callbackList, 8);
                        new Handler(Looper.getMainLooper()).post(baseScreenBinding);
                    }
                }
                // This runs even when enabled is false, turning streaming off without touching the
                // stored range.
                Services.getInstance().timingTracker.streamingEnabled.set(enabled);
            }
        }
    }
}
