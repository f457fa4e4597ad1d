/*
 * Creates threads in one shared group, each named after the group plus its thread id, at priority
 * 1.
 */
package analytics;

import java.util.concurrent.ThreadFactory;

public final class HttpThreadFactory implements ThreadFactory {
    public final ThreadGroup group = new ThreadGroup("HttpRequestManager");
    public final int priority;

    public HttpThreadFactory() {
        this.priority = 1;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(group, r);
        // Thread ids differ between live threads, so names such as HttpRequestManager:42 tell
        // threads apart.
        thread.setName(group.getName() + ":" + thread.getId());
        thread.setPriority(priority);
        return thread;
    }
}
