// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the application context the SDK was started with.
package analytics;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
