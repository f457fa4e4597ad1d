// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): an owner that runs its tasks on an executor, or inline.
package analytics;

import java.util.concurrent.Executor;

public abstract class AbstractSink {
    public final Executor executor;
    public final boolean inline;

    public AbstractSink(Executor executor, boolean inline) {
        this.executor = executor;
        this.inline = inline;
    }

    public void runAsync(Task task) {
        if (inline || executor == null) {
            task.run();
        } else {
            executor.execute(task);
        }
    }
}
