// Stand-in for the thread factory of Firebase Crashlytics' ExecutorUtils (not served): names threads "<name>-<n>".
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicLong count;

    public NamedThreadFactory(String name, AtomicLong count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, name + "-" + count.getAndIncrement());
        t.setDaemon(true);
        return t;
    }
}
