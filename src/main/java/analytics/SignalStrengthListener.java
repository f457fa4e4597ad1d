/*
 * Throttles signal strength callbacks so the owning NetworkMonitor is notified at most once per
 * hour.
 */
package analytics;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public final class SignalStrengthListener extends PhoneStateListener {
    public long lastUpdate;
    public final NetworkMonitor owner;

    public SignalStrengthListener(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);

        long now = System.currentTimeMillis();
        long timeSinceLastUpdate = now - this.lastUpdate;
        int signalUnknown = NetworkMonitor.SIGNAL_UNKNOWN;
        // 3600000 ms is one hour; lastUpdate starts at 0, so the first callback notifies, and
        // callbacks within the hour are dropped rather than deferred.
        long updateInterval = 3600000L;

        if (timeSinceLastUpdate > updateInterval) {
            this.lastUpdate = now;
            NetworkMonitor.notifySignal(this.owner, signalStrength);
        }
    }
}
