// Stand-in for the shutdown-hook task of Firebase Crashlytics' ExecutorUtils (not served): stops the executor.
package shutdown;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorShutdownTask implements Runnable {
    private final String name;
    private final ExecutorService service;
    private final TimeUnit unit;

    public ExecutorShutdownTask(String name, ExecutorService service, TimeUnit unit) {
        this.name = name;
        this.service = service;
        this.unit = unit;
    }

    @Override
    public void run() {
        // Unlike Crashlytics, which logs with the executor name, this stub never uses name.
        service.shutdown();
        try {
            if (!service.awaitTermination(2, unit)) service.shutdownNow();
        } catch (InterruptedException e) {
            service.shutdownNow();
        }
    }
}
