// Stand-in for Flurry's network state provider (com.flurry.android:analytics is not served): keeps the last signal.
package analytics;

public class SignalMonitor {
    public Object signal;

    public static void notifySignal(SignalMonitor monitor, Object signal) {
        monitor.signal = signal;
    }
}
