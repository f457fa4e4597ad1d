/*
 * Runnable that does nothing; Dispatcher.NO_OP is one, and CancellableTask treats a task built on
 * it as idle.
 */
package analytics;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
