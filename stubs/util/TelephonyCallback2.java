// Stand-in for media3's NetworkTypeObserver.Api31.DisplayInfoCallback (media3 is not served): 5G NSA from the display info.
package util;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class TelephonyCallback2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final NetworkMonitor monitor;

    public TelephonyCallback2(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean is5gNsa = override == 3 || override == 4 || override == 5;
        // media3 unregisters the callback after its first report; this stub never does.
        NetworkMonitor.updateNetworkType(monitor, is5gNsa ? 10 : 5);
    }
}
