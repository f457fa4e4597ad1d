// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a Runnable whose execute() failures are logged, not thrown.
package analytics;

import android.util.Log;

public abstract class Task implements Runnable {
    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            Log.e("FlurryAgent", "Task failed", t);
        }
    }
}
