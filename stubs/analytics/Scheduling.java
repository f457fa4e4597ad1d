// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the executor of an executor kind.
package analytics;

import java.util.concurrent.Executor;

public final class Scheduling {
    private Scheduling() {
    }

    public static Executor asConfig(ExecutorKind kind) {
        return ExecutorProvider.get(PoolType.CORE);
    }
}
