// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): watches the network and signal strength.
package analytics;

import android.telephony.SignalStrength;

public final class NetworkMonitor {
    public static final int SIGNAL_UNKNOWN = -1;
    public int signalLevel = SIGNAL_UNKNOWN;

    public static void notifySignal(NetworkMonitor monitor, SignalStrength signalStrength) {
        monitor.signalLevel = signalStrength.getLevel();
    }
}
