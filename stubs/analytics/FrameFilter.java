// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): decides whether a frame passes, and what report a flush carries.
package analytics;

import com.google.android.gms.internal.measurement.l4_2;

public interface FrameFilter {
    l4_2 PASS = new l4_2(DropPolicy.DO_NOT_DROP, null, 0, 0);
    l4_2 DROP_ERROR_LIMIT = new l4_2(DropPolicy.DROP, null, 1, 0);
    l4_2 DROP_UNNAMED_LIMIT = new l4_2(DropPolicy.DROP, null, 2, 0);
    l4_2 DROP_EMPTY_NAME = new l4_2(DropPolicy.DROP, null, 3, 0);
    l4_2 DROP_NOT_ASSOCIATED = new l4_2(DropPolicy.DROP, null, 4, 0);
    l4_2 DROP_ID_LIMIT = new l4_2(DropPolicy.DROP, null, 5, 0);
    l4_2 DROP_TOO_MANY_NAMES = new l4_2(DropPolicy.DROP, null, 6, 0);

    void reset();

    l4_2 filter(Frame frame);
}
