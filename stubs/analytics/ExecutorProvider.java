// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the executor of a pool.
package analytics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    private static ExecutorService core;

    private ExecutorProvider() {
    }

    public static synchronized Executor get(PoolType type) {
        if (core == null) {
            core = Executors.newSingleThreadExecutor();
        }
        return core;
    }
}
