// Stand-in for media3's NetworkTypeObserver (media3 is not served): the network type its receiver reports.
package util;

public class NetworkMonitor {
    public int networkType;

    public static void updateNetworkType(NetworkMonitor monitor, int networkType) {
        monitor.networkType = networkType;
    }
}
