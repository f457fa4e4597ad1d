/*
 * Defines an executor abstraction where each Dispatcher may have a fallback parent, and dispatch
 * offers a runnable to each ancestor's tryRun in turn, running it on the calling thread if none
 * accepts. Subclasses supply post, submit, enqueue and tryRun; CancellableTask calls tryRun on its
 * owner first and dispatch only when refused.
 */
package analytics;

import java.util.concurrent.Future;

/**
 * Abstract dispatcher with executor chaining and fallback.
 */
public abstract class Dispatcher {
    public static final EmptyRunnable NO_OP = new EmptyRunnable();
    // Parent Dispatcher in the executor fallback chain
    public final Dispatcher fallback;
    public final boolean runsInline;
    public final boolean isAsync;

    public Dispatcher(ParentDispatcher parentDispatcher, boolean runsInline) {
        // isAsync is copied from the parent and is false for a root dispatcher; runsInline is not
        // inherited.
        boolean inherited = parentDispatcher == null ? false : parentDispatcher.isAsync;
        this.fallback = parentDispatcher;
        this.runsInline = runsInline;
        this.isAsync = inherited;
    }

    public void onCompleted(CancellableTask task) {
    }

    public final void dispatch(Runnable runnable) {
        // The walk starts at the parent, so this dispatcher's own tryRun is never consulted here.
        for (Dispatcher current = fallback; current != null; current = current.fallback) {
            if (current.tryRun(runnable)) {
                return;
            }
        }
        runnable.run();
    }

    public abstract void post(Runnable runnable);

    public abstract Future submit(Runnable runnable);

    public abstract void enqueue(BaseScreenBinding task);

    /**
     * Attempts to run the runnable on this executor.
     */
    public abstract boolean tryRun(Runnable runnable);
}
