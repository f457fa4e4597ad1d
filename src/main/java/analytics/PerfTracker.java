/*
 * Collects startup timing and memory growth into a string map and sends it as one event.
 * getInstance creates the lazy singleton, recordMetrics measures against start values held in the
 * tracker's fields, and report logs the collected map through Analytics2 when
 * IoUtils.isEnabled(16) holds, then clears it.
 */
package analytics;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

import utils.IoUtils;

public final class PerfTracker {
    public static PerfTracker instance;
    public static final long CLASS_INIT_NANOS = System.nanoTime();
    public long startNanos;
    public long startUsedMemory;
    public long startSystemUsedMemory;
    public HashMap metrics;
    public ResultPair lastResult;
    public boolean started;
    public boolean finished;

    public static synchronized PerfTracker getInstance() {
        PerfTracker perfTracker;
        // The synchronized static method already holds the class lock, so this inner block adds no
        // further exclusion.
        synchronized (PerfTracker.class) {
            if (instance == null) {
                perfTracker = new PerfTracker();
                perfTracker.started = false;
                perfTracker.finished = false;
                perfTracker.metrics = new HashMap();
                instance = perfTracker;
            }
            perfTracker = instance;
        }
        return perfTracker;
    }

    // Stores elapsed time and memory growth since the recorded start values; negative growth counts as zero.
    public static void recordMetrics(PerfTracker tracker, Context context, String elapsedKey, String memoryKey, String systemMemoryKey) {
        // Dividing nanoseconds by 1E6 gives milliseconds, truncated; 2,500,000 ns becomes 2 ms.
        long elapsedMillis = (long) ((System.nanoTime() - tracker.startNanos) / 1E06);
        Runtime runtime = Runtime.getRuntime();
        // Heap in use is total minus free memory, and subtracting the start value gives growth: 30
        // MB now against 25 MB at start records 5 MB, in bytes.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory() - tracker.startUsedMemory;
        long usedMemoryDelta = usedMemory < 0L ? 0L : usedMemory;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // System-wide use is totalMem minus availMem from ActivityManager, measured against
        // startSystemUsedMemory.
        long systemUsedMemory = info.totalMem - info.availMem - tracker.startSystemUsedMemory;
        long systemUsedMemoryDelta = systemUsedMemory >= 0L ? systemUsedMemory : 0L;
        HashMap metrics = tracker.metrics;
        // Values are stored as decimal strings under keys chosen by the caller; a repeated key
        // overwrites the earlier value.
        metrics.put(elapsedKey, Long.toString(elapsedMillis));
        metrics.put(memoryKey, Long.toString(usedMemoryDelta));
        metrics.put(systemMemoryKey, Long.toString(systemUsedMemoryDelta));
    }

    public final synchronized void report() {
        // An empty map skips logging entirely.
        if (!this.metrics.isEmpty()) {
            this.metrics.toString();
            Analytics2 analytics = Analytics2.getInstance();
            if (IoUtils.isEnabled(16)) {
                analytics.logEvent("Flurry.ColdStartTime", 6, this.metrics, false, false);
            }
            // Cleared even when logging is disabled, so values collected so far are never sent
            // later.
            this.metrics.clear();
        }
    }
}
