/*
 * Wraps a Runnable as a FutureTask whose run either executes the runnable directly or, in state 1,
 * hands the task to its owning Dispatcher. State 0 marks a task built around Dispatcher.NO_OP,
 * which isIdle reports. run and cancel are synchronized on the task, so isIdle reads the state
 * under the same lock.
 */
package analytics;

import java.util.concurrent.FutureTask;

/**
 * Cancellable task wrapper for Dispatcher submission.
 */
public class CancellableTask extends FutureTask {
    // Dispatcher reference for task management
    public final Dispatcher owner;
    // Task state: 0 = idle, 1 = normal, 2 = executing
    public int state;

    public CancellableTask(Dispatcher owner, Runnable runnable) {
        super(runnable, null);
        this.owner = owner;
        this.state = (runnable == Dispatcher.NO_OP) ? 0 : 1;
    }

    public final boolean isIdle() {
        int currentState;
        synchronized (this) {
            currentState = state;
        }
        return currentState == 0;
    }

    @Override
    public final synchronized boolean cancel(boolean flag) {
        super.cancel(flag);
        // Reports true whatever FutureTask.cancel returned.
        return true;
    }

    @Override
    public final synchronized void run() {
        // In state 1 the task is offered to owner.tryRun and, if refused, to owner.dispatch, which
        // may run it inline on this thread; the state is 2 during that call, so the re-entrant run
        // goes to super.run and executes the wrapped runnable instead of dispatching again.
        if (state == 1) {
            state = 2;
            Dispatcher dispatcher = owner;
            if (!dispatcher.tryRun(this)) {
                dispatcher.dispatch(this);
            }
            state = 1;
        } else {
            super.run();
        }
    }
}
