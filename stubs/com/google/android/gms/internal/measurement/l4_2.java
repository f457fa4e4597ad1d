// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served), kept under the name its callers use: a frame filter's result.
package com.google.android.gms.internal.measurement;

import analytics.DropPolicy;
import analytics.ReportWrapper;

public final class l4_2 {
    public final DropPolicy dropPolicy;
    public final ReportWrapper report;
    public final int reason;
    public final int flags;

    public l4_2(DropPolicy dropPolicy, ReportWrapper report, int reason, int flags) {
        this.dropPolicy = dropPolicy;
        this.report = report;
        this.reason = reason;
        this.flags = flags;
    }
}
