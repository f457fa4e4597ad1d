/*
 * Carries one deferred unit of work chosen by kind and performs it when the Task runs execute.
 * Kind 0 applies the Context payload to SdkSettings whenever flags is nonzero and uses flag bits 1
 * and 2 to mark PerfTracker started and AppSessionState sessionStarted. Any other kind records a
 * streaming HTTP error taken from a ReportInfo target.
 */
package analytics;

import android.content.Context;

import reporting.ReportInfo;
import io.IoUtils;

public final class DeferredAction extends Task {
    public final int kind;
    public final Object target;
    public final int flags;
    public final Object payload;

    public DeferredAction(Object target, int flags, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        int flags = this.flags;
        Object payload = this.payload;

        switch (kind) {
            case 0: {
                // Any nonzero flags applies the context, so a flags value of 4 applies it but sets
                // neither marker below.
                if (flags != 0) SdkSettings.getInstance().applyContext((Context) payload, null);

                if ((flags & 1) == 1) {
                    PerfTracker tracker = PerfTracker.getInstance();
                    tracker.started = true;
                    // The tracker is flushed only if it was already enabled; started is set either
                    // way.
                    if (tracker.enabled) tracker.flush();
                }

                if ((flags & 2) == 2) {
                    AppSessionState session = AppSessionState.getInstance();
                    session.sessionStarted = true;
                }
                return;
            }
            default: {
                ReportInfo info = (ReportInfo) this.target;
                ErrorCodeResolver resolver = (ErrorCodeResolver) info.resolver;
                // Here payload must be a String error name and target a ReportInfo whose resolver
                // is an ErrorCodeResolver; other types throw ClassCastException.
                String resolvedName = ErrorCodeResolver.resolveName((String) payload);
                String identifier = (String) info.identifier;
                resolver.getClass();

                // With streaming enabled the error goes to IoUtils.record with the resolved name
                // and identifier; otherwise code, message and identifier are passed under fixed
                // key names.
                if (Services.getInstance().timingTracker.streamingEnabled.get()) {
                    IoUtils.record(flags, resolvedName, identifier, true);
                } else {
                    com.google.crypto.tink.internal.t_2.a(flags, "last_streaming_http_error_code");
                    com.google.crypto.tink.internal.t_2.c("last_streaming_http_error_message", resolvedName);
                    com.google.crypto.tink.internal.t_2.c("last_streaming_http_report_identifier", identifier);
                }
            }
        }
    }
}
