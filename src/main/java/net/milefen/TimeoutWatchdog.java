/*
 * Ties a timeout to one Connection. sendPing cancels the connection with Signal.CANCEL and, when
 * no ping is still waiting, counts a new ping, sets a one-second pong deadline in the shared
 * ConnectionState and queues a PingTask on its scheduler. Timeouts surface as a
 * SocketTimeoutException with the message "timeout". throwIfTimedOut turns a true exit() into that
 * exception.
 */
package net.milefen;

import common.StringBuilders;
import java.io.IOException;
import java.net.SocketTimeoutException;
import queue.PingTask;
import queue.Scheduler;
import watchdog.TimeoutBase;

public final class TimeoutWatchdog extends TimeoutBase {
    public final Connection connection;

    public TimeoutWatchdog(Connection connection) {
        this.connection = connection;
    }

    /**
     * Cancels the stream and schedules a ping, unless an earlier ping is still waiting for its pong.
     */
    @Override
    public final void sendPing() {
        connection.cancel(Signal.CANCEL);
        ConnectionState state = connection.state;
        // The counters are read and updated under the state's lock, so two concurrent calls cannot
        // both count a new ping.
        synchronized (state) {
            long pongsReceived = state.pongsReceived;
            long pingsSent = state.pingsSent;
            // For example, 3 pings sent and 2 pongs received means one ping is still outstanding,
            // so no new ping is sent. With 3 and 3, pingsSent becomes 4.
            if (pongsReceived < pingsSent) {
                return;
            }
            state.pingsSent = pingsSent + 1L;
            // 1,000,000,000 ns is one second on the monotonic nanoTime clock.
            state.pongDeadlineNanos = System.nanoTime() + 1000000000;
        }
        Scheduler scheduler = state.scheduler;
        String taskName = StringBuilders.concat(new StringBuilder(), state.name, " ping");
        // Scheduled outside the lock with delay 0, so it runs as soon as the scheduler allows.
        scheduler.schedule(new PingTask(2, state, taskName), 0L);
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public final void throwIfTimedOut() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            // Whatever was thrown, including the checked SocketTimeoutException above, is rethrown
            // unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The return type
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
